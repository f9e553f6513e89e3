/*
 * Robolectric tests of the about screen and of the key sounds. Each test calls prefs with key and
 * value pairs before launching an activity. Sounds are checked through soundplayer.filesPlayedBy,
 * which returns the names of the files played inside its block.
 */
package org.zalvelor.solfami

import android.graphics.Typeface
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutAndSoundTest {

    @Test
    fun theAboutScreenShowsTheVersionInTheMusicFont() {
        prefs()
        val about = launch<AboutActivity>()
        assertEquals("V. 1.1.7 - 76", about.findViewById<TextView>(R.id.tv_version).text.toString())
        assertNotEquals(Typeface.DEFAULT, about.findViewById<TextView>(R.id.tv_gclef).typeface)
    }

    @Test
    fun aKeyPlaysItsOwnFileAndNoneWhenMuted() {
        prefs("sound_enabled" to true)
        val piano = launch<SolfegeActivity>()
        val player = piano.keyboard().soundplayer
        // A key tagged csharp4 plays exactly csharp4.ogg.
        assertEquals(listOf("csharp4.ogg"), player.filesPlayedBy { piano.key("csharp4").performClick() })
        piano.findViewById<FloatingActionButton>(R.id.fabmute).performClick()
        assertEquals(listOf<String>(), player.filesPlayedBy { piano.key("csharp4").performClick() })

        // A new launch with the guitar chosen picks up the changed preferences.
        prefs("lp_instrument" to "GUITAR", "sound_enabled" to true)
        val guitar = launch<SolfegeActivity>()
        assertEquals(listOf("anatural2.ogg"), guitar.keyboard().soundplayer.filesPlayedBy { guitar.key("anatural2").performClick() })
    }

    @Test
    fun everyKeyOfEveryInstrumentHasItsSound() {
        for (instrument in listOf("PIANO", "VIOLIN", "BASS", "CELLO", "UKULELE", "GUITAR")) {
            prefs("lp_instrument" to instrument)
            val keyboard = launch<SolfegeActivity>().keyboard()
            // dropLast(4) strips ".ogg", so "csharp4.ogg" becomes "csharp4" and compares with a
            // key's tag.
            val files = keyboard.soundplayer.sounds.map { it.fileName.dropLast(4) }.toSet()
            val layout = keyboard.requireView().findViewById<android.widget.RelativeLayout>(R.id.InstrumentRelativeLayout)
            // Only Buttons that are direct children of the instrument layout count as keys.
            val tags = layout.children.filterIsInstance<Button>().map { it.tag.toString() }.toSet()
            // isNotEmpty keeps an instrument with no keys from passing through containsAll on an
            // empty set; the message names the failing instrument.
            assertTrue(instrument, tags.isNotEmpty() && files.containsAll(tags))
        }
    }
}
