/*
 * Ear-training menu screen whose guess-note button opens the guess-note exercise.
 */
package org.zalvelor.solfami

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class EarTrainingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because findViewById only finds views inside the content
        // view.
        setContentView(R.layout.activity_eartraining)
        setButtonsListeners()
    }

    private fun setButtonsListeners() {
        findViewById<Button>(R.id.btGuessNote).setOnClickListener {
            startActivity(Intent(this, EarTrainingGuessNoteActivity::class.java))
        }
    }
}
