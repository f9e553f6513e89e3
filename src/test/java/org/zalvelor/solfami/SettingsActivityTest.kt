/*
 * Tests the settings screen from end to end. The main screen's settings button must start it, and
 * its preference fragment must hold a preference for every stored key. Values chosen there must
 * change what the solfege screen reads next. The reset button must write the defaults back both to
 * storage and to the preferences on screen.
 */
package org.zalvelor.solfami

import android.widget.Button
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Every key here must resolve to a preference on the screen; a missing one fails with the key
     * as the assertion message.
     */
    private val keys = listOf(
        "sound_enabled", "show_notes", "show_wrong_note", "check_octave", "switch_clef_enabled", "lp_clef",
        "lp_notation", "lp_instrument", "lp_start_activity", "lp_max_games", "lp_speed", "lp_max_stored_games",
        "lp_number_notes", "mlp_accidentals"
    )

    /**
     * The screen is the fragment placed in the settings container, so the cast fails if any other
     * fragment sits there.
     */
    private fun SettingsActivity.screen() = supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat

    @Test
    fun theSettingsScreenChangesWhatTheGameReads() {
        prefs("lp_start_activity" to "MAIN")
        val main = launch<MainActivity>()
        main.findViewById<Button>(R.id.btSettings).performClick()
        // Robolectric only records the intent that the click sends, so the test checks the class
        // of the next started activity rather than a running screen.
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val settings = launch<SettingsActivity>()
        for (key in keys) assertNotNull(key, settings.screen().findPreference(key))
        // Setting a ListPreference's value also stores it in shared preferences, which is how the
        // solfege screen launched below gets UK notation and the guitar.
        settings.screen().findPreference<ListPreference>("lp_notation")!!.value = "UK"
        settings.screen().findPreference<ListPreference>("lp_instrument")!!.value = "GUITAR"

        val solfege = launch<SolfegeActivity>()
        assertEquals(KeyboardFragmentGuitar::class.java, solfege.keyboard().javaClass)
        assertEquals("C#", solfege.key("csharp4").text)
    }

    @Test
    fun resetRestoresTheDefaults() {
        prefs("lp_notation" to "NUMBER", "lp_clef" to "F", "show_notes" to false)
        val settings = launch<SettingsActivity>()
        settings.findViewById<Button>(R.id.btnReset).performClick()
        // Runs any work that the click queued on the main looper before the stored values are
        // read.
        idle()
        assertEquals("IT", SharedPrefHelper.getNotation())
        assertEquals(Clef.G, SharedPrefHelper.getClef())
        assertEquals(true, SharedPrefHelper.getShowNotes())
        assertEquals("IT", settings.screen().findPreference<ListPreference>("lp_notation")!!.value)
    }
}
