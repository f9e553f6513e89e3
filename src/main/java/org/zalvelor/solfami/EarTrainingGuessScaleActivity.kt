package org.zalvelor.solfami

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintSet

class EarTrainingGuessScaleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ear_training_guess_scale)
        val layout = findViewById<ConstraintLayout>(R.id.left_block)
        // Stacks ten buttons, "Button 1" to "Button 10", in a column. getChildAt(i - 1) assumes
        // left_block starts empty, so child i - 1 is the button added just before.
        for (i in 0..9) {
            val button = Button(this)
            button.text = "Button " + (i + 1)
            // A generated id is needed because the next button's topToBottom constraint refers to
            // this one by id.
            button.id = View.generateViewId()

            // Set layout parameters
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            if (i == 0) {
                // Position the first button at the top of the parent layout
                params.topToTop = ConstraintSet.PARENT_ID
            } else {
                // Position the next button below the previous button
                params.topToBottom = layout.getChildAt(i - 1).id
            }
            button.layoutParams = params
            // Add button to the layout
            layout.addView(button)
        }
    }
}
