/*
 * Hosts a preference screen, inflated from root_preferences, inside the settings container. The
 * reset button calls SharedPrefHelper.resetDefault and then replaces the fragment, so the freshly
 * built fragment reads the stored values.
 */
package org.zalvelor.solfami

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

/**
 * Shows every setting that SharedPrefHelper reads; btnReset stores the defaults again.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        showSettings()
        findViewById<Button>(R.id.btnReset).setOnClickListener {
            SharedPrefHelper.resetDefault()
            // A new screen reads the restored values.
            showSettings()
        }
    }

    private fun showSettings() {
        // replace, not add, so the container never holds more than one settings fragment after a
        // reset.
        supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commit()
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }
}
