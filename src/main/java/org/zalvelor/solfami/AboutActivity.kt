/*
 * Shows an about screen with an up button in the action bar, a label built from the build config's
 * version name and code, and a label drawn in a font loaded from the app's assets.
 */
package org.zalvelor.solfami

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val aboutTV = findViewById<TextView>(R.id.tv_version)
        aboutTV.text = "V. ${BuildConfig.VERSION_NAME} - ${BuildConfig.VERSION_CODE}"

        val gclef_textview = findViewById<TextView>(R.id.tv_gclef)
        // Creates the typeface from the asset file each time onCreate runs and applies it to the
        // clef label.
        gclef_textview.setTypeface(
            Typeface.createFromAsset(assets, "fonts/musicalsymbols.ttf"));

    }
}
