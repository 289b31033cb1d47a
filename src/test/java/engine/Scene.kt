/*
 * Inspects the live scene graph for tests. It collects visible label texts and maps a node's box
 * to surface pixels through the node's global matrix and the screen density.
 */
package engine

/**
 * Test helper: reads what the scene graph shows and where, so tests can look and touch as a
 * player does.
 */
object Scene {
    /** Texts of the visible labels under node, in drawing order. */
    fun labels(node: Node): List<String> {
        // A hidden node hides its whole subtree. Otherwise the node's own text comes before its
        // children's, depth first.
        if (!node.visible) return emptyList()
        val own = if (node is Label) listOf(node.text) else emptyList()
        return own + ((node as? Container)?.children?.flatMap { labels(it) } ?: emptyList())
    }

    /** The centre of the node's box on the surface, in pixels. */
    fun centerPx(node: Node): FloatArray {
        val (left, top, right, bottom) = boxPx(node)
        return floatArrayOf((left + right) * 0.5f, (top + bottom) * 0.5f)
    }

    /**
     * The box around the node's transformed box on the surface, in pixels: left, top, right,
     * bottom.
     */
    fun boxPx(node: Node): FloatArray {
        val m = node.globalMatrix()
        val d = DensityHolder.metrics.density
        val xs = listOf(node.boxLeft(), node.boxLeft() + node.width)
        val ys = listOf(node.boxTop(), node.boxTop() + node.height)
        // Each corner maps as x' = m[0]x + m[2]y + m[4] and y' = m[1]x + m[3]y + m[5], then scales
        // by density. For example, box left -10, width 20, a pure translation of 100 and density 2
        // give a range of 180 to 220.
        val px = xs.flatMap { x -> ys.map { y -> m[0] * x + m[2] * y + m[4] } }.map { it * d }
        val py = xs.flatMap { x -> ys.map { y -> m[1] * x + m[3] * y + m[5] } }.map { it * d }
        // Taking the min and max over all four corners keeps the box upright even when the node is
        // rotated or flipped.
        return floatArrayOf(px.min(), py.min(), px.max(), py.max())
    }
}
