/*
 * Robolectric tests of the start screen, the first-run setup and the view bindings. The start
 * screen opens the setup until SharedPrefHelper.cancelFirstTime is called, then opens the screen
 * named by lp_start_activity. Each menu button opens its screen. The setup stores the chosen
 * instrument and notation, and every generated binding class inflates its layout.
 */
package org.zalvelor.solfami

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.Spinner
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zalvelor.solfami.databinding.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // nextStartedActivity removes the intent it returns, so each call sees only the most recent
    // start; with none, the !! or the call on null throws.
    private fun nextStarted(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun firstStartOpensSetupThenTheStartScreenAndTheMenuOpensEachScreen() {
        // Nothing has cancelled the first run yet, so the setup screen opens.
        val first = Robolectric.setupActivity(MainActivity::class.java)
        assertEquals(FirstTimeActivity::class.java.name, nextStarted(first))

        SharedPrefHelper.cancelFirstTime()
        // commit writes at once, so the next MainActivity already reads the chords start screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lp_start_activity", "chords").commit()
        val main = Robolectric.setupActivity(MainActivity::class.java)
        assertEquals(ChordsActivity::class.java.name, nextStarted(main))

        val screens = mapOf(
            R.id.btSolfege to SolfegeActivity::class.java, R.id.btChords to ChordsActivity::class.java,
            R.id.btEarTraining to EarTrainingActivity::class.java, R.id.btSettings to SettingsActivity::class.java,
            R.id.btAbout to AboutActivity::class.java
        )
        for ((button, screen) in screens) {
            // Each click is checked right after it, so no intent from an earlier click is in the
            // way.
            main.findViewById<Button>(button).performClick()
            assertEquals(screen.name, nextStarted(main))
        }
    }

    @Test
    fun setupStoresTheChosenInstrumentAndNotationWithTheirClef() {
        // Preferences are set up before the setup screen stores into them.
        SharedPrefHelper.init(app)
        val setup = Robolectric.setupActivity(FirstTimeActivity::class.java)
        // Position 2 is expected to be BASS, and notation position 0 UK.
        setup.findViewById<Spinner>(R.id.spInstrument).setSelection(2)
        setup.findViewById<Spinner>(R.id.spNotation).setSelection(0)
        setup.findViewById<Button>(R.id.btWelcomeAccept).performClick()

        assertEquals("BASS", SharedPrefHelper.getInstrument())
        assertEquals("UK", SharedPrefHelper.getNotation())
        // Choosing the bass also stores the F clef and turns clef switching off.
        assertEquals(Clef.F, SharedPrefHelper.getClef())
        assertFalse(SharedPrefHelper.getSwitchClefEnabled())
        assertFalse(SharedPrefHelper.getFirstTime())
        assertTrue(setup.isFinishing)
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // The app theme wraps the context so themed attributes in the layouts resolve while
        // inflating.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val bindings = listOf(
            ActivityAboutBinding::class.java, ActivityChordsBinding::class.java,
            ActivityEarTrainingGuessNoteBinding::class.java, ActivityEarTrainingGuessScaleBinding::class.java,
            ActivityEartrainingBinding::class.java, ActivityFirstTimeBinding::class.java,
            ActivityHelpBinding::class.java, ActivityMainBinding::class.java, ActivityScoreBinding::class.java,
            ActivitySettingsBinding::class.java, ActivitySolfegeBinding::class.java,
            FragmentKeyboardChordInstrumentBinding::class.java, FragmentKeyboardInstrumentBinding::class.java
        )
        // inflate is static, so it is invoked with a null receiver. Anything it throws surfaces as
        // an InvocationTargetException and fails the test.
        for (binding in bindings) {
            // bind() throws when a view it names is missing or the root is not of its type.
            assertNotNull(binding.simpleName, binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater))
        }
    }
}
