/*
 * Shows the home menu and, on launch, may forward straight to another screen. onCreate inflates
 * the menu, wires its five buttons, initialises SharedPrefHelper with the application context and
 * then asks it which screen to open. The init call must stay before runStartActivity, which reads
 * the first-time flag and the saved start screen from SharedPrefHelper.
 */
package org.zalvelor.solfami

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.log("test")

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setButtonsListeners()
        SharedPrefHelper.init(applicationContext)

        runStartActivity()
    }

    private fun runStartActivity() {
        LogHelper.log("FIRST_TIME = "+SharedPrefHelper.getFirstTime().toString())
        // A first launch always goes to FirstTimeActivity. Otherwise "solfege" or "chords" opens
        // that screen, and any other stored value leaves the user on this menu. No finish() is
        // called, so Back returns here.
        if (SharedPrefHelper.getFirstTime())
            startActivity(Intent(this,FirstTimeActivity::class.java))
        else {
            val activity = SharedPrefHelper.getStartActivity()
            if(activity == "solfege")
                startActivity(Intent(this, SolfegeActivity::class.java))
            if(activity == "chords")
                startActivity(Intent(this, ChordsActivity::class.java))

        }
    }


    /**
     * Must run after setContentView, since findViewById searches the inflated activity_main
     * layout.
     */
    private fun setButtonsListeners() {
        findViewById<Button>(R.id.btSolfege).setOnClickListener {
            startActivity(Intent(this, SolfegeActivity::class.java))
        }
        findViewById<Button>(R.id.btChords).setOnClickListener {
            startActivity(Intent(this, ChordsActivity::class.java))
        }
        findViewById<Button>(R.id.btEarTraining).setOnClickListener {
            startActivity(Intent(this, EarTrainingActivity::class.java))
        }
        findViewById<Button>(R.id.btSettings).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        findViewById<Button>(R.id.btAbout).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }
}
