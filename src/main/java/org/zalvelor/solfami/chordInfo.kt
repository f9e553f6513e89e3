package org.zalvelor.solfami

/**
 * Builds the notes of a chord by counting semitones up allNotesOnKeyboard from the root.
 */
class chordInfo {

    private fun getSemitones(chordtype: ChordType): List<Int> {
        return when (chordtype) {
            ChordType.Major -> listOf(0, 4, 7)
            ChordType.Minor -> listOf(0, 3, 7)
            ChordType.Diminished -> listOf(0, 3, 6)
            ChordType.Augmented -> listOf(0, 4, 8)
            ChordType.Dominant -> listOf(0, 4, 7, 10)
            ChordType.MajorSeventh -> listOf(0, 4, 7, 11)
            ChordType.MinorSeventh -> listOf(0, 3, 7, 10)
            ChordType.DiminishedSeventh -> listOf(0, 3, 6, 9)
            ChordType.HalfDiminishedSeventh -> listOf(0, 3, 6, 10)
            ChordType.AugmentedSeventh -> listOf(0, 4, 8, 10)
            ChordType.Sus2 -> listOf(0, 2, 7)
            ChordType.Sus4 -> listOf(0, 5, 7)
        }
    }

    /**
     * The root and then the chord's notes upward, in the root's clef, starting in the root's octave.
     */
    fun getNotesFromChord(noteinfo: noteInfo, chordtype: ChordType): List<noteInfo> {
        val rootIndex = allNotesOnKeyboard.indexOfFirst { it.compare(noteinfo) }
        return getSemitones(chordtype).map {
            val keyboardNote = allNotesOnKeyboard[rootIndex + it]
            // allNotesOnKeyboard starts in the fourth octave, so its octave above that is carried over.
            val octave = Octave.values()[noteinfo.octave.ordinal + keyboardNote.octave.ordinal - Octave.Fourth.ordinal]
            noteInfo(keyboardNote.note, noteinfo.clef, octave, keyboardNote.accidental)
        }
    }

    /**
     * Inversion n moves the lowest n - 1 notes up an octave, so the notes stay in rising order.
     */
    fun getInversion(noteinfo: noteInfo, chordtype: ChordType, inversion: Int): List<noteInfo> {
        val notes = getNotesFromChord(noteinfo, chordtype)
        val moved = notes.take(inversion - 1).map {
            noteInfo(it.note, it.clef, Octave.values()[it.octave.ordinal + 1], it.accidental)
        }
        return notes.drop(inversion - 1) + moved
    }
}
