/*
 * Checks, under Robolectric, that the score screen shows the stored record and that its graph
 * draws one text label and one circle for each stored round that has games, with rounds placed
 * left to right by index and upwards by average.
 */
package org.zalvelor.solfami

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScoreActivityTest {

    @Test
    fun theScoresShowTheRecordAndPlotEachRoundThatHasGames() {
        prefs()
        // The middle round has zero games, so the test expects it to get no label and no circle,
        // leaving two of each.
        SharedPrefHelper.saveGames(listOf(Game(3, 5), Game(0, 0), Game(8, 10)))
        val scores = launch<ScoreActivity>()
        assertEquals("Record: 8/10", scores.findViewById<TextView>(R.id.tv_record).text.toString())

        val graph = scores.findViewById<GraphView>(R.id.graph_view)
        // The graph is given a 400×300 size by hand before drawing, since the expected circle
        // positions are computed from that height.
        graph.layout(0, 0, 400, 300)
        val canvas = Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        graph.draw(canvas)
        val drawn = shadowOf(canvas)
        assertEquals(listOf("3/5", "8/10"), (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it).text })
        assertEquals(2, drawn.circlePaintHistoryCount)
        val (first, second) = listOf(drawn.getDrawnCircle(0), drawn.getDrawnCircle(1))
        // x follows the round's index and y (growing downwards) its average × 20: 12, then the top value 16.
        assertTrue(first.centerX < second.centerX)
        // Worked: a 48-pixel band at top and bottom leaves 204 pixels, 12/16 × 204 = 153, so the
        // first circle sits at 300 − 48 − 153 = 99.
        assertEquals(300f - 48f - 12f / 16f * (300f - 96f), first.centerY, 0.01f)
        assertEquals(48f, second.centerY, 0.01f)
    }
}
