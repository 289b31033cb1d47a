/*
 * Detaches the node, then calls onShow on it as a BaseScreen.
 */
package freecell.game

import engine.Node

object ResetOkViewAction : (Node) -> Unit {
    override fun invoke(node: Node) {
        node.detach()
        (node as BaseScreen).onShow()
    }
}
