/*
 * Shows a chord picked from two spinners, a root note and a chord type, on a staff fragment and a
 * piano keyboard fragment, and plays it from a floating button. onCreate adds both fragments,
 * builds the spinners, and waits for the first layout pass to size the keyboard to its container
 * and select the piano sound. Each spinner selection updates the shared selectednote and
 * selectedchordtype fields and redraws through showChord. The play button reads the same fields
 * through playChord. Both paths get notes from chordInfo, so the drawn and played notes match for
 * one selection.
 */
package org.zalvelor.solfami

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ChordsActivity: AppCompatActivity(),instrumentKeyboardFragmentCallback {

    /**
     * Set in onCreate; any access before that throws.
     */
    lateinit var pianokeyboardfragmnet: InstrumentKeyboardFragment
    private lateinit var pentagrammafragmnet: PentagrammaFragment
    private var selectednote = noteInfo(Note.C)
    /**
     * Major is ChordType.values()[0], the chord type spinner's starting selection.
     */
    private var selectedchordtype = ChordType.Major



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chords)


        pianokeyboardfragmnet = KeyboardFragmentPiano.newInstance("1","2")
        // commit() schedules the transaction rather than running it at once.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_pianokeyboard_chords_view, pianokeyboardfragmnet).commit()

        pentagrammafragmnet = PentagrammaFragment.newInstance(false)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_pentagramma_chords_view, pentagrammafragmnet).commit()

        createChordsSpinners()


        val iv = findViewById<FragmentContainerView>(R.id.fragment_container_pianokeyboard_chords_view)
        // The container has no size until it is laid out, so keyboard sizing waits for the first
        // global layout pass.
        iv.getViewTreeObserver()
            .addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Global layout fires again on later layout changes; removing the listener
                        // first keeps this setup to one run.
                        iv.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        val height: Int = iv.height
                        val width: Int =  iv.width
                        // Passes the container's measured pixel height, then width.
                        pianokeyboardfragmnet.resizeKeyboard(height, width)
                        pianokeyboardfragmnet.soundplayer.changeInstrument("PIANO")
                        if(SharedPrefHelper.getShowNotes()){
                            pianokeyboardfragmnet.showNotes()
                        } else {
                            pianokeyboardfragmnet.hideNotes()
                        }
                        LogHelper.log( "Called onGlobalLayout()")
                    }
                })

        initializeButtonsListeners()
    }

    private fun initializeButtonsListeners() {
        // The lambda reads the fields at click time, so it plays whatever the spinners last
        // selected.
        findViewById<FloatingActionButton>(R.id.fabplay).setOnClickListener { playChord(selectednote,selectedchordtype) }

    }


    /**
     * Builds the two spinners in code and places them side by side in the ConstraintLayout. The
     * first is pinned to the parent's left edge and the second to its right edge, and each is
     * chained to the other through generated ids.
     */
    private fun createChordsSpinners(){
        val layout = findViewById<View>(R.id.ChordsLayout) as ConstraintLayout


        val spinner1 = Spinner(this)
        val firstspinneradapter = AllNotesArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, getAllNotes())

        spinner1.adapter = firstspinneradapter
        // A generated id is needed so the constraints below can refer to this spinner.
        spinner1.id = View.generateViewId()
        var params1 =ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so this pins the left edge to the parent.
        params1.leftToLeft = 0
        var params2 =ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val secondSpinner = Spinner(this)
        val secondspinnerAdapter = AllChordsTypesArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,ChordType.values())
        secondSpinner.adapter = secondspinnerAdapter
        secondSpinner.id = View.generateViewId()
        params2.leftToRight = spinner1.id
        params2.rightToRight = 0
        secondSpinner.setSelection(0)
        secondSpinner.layoutParams = params2
        // Set only after secondSpinner has its generated id; before that its id is View.NO_ID and
        // the constraint would point nowhere.
        params1.rightToLeft = secondSpinner.id
        spinner1.layoutParams = params1
        spinner1.setSelection(0)
        layout.addView(spinner1)
        layout.addView(secondSpinner)
        // After layout, a Spinner usually reports its starting selection to its listener, so
        // showChord can run for position 0 without a tap.
        spinner1.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long
            ) {
                // Indexes a fresh getAllNotes() result, which matches the adapter only while that
                // function returns the same order on every call.
                selectednote = getAllNotes()[position]
                showChord(selectednote, selectedchordtype)
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }

        secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long
            ) {
                // values() keeps declaration order, matching the adapter's array, so for example
                // position 1 gives Minor.
                selectedchordtype = ChordType.values()[position]
                showChord(selectednote, selectedchordtype)
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }

        val thirdspinner = Spinner(this)
        val itemsspinner3: MutableList<Int> = ArrayList()

        itemsspinner3.add(1)
        itemsspinner3.add(2)
        itemsspinner3.add(3)
        itemsspinner3.add(4)


    }


    /**
     * The keyboard fragment calls this on key presses; it ignores the name and only syncs mute
     * state with the sound preference.
     */
    override fun onNotePressed(name:String) {
        if(SharedPrefHelper.getSoundEnabled()){
            pianokeyboardfragmnet.unmute()} else {
            pianokeyboardfragmnet.mute()
        }
    }



    /**
     * Redraws the staff and keyboard for one chord. An inversion of 1 or less keeps the notes from
     * getNotesFromChord; a larger value replaces them with getInversion's result.
     */
    private fun showChord(noteinfo: noteInfo,chordtype: ChordType, inversion: Int = 1){

        var chordInfo = chordInfo()
        var colorok: Int
        // Sets the treble clef on the note before computing the chord; when called from the
        // spinner listeners, this changes selectednote itself.
        noteinfo.clef = Clef.G
        pentagrammafragmnet.pentagramma.setClef(Clef.G)
        var chordnotes = chordInfo.getNotesFromChord(noteinfo, chordtype)
        if (inversion > 1) {
            chordnotes = chordInfo.getInversion(noteinfo, chordtype, inversion)
        }



        // Clears the staff, pushes its bitmap to the view, and releases all keys so notes from the
        // previous chord do not remain.
        pentagrammafragmnet.pentagramma.clearPentagramma()
        updatePentagrammaView()
        pianokeyboardfragmnet.clear()
        colorok = ContextCompat.getColor(
            this,
            R.color.pentagramma
        )
        // Only the first note of the chord scrolls the keyboard into view
        var focus = true
        for (chordnote in chordnotes) {
            pentagrammafragmnet.pentagramma.drawNote(chordnote, colorok, true)
            pianokeyboardfragmnet.pressKey(chordnote)
            if(focus){
                pianokeyboardfragmnet.moveScrollBarToButton(chordnote)
                focus = false
            }
        }
    }

    /**
     * Computes the same notes as showChord and calls play once per note, in chord order, keyed by
     * each note's button name; the display is left unchanged.
     */
    private fun playChord(noteinfo: noteInfo,chordtype: ChordType, inversion: Int = 1){

        var chordInfo = chordInfo()

        var chordnotes = chordInfo.getNotesFromChord(noteinfo, chordtype)
        if (inversion > 1) {
            chordnotes = chordInfo.getInversion(noteinfo, chordtype, inversion)
        }
        for (chordnote in chordnotes) {
            pianokeyboardfragmnet.soundplayer.play(chordnote.toButtonName())
        }
    }



    /**
     * Copies the staff's current bitmap into the fragment's image view. Staff changes only reach
     * the screen through this call.
     */
    fun updatePentagrammaView(){

        val pentagrammaBitmap = pentagrammafragmnet.pentagramma.get()
        pentagrammafragmnet.pentagrammaView.setImageBitmap(pentagrammaBitmap)
    }

    /**
     * Reapplies the show-notes preference each time the screen returns, so a change made elsewhere
     * takes effect here.
     */
    override fun onResume() {
        super.onResume()

        updatePentagrammaView()
        if(SharedPrefHelper.getShowNotes()){
            pianokeyboardfragmnet.showNotes()
        } else {
            pianokeyboardfragmnet.hideNotes()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
