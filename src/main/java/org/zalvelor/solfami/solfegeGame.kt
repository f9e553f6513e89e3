/*
 * Picks random notes for the exercise and checks a pressed button against the current one.
 * selectRandomNote chooses a clef, draws a position in minNotePosition..maxNotePosition and maps
 * it to a note through staffHelper. It redraws while checkRandomNote rejects the result.
 * Preferences decide whether the clef switches and which notes turn sharp. checkNote then compares
 * the lowercase key of current_random_note with a button name.
 */
package org.zalvelor.solfami

import kotlin.random.Random

class solfegeGame {

    public var current_random_note = noteInfo()
    /**
     * Unset until the first selectRandomNote; once it is set, the repeat check is switched on.
     */
    lateinit var previous_random_note:noteInfo
    lateinit var current_random_clef:Clef

    var minNotePosition = -4
    var maxNotePosition = 16

    init {
        setNotesByClef(SharedPrefHelper.getClef())
    }

    /*
    reject a note that is the same as the current one, in the same octave or up to three octaves away
     */
    fun checkRandomNote(newNote: noteInfo):Boolean {
        val newsf = newNote.getStaff()
        val oldsf = current_random_note.getStaff()

        if (newsf == (oldsf - 21)) return false
        if (newsf == (oldsf - 14)) return false
        if (newsf == (oldsf - 7)) return false
        if (newsf == oldsf) return false
        if (newsf == (oldsf + 7)) return false
        if (newsf == (oldsf + 14)) return false
        if (newsf == (oldsf + 21)) return false
        return  true
    }

    fun getRandomStaff():Int{
        val range = maxNotePosition + Math.abs(minNotePosition)
        // nextInt(range + 1) gives 0..range, so the result runs from -|min| to max. With the
        // defaults that is -4..16.
        val newrndStaff = Random.nextInt(range + 1)-Math.abs(minNotePosition)
        LogHelper.log("Random range: (${maxNotePosition}-${minNotePosition}) ${range}" + " random staff: " + newrndStaff)
        return newrndStaff
    }


    fun selectRandomNote(){
       // pick a clef

       val clef = if (SharedPrefHelper.getSwitchClefEnabled()) selectRandomClef()
       else
       {
           SharedPrefHelper.getClef()
       }
       // pick a random note within range of the clef
       LogHelper.log("New random note betwwen ${staffHelper.getNoteInfoFromStaff(minNotePosition, clef)} and ${staffHelper.getNoteInfoFromStaff(maxNotePosition, clef)}")
        var newNote_info = staffHelper.getNoteInfoFromStaff(getRandomStaff(), clef)
        // The first note drawn is kept as is; later ones are redrawn until they pass
        // checkRandomNote against current_random_note.
        if (this::previous_random_note.isInitialized)
        {
            while (!checkRandomNote(newNote_info)) {
                 newNote_info = staffHelper.getNoteInfoFromStaff(getRandomStaff(), clef)
            }
        }
        // see if this note should be sharp
        var ac = Accidental.NATURAL
        // The note turns sharp when its string form appears in the accidentals preference.
        if (SharedPrefHelper.getAccidentals().contains(newNote_info.note.toString()))
            ac = Accidental.SHARP
        setNotesByClef(clef)
        // Clef and octave come from the staff mapping; only the accidental is replaced.
        current_random_note = noteInfo(newNote_info.note, newNote_info.clef, newNote_info.octave, ac)
        LogHelper.log("selectRandomNote: ${current_random_note}")
        previous_random_note = current_random_note
    }

  fun setNotesByClef(clef: Clef){
  }
    fun selectRandomClef():Clef{
        // Shuffling and taking the first entry picks each clef with equal chance, and the choice
        // is kept in current_random_clef.
        val clef = Clef.values().toList().shuffled().first()
        setNotesByClef(clef)
        current_random_clef = clef
        return clef
    }
    fun setNumberOfNotes(numberofnotes: Int){

    // With n notes the range becomes -2n..12+2n, so n = 2 gives the defaults -4..16.
    minNotePosition = 0 - (numberofnotes * 2)
    maxNotePosition = 12 + (numberofnotes * 2)


     }

    fun checkNote(buttonname:String,checkoctave:Boolean=false): Boolean{
        var checknote = current_random_note.toCheckNote()
        var buttontestname = buttonname
        if (!checkoctave){
            // Without the octave check the last character is dropped from both strings, which on
            // the note side is the octave digit; the compare below ignores case.
            checknote = checknote.dropLast(1)
            buttontestname = buttonname.dropLast(1)
        }
        LogHelper.log("checkNote: " + buttontestname +" --> " + checknote + " Clef :" + SharedPrefHelper.getClef())
        return  (checknote.equals(buttontestname, ignoreCase = true))
    }
    }
