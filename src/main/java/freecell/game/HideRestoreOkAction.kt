/*
 * Tween end action that hides the disable-ads button after a restore.
 */
package freecell.game

import engine.Node

object HideRestoreOkAction : (Node) -> Unit {
    override fun invoke(node: Node) {
        node.visible = false
    }
}
