package freecell.game

import d.Node

/**
 * Ends the button shrink tween, hiding the button at zero scale.
 */
object HideOkViewAction : (Node) -> Unit {
    override fun invoke(node: Node) {
        node.visible = false
    }
}
