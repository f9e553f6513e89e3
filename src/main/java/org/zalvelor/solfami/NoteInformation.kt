/*
 * Keeps the app's shared note tables: a 12-entry chromatic list with no clef or octave, a function
 * that copies that list into the G clef and fourth octave, and a 24-entry two-octave list. A
 * top-level main serves as a JVM entry point that prints a few staff lookups.
 */
package org.zalvelor.solfami

/**
 * One octave of pitch classes from C to B, with black keys written only as sharps, never flats,
 * and clef and octave left null.
 */
val allNotes : List<noteInfo> = listOf(
        noteInfo(Note.C,null,null,null),
        noteInfo(Note.C,null,null,Accidental.SHARP),
        noteInfo(Note.D,null,null,null),
        noteInfo(Note.D,null,null,Accidental.SHARP),
        noteInfo(Note.E,null,null,null),
        noteInfo(Note.F,null,null,null),
        noteInfo(Note.F,null,null,Accidental.SHARP),
        noteInfo(Note.G,null,null,null),
        noteInfo(Note.G,null,null,Accidental.SHARP),
        noteInfo(Note.A,null,null,null),
        noteInfo(Note.A,null,null,Accidental.SHARP),
        noteInfo(Note.B,null,null,null)
)
/**
 * New notes in the order of allNotes, in the fourth octave, so that octaves written into allNotes do not
 * reach them. Its JVM name differs because allNotes' getter is getAllNotes already.
 */
@JvmName("getNewAllNotes")
fun getAllNotes(): List<noteInfo> = allNotes.map { noteInfo(it.note, Clef.G, Octave.Fourth, it.accidental) }

/**
 * Runs from C in the fourth octave to B in the fifth; indices 0 to 11 are in the fourth octave, so
 * index 13 is C sharp in the fifth.
 */
val allNotesOnKeyboard : List<noteInfo> = listOf(
    noteInfo(Note.C,null, Octave.Fourth),
    noteInfo(Note.C,null, Octave.Fourth,Accidental.SHARP),
    noteInfo(Note.D,null, Octave.Fourth),
    noteInfo(Note.D,null, Octave.Fourth,Accidental.SHARP),
    noteInfo(Note.E,null, Octave.Fourth),
    noteInfo(Note.F,null, Octave.Fourth),
    noteInfo(Note.F,null, Octave.Fourth,Accidental.SHARP),
    noteInfo(Note.G,null, Octave.Fourth),
    noteInfo(Note.G,null, Octave.Fourth,Accidental.SHARP),
    noteInfo(Note.A,null, Octave.Fourth),
    noteInfo(Note.A,null, Octave.Fourth,Accidental.SHARP),
    noteInfo(Note.B,null, Octave.Fourth),
    noteInfo(Note.C,null, Octave.Fifth),
    noteInfo(Note.C,null, Octave.Fifth,Accidental.SHARP),
    noteInfo(Note.D,null, Octave.Fifth),
    noteInfo(Note.D,null, Octave.Fifth,Accidental.SHARP),
    noteInfo(Note.E,null, Octave.Fifth),
    noteInfo(Note.F,null, Octave.Fifth),
    noteInfo(Note.F,null, Octave.Fifth,Accidental.SHARP),
    noteInfo(Note.G,null, Octave.Fifth),
    noteInfo(Note.G,null, Octave.Fifth,Accidental.SHARP),
    noteInfo(Note.A,null, Octave.Fifth),
    noteInfo(Note.A,null, Octave.Fifth,Accidental.SHARP),
    noteInfo(Note.B,null, Octave.Fifth),
)

fun main() {
    // Staff positions 0 and 12 are looked up under the G clef, then 0 and -8 under the F clef.
    println(staffHelper.getNoteInfoFromStaff(0, Clef.G).toString())
    println(staffHelper.getNoteInfoFromStaff(12, Clef.G).toString())
    println(staffHelper.getNoteInfoFromStaff(0, Clef.F).toString())
    println(staffHelper.getNoteInfoFromStaff(-8, Clef.F).toString())
    chordInfo().getNotesFromChord(noteInfo(Note.F,null,null,Accidental.SHARP),ChordType.Sus4)
}
