/*
 * Robolectric tests of the ear training screens. The guess-note test follows one game from the
 * menu through playing, scoring right and wrong keys, muting, resetting and opening scores, then
 * checks that a recreated screen still plays. The guess-scale test checks the ten stacked buttons.
 * Timing is driven by advancing the main looper.
 */
package org.zalvelor.solfami

import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EarTrainingTest {

    @Test
    fun guessTheNotePlaysTheGuideThenTheHiddenNoteAndScoresTheKeys() {
        prefs()
        val menu = launch<EarTrainingActivity>()
        menu.findViewById<Button>(R.id.btGuessNote).performClick()
        // nextStartedActivity only reports the intent, so the guess screen is launched on its own
        // below.
        assertEquals(EarTrainingGuessNoteActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)

        val guess = launch<EarTrainingGuessNoteActivity>()
        val hidden = guess.member<solfegeGame>("solfegeGame").current_random_note
        val player = guess.keyboard().soundplayer
        val played = player.filesPlayedBy {
            guess.findViewById<FloatingActionButton>(R.id.fabplay).performClick()
            // Advancing two seconds lets the delayed hidden note play after the guide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // The guide is always C4, and the hidden note follows it.
        assertEquals(listOf("cnatural4.ogg", hidden.toButtonName() + ".ogg"), played)

        val score = guess.findViewById<TextView>(R.id.tv_score)
        // toButtonName(false) drops the octave, and "4" picks the fourth-octave key for that note.
        guess.key(hidden.toButtonName(false) + "4").performClick()
        assertEquals("1/1", score.text.toString())
        assertTrue(guess.staff().viewKonfetti.isActive())
        // The note is read again after the right answer, and the key chosen is one whose note
        // compare rejects, so the press counts as wrong.
        val current = guess.member<solfegeGame>("solfegeGame").current_random_note
        val wrongKey = guess.key(getAllNotes().first { !it.compare(current) }.toButtonName(false) + "4")
        wrongKey.performClick()
        assertEquals("1/2", score.text.toString())

        guess.findViewById<FloatingActionButton>(R.id.fabmute).performClick()
        // While muted, the press plays nothing but still counts, making 1 right of 3.
        assertEquals(listOf<String>(), player.filesPlayedBy { wrongKey.performClick() })

        score.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("0/0", score.text.toString())
        guess.findViewById<ImageButton>(R.id.btnScores).performClick()
        assertEquals(listOf(Game(1, 3)), SharedPrefHelper.getGames())
        assertEquals(ScoreActivity::class.java.name, shadowOf(guess).nextStartedActivity.component!!.className)

        // Recreated, the screen keeps one staff and one keyboard; left in the guide's delay, it plays no more.
        val again = Robolectric.buildActivity(EarTrainingGuessNoteActivity::class.java).setup().recreate()
        idle()
        val left = again.get().keyboard().soundplayer.filesPlayedBy {
            again.get().findViewById<FloatingActionButton>(R.id.fabplay).performClick()
            // The screen is destroyed inside the wait. The real-time sleep and the three-second
            // looper advance both run past the two seconds that played the hidden note above, so
            // any pending play would have run.
            again.pause().stop().destroy()
            Thread.sleep(2500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        assertEquals(listOf("cnatural4.ogg"), left)
    }

    @Test
    fun guessTheScaleStacksTenButtons() {
        prefs()
        val scale = launch<EarTrainingGuessScaleActivity>()
        val block = scale.findViewById<ConstraintLayout>(R.id.left_block)
        // The ten buttons read "Button 1" to "Button 10" in child order.
        assertEquals((1..10).map { "Button $it" }, (0 until block.childCount).map { (block.getChildAt(it) as Button).text })
        for (i in 1 until block.childCount) {
            val params = block.getChildAt(i).layoutParams as ConstraintLayout.LayoutParams
            // Each button's top is tied to the bottom of the one before, forming one vertical
            // chain.
            assertEquals(block.getChildAt(i - 1).id, params.topToBottom)
        }
    }
}
