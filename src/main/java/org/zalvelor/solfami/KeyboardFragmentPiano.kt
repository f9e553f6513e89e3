/*
 * Lays out a piano as a row of Buttons in a RelativeLayout, one per allNotes entry for each octave
 * from startOctave to endOctave. Natural notes become white keys chained left to right. Other
 * notes become narrower black keys pulled back over the previous key and raised above it. Each
 * key's tag holds its button name, and resizeKeyboard and clear search it for "sharp" to tell
 * black keys from white. Both of those read the fragment's view, so they rely on onCreateView
 * having run.
 */
package org.zalvelor.solfami

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class KeyboardFragmentPiano : InstrumentKeyboardFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var notation: Notation? = null
    /**
     * Inclusive range; each number n selects Octave.entries[n - 1], so 2 to 5 gives four octaves.
     */
    val startOctave: Int = 2
    val endOctave: Int = 5

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout: View = inflater.inflate(R.layout.fragment_keyboard_piano, container, false)

        val relativeLayout =
            layout.findViewById<RelativeLayout>(R.id.InstrumentRelativeLayout)
        generateKeyboard(relativeLayout)
        setInstrumentKeyboardListener(layout)

        return layout
    }

    /**
     * Only keys whose tag contains "sharp" change, taking half the given height: with 400 they
     * become 200 px tall. Width is not used, and white keys keep MATCH_PARENT.
     */
    override fun resizeKeyboard(height: Int, width: Int) {

        val pianoLayout = view?.findViewById<RelativeLayout?>(R.id.InstrumentRelativeLayout)

        // The !! throws if the fragment has no view yet.
        pianoLayout!!.let{
            for (i in 0..pianoLayout.childCount - 1) {
                var keyview = pianoLayout.getChildAt(i)
                if (keyview is Button) {
                    val keyViewTags = keyview.tag.toString()
                    if (keyViewTags.contains("sharp")) {
                        val params = keyview.layoutParams
                        params.height = height / 2
                        keyview.layoutParams = params
                    }
                }
            }
        }

        pianoLayout.invalidate();
    }


    override fun clear() {

        val pianoLayout = view?.findViewById<RelativeLayout?>(R.id.InstrumentRelativeLayout)

        pianoLayout!!.let{
            for (i in 0..pianoLayout.childCount - 1) {
                // Casting every child to Button holds because generateKeyboard adds only Buttons;
                // each key goes back to its colour's selector drawable.
                var keyview = pianoLayout.getChildAt(i) as Button
                    val keyViewTags = keyview.tag.toString()
                    if (keyViewTags.contains("sharp")){
                        keyview.setBackgroundResource(R.drawable.piano_black_key_selector)
                    } else {
                        keyview.setBackgroundResource(R.drawable.piano_white_key_selector)
                    }
            }
        }
    }


    override fun generateKeyboard(relativeLayout: RelativeLayout) {
        // Obtain the display configuration
        val displayMetrics = DisplayMetrics()

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With no activity, the metrics keep their zero fields and every key gets width 0.
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics);
        }

        // Access orientation and screen width/height
        val orientation = context?.resources?.configuration?.orientation;
        // White key width depends on the orientation
        val whiteWidth = when (orientation) {
            // A white key is one eighth of the height in landscape and of the width otherwise, so
            // 1080 px gives 135 px keys.
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape mode
                displayMetrics.heightPixels/8
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // Portrait mode
                displayMetrics.widthPixels/8
            }
            // Unknown orientation
            else -> displayMetrics.widthPixels/8
        }

        // Black keys are 80% as wide: 135 gives 108.0, truncated with toInt where it is used.
        val blackWidth = whiteWidth * 0.8
        // previousID is the last key of either colour and previousWhiteID the last white key; an
        // anchor id of 0 sets no rule in RelativeLayout, so the first key starts at the left edge.
        var previousID = 0
        var previousWhiteID = 0
        for (octaveNumber in startOctave..endOctave){
            for (noteinfo in allNotes){
                // Writes the octave into the shared allNotes entry, so the tag built next carries
                // this octave, and after the loops every entry holds endOctave's octave.
                noteinfo.octave = Octave.entries[octaveNumber-1]
                var keyView: Button = Button(context)
                keyView.text = ""
                val buttonName = noteinfo.toButtonName(true);
                keyView.id = View.generateViewId()
                keyView.tag = buttonName

                val keyViewParams: RelativeLayout.LayoutParams?
                if (noteinfo.accidental == Accidental.NATURAL){
                    keyViewParams =
                        RelativeLayout.LayoutParams(whiteWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                    context?.let {
                        keyView.background = ContextCompat.getDrawable(
                            it,
                            R.drawable.piano_white_key_selector
                        )
                    }

                    // Now the current id becomes the previous id for the next iteration
                    keyViewParams.addRule(RelativeLayout.RIGHT_OF, previousWhiteID);
                    previousWhiteID = keyView.id;
                    // Negative elevation keeps white keys below the black keys, which are raised
                    // to 10.
                    keyView.elevation = -10f
                    keyView.translationZ = -10f
                } else {
                    keyViewParams =
                        RelativeLayout.LayoutParams(blackWidth.toInt(), RelativeLayout.LayoutParams.MATCH_PARENT);
                    context?.let {
                        keyView.background = ContextCompat.getDrawable(
                            it,
                            R.drawable.piano_black_key_selector
                        )
                    }
                    // Black keys overlap the previous key by half a white key, drawn on top
                    keyViewParams.leftMargin = -(whiteWidth / 2);
                    // Anchors to the key just added, while the next white key anchors to
                    // previousWhiteID, so black keys never shift the white row. After a 135 px
                    // white key, the -67 margin and 108 width leave the black key 41 px into the
                    // next white.
                    keyViewParams.addRule(RelativeLayout.RIGHT_OF, previousID);
                    keyView.elevation = 10f
                    keyView.translationZ = 10f
                }
                // Without the state animator, pressing a key does not animate its elevation or
                // translationZ, so black keys stay above white ones.
                keyView.stateListAnimator = null
                keyView.textSize = 15f
                keyView.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                relativeLayout.addView(keyView, keyViewParams);
                previousID = keyView.id
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment KeyboardFragmentPiano.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            KeyboardFragmentPiano().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
