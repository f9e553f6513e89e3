package org.zalvelor.solfami

import android.widget.Spinner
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
        prefs()
        val chords = launch<ChordsActivity>()
        val (rootSpinner, typeSpinner) = chords.findViewById<ConstraintLayout>(R.id.ChordsLayout)
            .children.filterIsInstance<Spinner>().toList()
        rootSpinner.setSelection(2)
        typeSpinner.setSelection(ChordType.MinorSeventh.ordinal)
        idle()

        val chordKeys = listOf("dnatural4", "fnatural4", "anatural4", "cnatural5")
        for (tag in chordKeys) {
            assertEquals(tag, R.drawable.piano_chord_white_key_selector, shadowOf(chords.key(tag).background).createdFromResId)
        }
        assertEquals(R.drawable.piano_white_key_selector, shadowOf(chords.key("enatural4").background).createdFromResId)

        val played = chords.keyboard().soundplayer.filesPlayedBy {
            chords.findViewById<FloatingActionButton>(R.id.fabplay).performClick()
        }
        assertEquals(chordKeys.map { "$it.ogg" }, played)
    }
}
