/*
 * Draws a stringed-instrument fretboard in a RelativeLayout. For each fret it adds a vertical bar,
 * then for each string a horizontal segment and a faint button labelled with the note sounded
 * there. generateKeyboard derives row height and font size from keyboardHeight and numStrings. It
 * then walks allNotes one step per fret from each string's open note in capocordanotes. Subclasses
 * override capocordanotes, numStrings and numFreets to describe one instrument.
 */
package org.zalvelor.solfami

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

open class KeyboardFragmentGenericChordInstrument : InstrumentKeyboardFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Open note and octave of each string, top row first; generateKeyboard reads entry
     * stringNumber - 1.
     */
    open val capocordanotes = listOf(
        noteInfo(Note.E, octave = Octave.Fourth),
        noteInfo(Note.B, octave = Octave.Third),
        noteInfo(Note.G, octave = Octave.Third),
        noteInfo(Note.D, octave = Octave.Third),
        noteInfo(Note.A, octave = Octave.Second),
    )
    open val numStrings = 6
    open val numFreets = 24
    val spaceBetweenFreets = 300
    val capotastoSpace = 220
    val tiniestStringHeight = 4
    /**
     * generateKeyboard sets this to tiniestStringHeight times the string number, and the next fret
     * bar takes it as its width: the first bar is 4 px wide, and with six strings every later bar
     * is 24.
     */
    var stringHeight = 4
    val rowPadding = 30
    var rowHeight = 1
    var fontSize = 8f;

    private var pkfragmentCallBack: instrumentKeyboardFragmentCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val layout : View = inflater.inflate(R.layout.fragment_keyboard_chord_instrument, container, false)

        val relativeLayout =
            layout.findViewById<RelativeLayout>(R.id.InstrumentRelativeLayout)

        relativeLayout.gravity = Gravity.BOTTOM or Gravity.RIGHT
        generateKeyboard(relativeLayout)
        setInstrumentKeyboardListener(relativeLayout)
        return layout
    }

    companion object {
                /**
                 * Builds a KeyboardFragmentGuitar and stores the arguments under ARG_PARAM1 and
                 * ARG_PARAM2.
                 */
                @JvmStatic
        fun newInstance(param1: String =  "", param2: String = "") =
            KeyboardFragmentGuitar().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Divides by display density, so 100 px at density 2.0 gives 50; the !! throws unless the
     * fragment has a context.
     */
    fun convertPxToDp(px: Float): Float {
       return px / context?.resources?.displayMetrics?.density!!;

    }


    override fun generateKeyboard(relativeLayout: RelativeLayout) {

        // With keyboardHeight 660 and six strings, (660 - 60) / 6 gives rows of 100 px.
        rowHeight = (keyboardHeight- 2 * rowPadding) / numStrings;
        // Six strings give a divisor of 3.0 and four give 3.2; any other count divides by the
        // count itself.
        val dpi = when (numStrings) {
            4 -> numStrings * 0.8
            6 -> numStrings * 0.5
            else -> numStrings.toDouble()
        }
        // Continuing the example at density 2.0, 100 px is 50 dp, and 50 / 3.0 gives a text size
        // near 16.7.
        fontSize = convertPxToDp(rowHeight.toFloat()) / dpi.toFloat()
        relativeLayout.setBackgroundColor(Color.parseColor("#654321"))
        for (freetNumber in 1..numFreets){
        val freetView: View = View(getContext())
        var freetWidth = spaceBetweenFreets
        freetView.id = View.generateViewId()
        if (freetNumber == 2){
            freetView.setBackgroundColor(Color.WHITE)
        } else {
            freetView.setBackgroundColor(Color.DKGRAY)
        }
        val freetViewParams = RelativeLayout.LayoutParams(stringHeight, keyboardHeight)
        // Fret 1 sits at 0, fret 2 at capotastoSpace, and each later fret one spaceBetweenFreets
        // further: fret 5 is at 220 + 3 * 300 = 1120.
        when (freetNumber) {
            1 -> {
                freetViewParams.leftMargin = 0
            }
            2 -> freetViewParams.leftMargin = capotastoSpace
            else -> {
                freetViewParams.leftMargin = capotastoSpace + (freetNumber - 2) * freetWidth
            }
        }
        relativeLayout.addView(freetView, freetViewParams)
        for (stringNumber in 1..numStrings) {
            // Note reached on this string at this fret, wrapping around the note list
            val capoFreeStringOrdinal = staffHelper.getNaturalFromAllNoteOrdinal(capocordanotes[stringNumber -1].note)
            // Fret 1 adds nothing and so gives the open note; each later fret moves one entry on,
            // and the modulo wraps to the start of allNotes.
            val allNoteAnswer = (capoFreeStringOrdinal+(freetNumber - 1)) % allNotes.size
            val stringView = View(getContext())

            if (freetNumber == 1) {
                // The open-string column spans only capotastoSpace, so its segment and button end
                // where fret 2's bar stands.
                freetWidth = capotastoSpace
            }
            stringHeight = tiniestStringHeight * stringNumber
            val stringParams = RelativeLayout.LayoutParams(freetWidth, stringHeight)

            stringView.id = View.generateViewId()
            stringView.setBackgroundColor(Color.GRAY)

            // Centres the string in its row: with rowHeight 100, string 2 (8 px thick) gets 30 +
            // 50 + 100 - 4 = 176.
            stringParams.topMargin = (rowPadding + rowHeight / 2 + rowHeight * (stringNumber - 1) - stringHeight / 2)
            stringParams.leftMargin = freetViewParams.leftMargin
            relativeLayout.addView(stringView, stringParams)

            val fretButton: Button = Button(getContext())

            fretButton.text = "$freetNumber - $stringNumber";
            fretButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
            fretButton.background.alpha = 40
            fretButton.setTextColor(Color.WHITE);
            fretButton.includeFontPadding = false

            fretButton.setText(allNotes[allNoteAnswer].toString())

            val baseOctave = capocordanotes[stringNumber -1].octave
            // Counts how often the step through allNotes wrapped and raises the open-string octave
            // once per wrap.
            val offsetOctaves = (capoFreeStringOrdinal + (freetNumber - 1)) / allNotes.size
            val fretOctave = Octave.values()[baseOctave.ordinal + offsetOctaves]
            fretButton.tag = allNotes[allNoteAnswer].toButtonName(false)+(fretOctave.ordinal+1);
            val fretButtonParams = RelativeLayout.LayoutParams(freetWidth, keyboardHeight / (numStrings - 1))

            // The button is keyboardHeight / (numStrings - 1) tall and centred on its string: with
            // 660 and six strings it is 132 high, and string 2 gives 176 - 66 + 4 = 114.
            fretButtonParams.topMargin = stringParams.topMargin - (keyboardHeight / (numStrings -1))/2 + stringHeight/2
            fretButtonParams.leftMargin = freetViewParams.leftMargin
            relativeLayout.addView(fretButton, fretButtonParams)

        }
    }
    }

}
