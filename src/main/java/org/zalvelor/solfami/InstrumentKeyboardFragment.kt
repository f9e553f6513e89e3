/*
 * Inflates a keyboard layout and makes itself the click listener of every Button placed directly
 * inside InstrumentRelativeLayout. A click reads the button's tag, passes it to the host
 * activity's onNotePressed, then plays it through the SoundPlayer created in onCreate and released
 * in onDestroy. Subclasses build the keys by overriding generateKeyboard. resizeKeyboard empties
 * the layout, regenerates it and rewires the listeners, since new buttons start without one.
 * showNotes and hideNotes set or blank the key labels, and pressKey and moveScrollBarToButton find
 * a key by the tag built from a noteInfo.
 */
package org.zalvelor.solfami

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

open class InstrumentKeyboardFragment : Fragment() , View.OnClickListener {
    private var param1: String? = null
    private var param2: String? = null
    private var notation : Notation? = null
    /**
     * Set in onAttach by casting the context, so a host that does not implement the callback fails
     * there with ClassCastException.
     */
    private lateinit var pkfragmentCallBack: instrumentKeyboardFragmentCallback
    /**
     * Starts at 700 and is overwritten by resizeKeyboard before generateKeyboard runs, so an
     * override sees the new height.
     */
    var keyboardHeight = 700
    lateinit var soundplayer : SoundPlayer

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pkfragmentCallBack = context as instrumentKeyboardFragmentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // The instrument preference is asserted non-null, so a missing value throws while the
        // fragment is being created.
        soundplayer = SoundPlayer(requireContext(), SharedPrefHelper.getInstrument()!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        soundplayer.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val instrument_keyboard =  inflater.inflate(R.layout.fragment_keyboard_instrument, container, false)
        setInstrumentKeyboardListener(instrument_keyboard)
        return instrument_keyboard;
    }

    /**
     * Only direct Button children get the listener; buttons nested inside another ViewGroup are
     * not reached.
     */
    protected fun setInstrumentKeyboardListener(view: View) {
        //Get our RelativeLayout
        val instrumentKeyboard = view.findViewById(R.id.InstrumentRelativeLayout) as RelativeLayout

        //Loop through all the views in our RelativeLayout object, this will give us each rectangle area
        for (i in 0 until instrumentKeyboard.childCount) {
            val innerpadView = instrumentKeyboard.getChildAt(i)

            //Check that we are dealing with a Button represented by the innerpadView
            if (innerpadView is Button) {
                //Set the pad's click listener to this fragment, so that this will pick up touch presses
                innerpadView.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View) {

        // The tag is the key's identity and is shared with playSound, showNotes and pressKey.
        val buttonKey = v.tag.toString()
        LogHelper.log("Button tag pressed: $buttonKey")
        //Let our callback function onNotePressed, in the Activity, respond to this being pressed, pass it the tag of
        //the key that was pressed.
        pkfragmentCallBack.onNotePressed(buttonKey)

        // The activity is notified before the sound starts.
        playSound(v)
    }

    private fun playSound(v: View?) {
        val noteKey = v?.tag.toString()

        soundplayer.play(noteKey)

    }

    fun unmute() {
        soundplayer.unmute()
    }

    fun mute() {
        soundplayer.mute()
    }

    open fun resizeKeyboard(height: Int, width: Int) {

        // Requires the fragment's view to exist already, as it does after onCreateView.
        val instrumentKeyboard = view?.findViewById(R.id.InstrumentRelativeLayout) as RelativeLayout

        // Drops every current key so generateKeyboard starts from an empty layout.
        instrumentKeyboard.removeAllViewsInLayout()

        keyboardHeight = height

        generateKeyboard(instrumentKeyboard)

        // The freshly generated buttons have no listener until they are wired here.
        setInstrumentKeyboardListener(instrumentKeyboard)
    }


    fun showNotes() {
        // The notation preference is asserted non-null; each label below reads it again.
        notation = Notation.valueOf(SharedPrefHelper.getNotation()!!)
        val instrumentKeyboard = view?.findViewById(R.id.InstrumentRelativeLayout) as RelativeLayout

        //Loop through all the views in our RelativeLayout object, this will give us each rectangle area
        for (i in 0 until instrumentKeyboard.childCount) {
            val button = instrumentKeyboard.getChildAt(i)

            if (button is Button) {
                // A button whose tag yields no note info keeps its current text and colour.
                val noteinfo = staffHelper.getNoteInfoFromButtonTag(button.tag.toString())
                if (noteinfo != null) {
                    button.text = noteinfo.toButtonText(Notation.valueOf(SharedPrefHelper.getNotation()!!))

                    // Any accidental other than NATURAL gets the black-key text colour; naturals
                    // get the white-key colour.
                    if (noteinfo.accidental != Accidental.NATURAL) {
                        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.blackkeytext))
                    } else {
                        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.whitekeytext))
                    }
                }
            }
        }
    }


    /**
     * A no-op hook that subclasses may override.
     */
    open fun clear() {
    }
    open fun hideNotes() {
        val instrumentKeyboard = view?.findViewById(R.id.InstrumentRelativeLayout) as RelativeLayout

        //Loop through all the views in our RelativeLayout object, this will give us each rectangle area
        for (i in 0 until instrumentKeyboard.childCount) {
            val button = instrumentKeyboard.getChildAt(i)

            if (button is Button) {
                // Only the text is cleared, and the colour set by showNotes remains.
                button.text = ""
            }
        }
    }

    /**
     * Empty here, so a fragment that does not override it gets no keys from resizeKeyboard.
     */
    open fun generateKeyboard(relativeLayout: RelativeLayout) {
    }



    fun pressKey(noteinfo: noteInfo) {
        // The lookup works only if toButtonName yields the same string used as the button's tag.
        val buttonKey = noteinfo.toButtonName()

        val button = view?.findViewWithTag<Button>(buttonKey)

        // The button is asserted non-null. A tag containing "sharp" gets the black-key selector,
        // and every other tag gets the white-key one.
        if(button!!.tag.toString().contains("sharp"))
        {
            button.setBackgroundResource(R.drawable.piano_chord_black_key_selector)
        }
        else
        {
            button.setBackgroundResource(R.drawable.piano_chord_white_key_selector)
        }
    }

    fun moveScrollBarToButton(noteinfo: noteInfo) {
        val buttonKey = noteinfo.toButtonName()

        val button = view?.findViewWithTag<Button>(buttonKey)
        val scrollview = view?.findViewById(R.id.InstrumentKeyboardView) as HorizontalScrollView

        // left and top are the button's offsets inside its parent, and they are used directly as
        // the scroll position.
        val x = button?.left
        val y = button?.top

        scrollview.scrollTo(x as Int, y as Int)
    }
    companion object {

        /**
         * Stores both values under the same keys that onCreate reads back; they default to empty
         * strings.
         */
        @JvmStatic
        fun newInstance(param1: String="", param2: String="") =
            InstrumentKeyboardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
