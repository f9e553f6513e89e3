/*
 * Builds the violin fingerboard view: it declares four strings and 15 frets plus one pitch per
 * string for KeyboardFragmentGenericChordInstrument. It then inflates the same chord-instrument
 * layout as the ukulele and passes its RelativeLayout to the inherited keyboard generation and
 * listener setup.
 */
package org.zalvelor.solfami

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class KeyboardFragmentViolin : KeyboardFragmentGenericChordInstrument() {
    private var param1: String? = null
    private var param2: String? = null

    override val numStrings = 4
    override val numFreets = 15

    /**
     * Four entries, matching numStrings, running from E in the fifth octave down through A and D
     * in the fourth to G in the third.
     */
    override val capocordanotes = listOf<noteInfo> (
        noteInfo(Note.E,null, Octave.Fifth),
        noteInfo(Note.A,null, Octave.Fourth),
        noteInfo(Note.D,null, Octave.Fourth),
        noteInfo(Note.G,null, Octave.Third),
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_keyboard_chord_instrument, container, false)
        val layout = view.findViewById<RelativeLayout>(R.id.InstrumentRelativeLayout)
        layout.gravity = Gravity.BOTTOM or Gravity.RIGHT

        // Both calls work on the same layout, and the keyboard is generated before the listener is
        // attached.
        generateKeyboard(layout)
        setInstrumentKeyboardListener(layout)

        return view
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            KeyboardFragmentViolin().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
