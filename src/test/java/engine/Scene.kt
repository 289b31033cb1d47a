package engine

/**
 * Test helper: reads what the scene graph shows and where, so tests can look and touch as a
 * player does.
 */
object Scene {
    /** Texts of the visible labels under node, in drawing order. */
    fun labels(node: Node): List<String> {
        if (!node.visible) return emptyList()
        val own = if (node is Label) listOf(node.text) else emptyList()
        return own + ((node as? Container)?.children?.flatMap { labels(it) } ?: emptyList())
    }

    /** The centre of the node's box on the surface, in pixels. */
    fun centerPx(node: Node): FloatArray {
        val m = node.globalMatrix()
        val lx = node.boxLeft() + node.width * 0.5f
        val ly = node.boxTop() + node.height * 0.5f
        val density = DensityHolder.metrics.density
        return floatArrayOf((m[0] * lx + m[2] * ly + m[4]) * density, (m[1] * lx + m[3] * ly + m[5]) * density)
    }
}
