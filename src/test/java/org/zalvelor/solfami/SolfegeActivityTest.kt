/*
 * Drives the solfege game screen through Robolectric, reading the shown score text ("right/total")
 * after each action. Tests press keys on the instrument keyboard by tag, run the timer of a timed
 * round on the paused main looper, and drive the activity lifecycle. They also check what is kept
 * in the stored game list. The game's current note is read through reflection, so the helpers can
 * always press the right key or a wrong one.
 */
package org.zalvelor.solfami

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class SolfegeActivityTest {

    private fun SolfegeActivity.game() = member<solfegeGame>("solfegeGame")
    private fun SolfegeActivity.score() = findViewById<TextView>(R.id.tv_score).text.toString()
    /**
     * Key tags are a note's button name followed by its octave; octave 4 is the one these tests
     * treat as the shown note's key.
     */
    private fun SolfegeActivity.pressRight() = key(game().current_random_note.toButtonName(false) + "4").performClick()
    /**
     * Takes the first note that does not compare equal to the shown one and uses its octave-3 key,
     * so the press is wrong by name whatever the octave setting.
     */
    private fun SolfegeActivity.pressWrong() =
        key(getAllNotes().first { !it.compare(game().current_random_note) }.toButtonName(false) + "3").performClick()

    @Test
    fun theRightKeyScoresAndShowsANewNoteAndAWrongKeyCountsAMiss() {
        prefs("show_wrong_note" to true)
        val solfege = launch<SolfegeActivity>()
        assertEquals("0/0", solfege.score())
        val shown = solfege.game().current_random_note

        solfege.pressRight()
        assertEquals("1/1", solfege.score())
        assertTrue(solfege.staff().viewKonfetti.isActive())
        // A right answer must draw a different note, not the same one again.
        assertNotEquals(shown.note, solfege.game().current_random_note.note)

        solfege.pressWrong()
        assertEquals("1/2", solfege.score())
    }

    @Test
    fun aTimedRoundCountsATimeoutAndTheResetDialogStoresTheRound() {
        // Speed "1" gives a round short enough that progress shows by 500 ms and a timeout counts
        // as a miss by 1100 ms.
        prefs("lp_speed" to "1")
        val solfege = launch<SolfegeActivity>()
        val play = solfege.findViewById<FloatingActionButton>(R.id.fabplay)
        play.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(solfege.findViewById<ProgressBar>(R.id.solfegeprogressbar).progress > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("0/1", solfege.score())
        // A second click on play stops the timer, so three more seconds add no further miss.
        play.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("0/1", solfege.score())

        // Tapping the score opens a reset dialog; confirming it must clear the shown score to 0/0
        // and store the round 0/1.
        solfege.findViewById<TextView>(R.id.tv_score).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("0/0", solfege.score())
        solfege.findViewById<ImageButton>(R.id.btnScores).performClick()
        assertEquals(listOf(Game(0, 1)), SharedPrefHelper.getGames())
        assertEquals(ScoreActivity::class.java.name, shadowOf(solfege).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongKeyShowsOverTheRunningRoundAndLeavingOrRecreatingTheScreenEndsIt() {
        prefs("lp_speed" to "1", "show_wrong_note" to true)
        // The controller is kept so that the same activity can later be paused, stopped and
        // destroyed.
        val controller = Robolectric.buildActivity(SolfegeActivity::class.java).setup()
        idle()
        val solfege = controller.get()
        // Robolectric records the drawing done into a bitmap in its description text, so a longer
        // text means more was drawn on the staff image.
        fun shown() = shadowOf((solfege.staff().pentagrammaView.drawable as BitmapDrawable).bitmap).description
        solfege.findViewById<FloatingActionButton>(R.id.fabplay).performClick()
        val running = shown()
        solfege.pressWrong()
        // The pressed note is drawn on the staff that the restarted round shows.
        assertTrue(shown().length > running.length)

        @Suppress("DEPRECATION")
        solfege.onBackPressed()
        controller.pause().stop().destroy()
        // With the screen gone, three seconds of a one-second round must not count any new
        // timeout, so the score stays at the one miss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("0/1", solfege.score())

        val recreated = Robolectric.buildActivity(SolfegeActivity::class.java).setup().recreate().get()
        idle()
        // Recreation must not stack extra fragments: only the staff and the keyboard remain, and
        // the new game still scores presses.
        assertEquals(2, recreated.supportFragmentManager.fragments.size)
        recreated.pressRight()
        assertEquals("1/1", recreated.score())
    }

    @Test
    fun reachingMaxGamesStoresTheRoundKeepingTheNewestAndBackSavesThem() {
        // Trace: right then wrong ends a round at 1/2 and resets the score; two wrongs store 0/2
        // and two rights store 2/2. With room for two, 1/2 is dropped.
        prefs("lp_max_games" to "2", "lp_max_stored_games" to "2")
        val solfege = launch<SolfegeActivity>()
        solfege.pressRight()
        solfege.pressWrong()
        assertEquals("0/0", solfege.score())
        repeat(2) { solfege.pressWrong() }
        repeat(2) { solfege.pressRight() }

        @Suppress("DEPRECATION")
        solfege.onBackPressed()
        assertEquals(listOf(Game(0, 2), Game(2, 2)), SharedPrefHelper.getGames())
    }

    @Test
    fun eachInstrumentOpensItsKeyboardWithKeysTaggedByNote() {
        val keyboards = mapOf(
            "PIANO" to KeyboardFragmentPiano::class.java, "VIOLIN" to KeyboardFragmentViolin::class.java,
            "BASS" to KeyboardFragmentBass::class.java, "CELLO" to KeyboardFragmentCello::class.java,
            "UKULELE" to KeyboardFragmentUkulele::class.java, "GUITAR" to KeyboardFragmentGuitar::class.java
        )
        for ((instrument, keyboard) in keyboards) {
            // UK notation is set so that the G key's label is the plain letter "G" on every
            // instrument.
            prefs("lp_instrument" to instrument, "lp_notation" to "UK")
            val solfege = launch<SolfegeActivity>()
            assertEquals(keyboard, solfege.keyboard().javaClass)
            // G4 is on every instrument: the violin's open G string is G3, its fourth fret is G4 again.
            assertEquals(instrument, "G", solfege.key("gnatural4").text)
            solfege.pressRight()
            assertEquals(instrument, "1/1", solfege.score())
        }
    }

    @Test
    fun theStaffClefFollowsTheSettingOrSwitchesAtRandom() {
        prefs("lp_clef" to "F")
        // The game is built directly with no activity and takes its clef from the stored settings.
        val game = solfegeGame()
        val fixed = (1..20).map { game.selectRandomNote(); game.current_random_note.clef }.toSet()
        // With a fixed F clef, all 20 draws must be on that clef.
        assertEquals(setOf(Clef.F), fixed)

        prefs("switch_clef_enabled" to true)
        // The same game object is used after the setting changes, so it must read the switch
        // setting on each draw; 60 draws are expected to reach both clefs.
        val switched = (1..60).map { game.selectRandomNote(); game.current_random_note.clef }.toSet()
        assertEquals(setOf(Clef.G, Clef.F), switched)
    }
}
