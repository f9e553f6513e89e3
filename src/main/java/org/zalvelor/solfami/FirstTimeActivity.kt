/*
 * First-run screen that turns the user's instrument and notation choices into stored preferences.
 * When the accept button is tapped, each spinner's selected position indexes a matching string
 * array of stored values. A clef setting is then chosen from the instrument. Everything is written
 * through SharedPrefHelper before the first-time flag is cleared and the screen closes.
 */
package org.zalvelor.solfami

import android.os.Bundle
import android.widget.Button
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity

class FirstTimeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_time)
        findViewById<Button>(R.id.btWelcomeAccept).setOnClickListener {
            val selInstrument =
                findViewById<Spinner>(R.id.spInstrument).selectedItemPosition
            // The position is used as an index, so this array must list values in the same order
            // and count as the spinner's entries.
            val instrument =
                resources.getStringArray(R.array.pref_instrument_values)[selInstrument]

            val selNotation =
                findViewById<Spinner>(R.id.spNotation).selectedItemPosition
            val notation =
                resources.getStringArray(R.array.pref_notation_values)[selNotation]


            when (instrument) {
                "BASS" -> {
                    SharedPrefHelper.setClef(Clef.F)
                    SharedPrefHelper.setSwitchClef(false)
                }
                "CELLO" -> {
                    SharedPrefHelper.setClef(Clef.F)
                    SharedPrefHelper.setSwitchClef(false)
                }
                "UKULELE" -> {
                    SharedPrefHelper.setClef(Clef.G)
                    SharedPrefHelper.setSwitchClef(false)
                }
                "GUITAR" -> {
                    SharedPrefHelper.setClef(Clef.G)
                    SharedPrefHelper.setSwitchClef(false)
                }
                else -> {
                    // Any other instrument leaves the stored clef unchanged and turns clef
                    // switching on.
                    SharedPrefHelper.setSwitchClef(true)
                }
            }
            SharedPrefHelper.setInstrument(instrument)
            SharedPrefHelper.setNotation(notation)
            SharedPrefHelper.cancelFirstTime()
            finish()
        }
    }
}
