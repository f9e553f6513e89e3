/*
 * Configures the generic chord-instrument fragment with four open-string notes and 24 frets, and
 * inflates the chord-instrument layout. Unlike the base instrument fragment, its onCreateView
 * generates the keys before wiring the click listeners, so keys respond without a resize.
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

class KeyboardFragmentBass : KeyboardFragmentGenericChordInstrument() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * The open-string notes, running from G in the third octave down to E in the second.
     */
    override val capocordanotes : List<noteInfo> = listOf(
        noteInfo(Note.G, octave= Octave.Third),
        noteInfo(Note.D, octave= Octave.Third),
        noteInfo(Note.A, octave= Octave.Second),
        noteInfo(Note.E, octave= Octave.Second),
    )


    override val numStrings : Int = 4
    override val numFreets : Int = 24

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val instrument_keyboard = inflater.inflate(R.layout.fragment_keyboard_chord_instrument, container, false)

        val board = instrument_keyboard.findViewById(R.id.InstrumentRelativeLayout) as RelativeLayout
        // Anchors the generated keys to the bottom-right corner of the board.
        board.setGravity( Gravity.BOTTOM or Gravity.RIGHT)

        // Must come before setInstrumentKeyboardListener, which wires only Buttons already in the
        // layout.
        generateKeyboard(board)

        setInstrumentKeyboardListener(board)
        return instrument_keyboard
    }

    companion object {
        /**
         * Uses the same bundle keys that the inherited onCreate reads; both values default to
         * empty strings.
         */
        @JvmStatic
        fun newInstance(param1: String="", param2: String="") =
            KeyboardFragmentBass().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
