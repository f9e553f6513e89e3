/*
 * Sets up the shared chord-instrument fretboard as a six-string guitar with 24 frets. It gives one
 * open-string note and octave per string, from high E down to low E. The inherited
 * generateKeyboard reads these overrides, so drawing, labels and tags all follow from this list.
 * onCreateView repeats the parent's inflate, generate and listen steps but returns a non-null
 * View.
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

class KeyboardFragmentGuitar : KeyboardFragmentGenericChordInstrument(){
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Six entries match numStrings; entry stringNumber - 1 is the open note of that row, top row
     * first.
     */
    override val capocordanotes = listOf(
        noteInfo(Note.E, octave = Octave.Fourth),
        noteInfo(Note.B, octave = Octave.Third),
        noteInfo(Note.G, octave = Octave.Third),
        noteInfo(Note.D, octave = Octave.Third),
        noteInfo(Note.A, octave = Octave.Second),
        noteInfo(Note.E, octave = Octave.Second)
    )
    override val numStrings = 6
    override val numFreets = 24


        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val layout: View = inflater.inflate(R.layout.fragment_keyboard_chord_instrument, container, false)

            val relativeLayout =
                layout.findViewById<RelativeLayout>(R.id.InstrumentRelativeLayout)

            relativeLayout.gravity = Gravity.BOTTOM or Gravity.RIGHT
            // generateKeyboard reads the overridden numStrings, numFreets and capocordanotes, not
            // the parent's values.
            generateKeyboard(relativeLayout)
            setInstrumentKeyboardListener(relativeLayout)
            return layout
        }

        companion object {
            /**
             * Use this factory method to create a new instance of
             * this fragment using the provided parameters.
             *
             * @param param1 Parameter 1.
             * @param param2 Parameter 2.
             * @return A new instance of fragment KeyboardFragmentGuitar.
             */
            @JvmStatic
            fun newInstance(param1: String = "", param2: String = "") =
                KeyboardFragmentGuitar().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
        }

}
