/*
 * Converts staff positions and button tags into noteInfo values; solfegeGame uses
 * getNoteInfoFromStaff to turn a random position into a note.
 */
package org.zalvelor.solfami

object staffHelper {


    fun getNoteInfoFromStaff(onStaffNumber: Int, clef: Clef): noteInfo {
        var referencePosn_Low = 0
        var position = 0
        var octavePosition = 3
        when(clef){
            Clef.G -> {referencePosn_Low = 0}
            Clef.F ->  {referencePosn_Low = -12}
        }
        val MIDCLEF_DIATONIC_OCTAVE = 7

        // Three octaves (21) are added first. G clef position 0 gives note ordinal 0 and octave
        // index 3; F clef position 0 gives (21 - 12) % 7 = 2 and octave index 1.
        position = ((MIDCLEF_DIATONIC_OCTAVE*octavePosition) + onStaffNumber + referencePosn_Low) % MIDCLEF_DIATONIC_OCTAVE
        // Kotlin's % keeps the sign of the left side, so a negative remainder is wrapped into
        // 0..6.
        if (position < 0) position = MIDCLEF_DIATONIC_OCTAVE + position

        octavePosition = ((MIDCLEF_DIATONIC_OCTAVE*3) + onStaffNumber + referencePosn_Low) / MIDCLEF_DIATONIC_OCTAVE

        return noteInfo(Note.values()[position], clef, Octave.values()[octavePosition])

    }
    fun getNoteInfoFromButtonTag(buttontag:String)  : noteInfo? {

        var ac = Accidental.NATURAL
        var note:Note
        var octave = Octave.Fourth
        val notestr = buttontag.first().toString().uppercase()
        val octchar = buttontag.last()

        // The first letter names the note, "sharp" anywhere makes it sharp and a final '2' picks
        // Octave.Fifth; an empty tag throws before the try.
        if (buttontag.contains(("sharp"))) ac = Accidental.SHARP
        if (octchar == '2') octave= Octave.Fifth

        return (try  {
            note = Note.valueOf(notestr)
            noteInfo(note  , octave = octave,accidental = ac)
        }
        catch (e:IllegalArgumentException) {
            // Note.valueOf throws for an unknown letter, which becomes null here.
            null
        }
        )

    }

    // index of the first entry in getAllNotes() with this note
    fun getNaturalFromAllNoteOrdinal(note: Note): Int {
        var index = 0
        for (nnote in getAllNotes()){
            // If no entry matches, the result is the list's size.
            if (nnote.note != note) index++ else break
        }
        return index
    }


    }
