/*
 * Configures the generic chord-instrument fragment with four open-string notes and 24 frets. When
 * its view is created, it builds the board and then wires the listeners. Keys are anchored to the
 * bottom-right corner, and building them before wiring lets clicks work without first calling
 * resizeKeyboard.
 */
package org.zalvelor.solfami

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class KeyboardFragmentCello : KeyboardFragmentGenericChordInstrument() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * The open-string notes, running from A in the third octave down to C in the second.
     */
    override val capocordanotes : List<noteInfo> = listOf(
        noteInfo(Note.A, octave= Octave.Third),
        noteInfo(Note.D, octave= Octave.Third),
        noteInfo(Note.G, octave= Octave.Second),
        noteInfo(Note.C, octave= Octave.Second),
    )


    override val  numStrings : Int = 4
    override val numFreets : Int = 24

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val instrumentLayout =  inflater.inflate(R.layout.fragment_keyboard_chord_instrument, container, false)
        val board = instrumentLayout.findViewById(R.id.InstrumentRelativeLayout) as RelativeLayout
        // Anchors the generated keys to the bottom-right corner of the board.
        board.setGravity( Gravity.BOTTOM or Gravity.RIGHT)

        // Has to run first, because setInstrumentKeyboardListener only wires Buttons that are
        // already children.
        generateKeyboard(board)


        setInstrumentKeyboardListener(board)

        return instrumentLayout;
    }



    companion object {

        /**
         * Stores both values under the keys that the inherited onCreate reads; each defaults to an
         * empty string.
         */
        @JvmStatic
        fun newInstance(param1: String ="", param2: String="") =
            KeyboardFragmentCello().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
