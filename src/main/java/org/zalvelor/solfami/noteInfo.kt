/*
 * Holds one note's letter, clef, octave and accidental and turns them into a staff position and
 * into strings. getStaff produces the numbering that staffHelper.getNoteInfoFromStaff reads, and
 * toCheckNote builds the key that solfegeGame.checkNote compares with a button name.
 */
package org.zalvelor.solfami

class noteInfo(
    val note: Note = Note.C,
    var clef: Clef = Clef.G,
    var octave: Octave = Octave.Fourth,
    val accidental: Accidental = Accidental.NATURAL
) {
    companion object {
        // Lets callers pass null for a clef, octave or accidental to take the default above.
        operator fun invoke(note: Note, clef: Clef?, octave: Octave?, accidental: Accidental? = null) =
            noteInfo(note, clef ?: Clef.G, octave ?: Octave.Fourth, accidental ?: Accidental.NATURAL)
    }

    /*
    to get staff position from note info
     */
    fun getStaff(): Int {
        var referencePosition=0
        var position = note.ordinal
        val notesPerOctave = Note.values().size
        when (clef){
           // Each octave step moves the position by the number of Note values, so octave ordinal 3
           // in the G clef gives just the note's ordinal.
           Clef.G ->  { referencePosition = position + (notesPerOctave) * ((octave.ordinal)-3) }
           // The F clef counts from octave ordinal 2 and adds 5, so ordinal 2 gives the note
           // ordinal plus 5.
           Clef.F ->  { referencePosition = position + (notesPerOctave) * ((octave.ordinal)-2) + 5 }
        }
        return referencePosition
    }

    fun toButtonName(withoctave:Boolean=true): String{
        val acstr = accidental.toString().lowercase()
        // Octave ordinals start at 0, so ordinal 3 is written as 4.
        val octnum = (octave.ordinal + 1)
        if (withoctave)
            return(note.toString().lowercase() + acstr + octnum)
        else
            return(note.toString().lowercase() + acstr)
    }
    fun toCheckNote(): String{
        val acstr = accidental.toString().lowercase()
        val octnum = (octave.ordinal + 1)
        return(note.toString().lowercase() + acstr + octnum)
    }

    fun toButtonText(notation: Notation): String{
        val acstr = accidental.getPrintableName().lowercase()
        return(note.getNoteName(notation) + acstr)
    }

    fun compare(second:noteInfo):Boolean{
        // Octave and clef are ignored.
        return (note == second.note) and (accidental == second.accidental)
    }
    override fun toString(): String {
         return  ("" + note + accidental + octave + clef)
    }
}
