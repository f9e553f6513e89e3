/*
 * Builds the ukulele fretboard view: it supplies the string count, fret count and per-string
 * pitches to KeyboardFragmentGenericChordInstrument. On view creation it inflates the shared
 * chord-instrument layout and hands that layout's RelativeLayout to the inherited generateKeyboard
 * and setInstrumentKeyboardListener.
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

class KeyboardFragmentUkulele : KeyboardFragmentGenericChordInstrument() {
    private var param1: String? = null
    private var param2: String? = null

    override val numStrings = 4
    override val numFreets = 24
    /**
     * Four entries, matching numStrings, listed A, E, C, G, all in the fourth octave with no clef
     * and no accidental.
     */
    override val capocordanotes = listOf<noteInfo> (
        noteInfo(Note.A,null, Octave.Fourth),
        noteInfo(Note.E,null, Octave.Fourth),
        noteInfo(Note.C,null, Octave.Fourth),
        noteInfo(Note.G,null, Octave.Fourth),
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_keyboard_chord_instrument, container, false)
        val layout = view.findViewById<RelativeLayout>(R.id.InstrumentRelativeLayout)
        // Bitwise OR of the two gravity flags anchors the layout's children to its bottom-right
        // corner.
        layout.gravity = Gravity.BOTTOM or Gravity.RIGHT

        generateKeyboard(layout)
        setInstrumentKeyboardListener(layout)

        return view
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            KeyboardFragmentUkulele().apply {
                // The two strings go into the fragment's arguments Bundle under param1 and param2,
                // and both default to empty.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
