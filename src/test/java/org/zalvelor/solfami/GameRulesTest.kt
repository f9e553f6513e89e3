/*
 * Rules of the solfege game under Robolectric: matching a pressed key's tag against the current
 * note, rejecting a new random note of the same pitch class, the staff range for a number of notes
 * with the key signature applied, and logging from the MIDI receiver. Each game test calls prefs
 * before building a solfegeGame.
 */
package org.zalvelor.solfami

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GameRulesTest {

    @Test
    fun aKeyMatchesTheNoteInAnyOctaveUnlessTheOctaveIsChecked() {
        prefs()
        val game = solfegeGame()
        game.current_random_note = noteInfo(Note.F, Clef.G, Octave.Fourth, Accidental.SHARP)
        // Without the octave flag, fsharp2 matches F#4.
        assertTrue(game.checkNote("fsharp2"))
        // With the octave flag, octave 2 no longer matches the fourth.
        assertFalse(game.checkNote("fsharp2", true))
        assertTrue(game.checkNote("fsharp4", true))
        // Natural and sharp differ, so F natural is wrong.
        assertFalse(game.checkNote("fnatural4"))
    }

    @Test
    fun aNewNoteIsNeverTheSameNoteInAnyOctave() {
        prefs()
        val game = solfegeGame()
        game.current_random_note = noteInfo(Note.E, Clef.G, Octave.Fourth)
        for (octave in listOf(Octave.First, Octave.Second, Octave.Third, Octave.Fourth, Octave.Fifth, Octave.Sixth, Octave.Seventh)) {
            // E is rejected as the next note in every octave, because it equals the current note's
            // pitch class.
            assertFalse(octave.name, game.checkRandomNote(noteInfo(Note.E, Clef.G, octave)))
        }
        assertTrue(game.checkRandomNote(noteInfo(Note.F, Clef.G, Octave.Fourth)))
    }

    @Test
    fun theNumberOfNotesWidensTheRangeAndTheKeySignatureSharpensItsNotes() {
        prefs("lp_number_notes" to "3", "mlp_accidentals" to setOf("F"))
        val game = solfegeGame()
        game.setNumberOfNotes(SharedPrefHelper.getNumberOfNotes()!!)
        val staffs = (1..500).map { game.getRandomStaff() }
        // Across 500 draws, three notes must reach staff -6 at the bottom and 18 at the top, and
        // never go beyond.
        assertEquals(-6, staffs.minOrNull())
        assertEquals(18, staffs.maxOrNull())
        repeat(100) {
            game.selectRandomNote()
            val note = game.current_random_note
            // F is always sharp, and no other note is ever sharp.
            assertEquals(note.toString(), note.note == Note.F, note.accidental == Accidental.SHARP)
        }
    }

    @Test
    fun theMidiReceiverLogsWhatItIsSent() {
        // Sends three bytes, 0x90, 60 and 100, from offset 0.
        MidiFramer().onSend(byteArrayOf(0x90.toByte(), 60, 100), 0, 3, 0L)
        assertTrue(ShadowLog.getLogsForTag("Solfami").any { it.type == Log.VERBOSE && it.msg.contains("length:3") })
    }
}
