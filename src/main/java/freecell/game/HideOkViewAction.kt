/*
 * Tween end action that hides the node once the tween finishes.
 */
package freecell.game

import engine.Node

object HideOkViewAction : (Node) -> Unit {
    override fun invoke(node: Node) {
        node.visible = false
    }
}
