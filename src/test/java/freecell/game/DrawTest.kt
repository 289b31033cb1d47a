/*
 * Uses the GlRecorder shadow, which keeps each draw call's program, texture and uniforms and the
 * clear colour, to test what reaches GL. It checks one draw per shown node, in tree order and
 * inside that node's box, the clear colour of the chosen background, the statistics pie's sector,
 * and a full remake of programs and textures after a new surface. checkFrame builds the expected
 * list with collect and places each draw with centrePx.
 */
package freecell.game

import engine.Border
import engine.Container
import engine.DensityHolder
import engine.GlRecorder
import engine.ImageSprite
import engine.Label
import engine.Node
import engine.Rect
import engine.Scene
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(shadows = [GlRecorder::class])
class DrawTest : AppTest() {
    @Test
    fun aFrameDrawsEachVisibleNodeInOrderAndNoHiddenOne() {
        checkFrame()
        tap(menu.mainMenu.children.filterIsInstance<IconView>().first())
        assertEquals(MenuType.GAME, menu.currentType)
        checkFrame()
        val c = Colors.palette[AdStats.currentBackground]
        // The channels are scaled from 0–255 down to 0–1, alpha is used as it is, and the match
        // must be exact.
        assertArrayEquals(floatArrayOf(c.r / 255f, c.g / 255f, c.b / 255f, c.a), GlRecorder.clearColor, 0f)
    }

    @Test
    fun theStatisticsPieShowsTheWinsRatio() {
        // One win in three games is a third of the circle, so the sector uniform is 120.
        AdStats.statistics = mapOf("games" to 3, "wins" to 1)
        tap(menu.mainMenu.children.filterIsInstance<IconView>().last())
        GlRecorder.draws.clear()
        activity.onDrawFrame(null)
        val sector = GlRecorder.draws.single { it.uniforms["u_sector"]?.first() == 120f }.uniforms
        // The sector is drawn about the pie's centre (window pixels, y up) with the pie's radius.
        val (left, top, right, bottom) = Scene.boxPx(field(field(field<List<StatsCard>>(topScreen(), "pages")[0], "statsBar"), "progressPie"))
        // GL windows count y up, so a box centred 600 px from the top gives 1920 − 600 = 1320.
        assertArrayEquals(floatArrayOf((left + right) * 0.5f, 1920f - (top + bottom) * 0.5f), sector.getValue("u_origin"), 0.5f)
        assertEquals((right - left) * 0.5f, sector.getValue("u_radius")[0], 0.5f)
    }

    @Test
    fun aPauseClosesTheAlertAndTheReturnMakesProgramsAndTexturesAgainInTheNewContext() {
        tap(menu.mainMenu.dadsButton)
        controller.pause().resume()
        frames()
        assertFalse(menu.disableAdsAlert.visible)
        AdStats.statistics = mapOf("games" to 3, "wins" to 1)
        tap(menu.mainMenu.children.filterIsInstance<IconView>().last())
        // The GL thread after the return: a new context.
        val newContext = GlRecorder.lastId
        activity.onSurfaceCreated(null, null)
        activity.onSurfaceChanged(null, 1080, 1920)
        GlRecorder.draws.clear()
        activity.onDrawFrame(null)
        // back's frames also draw the main menu, so its textures are counted in draws.
        back()
        // The shape program and the pie's sector program are made again, and so is every texture,
        // also on the main menu, which was off the stage when the context came.
        val programs = GlRecorder.draws.map { it.program }.toSet()
        assertTrue(programs.size == 2 && programs.all { it > newContext })
        val textured = GlRecorder.draws.filter { it.uniforms["u_useTexture"]?.first() == 1f }
        assertTrue(textured.size > 10 && textured.all { it.texture > newContext })
    }

    private fun checkFrame() {
        GlRecorder.draws.clear()
        activity.onDrawFrame(null)
        val nodes = ArrayList<Pair<Node, Boolean>>()
        collect(DensityHolder.stage(), true, nodes)
        val shown = nodes.filter { it.second }.map { it.first }
        // At least one node must be hidden, so the frame really shows that hidden nodes are
        // skipped.
        assertTrue(nodes.any { !it.second })
        assertEquals(shown.size, GlRecorder.draws.size)
        for ((node, draw) in shown.zip(GlRecorder.draws)) {
            val (x, y) = centrePx(draw.uniforms)
            val box = Scene.boxPx(if (node is Border) node.parent else node)
            assertTrue("$node", x >= box[0] - 1 && x <= box[2] + 1 && y >= box[1] - 1 && y <= box[3] + 1)
        }
    }

    /**
     * The nodes that draw themselves, in drawing order, each with whether it and its parents
     * show.
     */
    private fun collect(node: Node, parentShown: Boolean, into: MutableList<Pair<Node, Boolean>>) {
        val shown = parentShown && node.visible && node.alpha > 0f
        // && binds tighter than ||, so only a Label needs text to count; containers recurse either
        // way.
        if (node is Rect || node is ImageSprite || node is Border || node is Label && node.text.isNotEmpty()) into += node to shown
        (node as? Container)?.children?.forEach { collect(it, shown, into) }
    }

    /** The centre of a drawn quad in surface pixels, from its MVP matrix, origin and size. */
    private fun centrePx(u: Map<String, FloatArray>): Pair<Float, Float> {
        val m = u.getValue("uMVPMatrix")
        val x = u.getValue("uMatrixOrigin")[0] + u.getValue("uMatrixSize")[0] * 0.5f
        val y = u.getValue("uMatrixOrigin")[1] + u.getValue("uMatrixSize")[1] * 0.5f
        // The matrix is column-major, so clip x is m[0]x + m[4]y + m[12]. Clip −1..1 maps to
        // 0..1080 px across and, flipped, to 0..1920 px down, so clip (0, 0) lands at (540, 960).
        return (m[0] * x + m[4] * y + m[12] + 1f) * 0.5f * 1080f to (1f - (m[1] * x + m[5] * y + m[13])) * 0.5f * 1920f
    }
}
