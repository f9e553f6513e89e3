/*
 * Robolectric test of the chords screen. It picks a root and a chord type with the screen's two
 * spinners, then checks which piano keys got the chord background and which files the play button
 * sounds.
 */
package org.zalvelor.solfami

import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChordsActivityTest {

    @Test
    fun theChosenChordIsHighlightedOnThePianoAndPlayed() {
        prefs("mlp_accidentals" to setOf("F"), "lp_notation" to "NUMBER")
        val chords = launch<ChordsActivity>()
        // F is set as a key signature in the preferences, yet the chords staff is expected to show
        // no accidentals.
        assertEquals(setOf<String>(), chords.staff().pentagramma.Accidentals)
        // The first Spinner among the layout's children must be the root and the second the type.
        val (rootSpinner, typeSpinner) = chords.findViewById<ConstraintLayout>(R.id.ChordsLayout)
            .children.filterIsInstance<Spinner>().toList()
        // Position 1 reading "Minor" matches ChordType's order, so selecting by ordinal below
        // picks MinorSeventh.
        assertEquals("Minor", (typeSpinner.adapter.getView(1, null, typeSpinner) as TextView).text)
        rootSpinner.setSelection(2)
        // With the root at position 2 being D, the semitones 0, 3, 7 and 10 from D4 give D4, F4,
        // A4 and C5.
        typeSpinner.setSelection(ChordType.MinorSeventh.ordinal)
        idle()

        val chordKeys = listOf("dnatural4", "fnatural4", "anatural4", "cnatural5")
        for (tag in chordKeys) {
            assertEquals(tag, R.drawable.piano_chord_white_key_selector, shadowOf(chords.key(tag).background).createdFromResId)
        }
        // E4 is outside the chord, so it keeps the plain white key background.
        assertEquals(R.drawable.piano_white_key_selector, shadowOf(chords.key("enatural4").background).createdFromResId)

        val played = chords.keyboard().soundplayer.filesPlayedBy {
            chords.findViewById<FloatingActionButton>(R.id.fabplay).performClick()
        }
        // The chord's files play in the chord's order, root first.
        assertEquals(chordKeys.map { "$it.ogg" }, played)
    }
}
