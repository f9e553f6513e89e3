/*
 * JVM-only tests of the note, staff and chord rules. They check the round trip between staff
 * positions and notes, the parsing of key tags, chords and inversions built on allNotesOnKeyboard,
 * that getAllNotes gives new objects whatever allNotes holds, and what main prints.
 */
package org.zalvelor.solfami

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test

/** The note, staff and chord rules that the games rest on; these need no Android. */
class NoteRulesTest {

    /**
     * toButtonName() includes the octave, e.g. "fsharp3".
     */
    private fun names(notes: List<noteInfo>) = notes.map { it.toButtonName() }

    @Test
    fun staffPositionsAndNotesMapBothWaysInBothClefs() {
        // From C1, the lowest octave, on the F clef, up to C7 on the G clef.
        for (clef in Clef.values()) {
            for (staff in -9..21) assertEquals("$clef $staff", staff, staffHelper.getNoteInfoFromStaff(staff, clef).getStaff())
        }
        // Staff 0 on the G clef is C4.
        assertEquals("CNATURALFourthG", staffHelper.getNoteInfoFromStaff(0, Clef.G).toString())
        assertEquals("GNATURALSecondF", staffHelper.getNoteInfoFromStaff(2, Clef.F).toString())
        // One step below C4 is B and drops to the third octave.
        assertEquals("BNATURALThirdG", staffHelper.getNoteInfoFromStaff(-1, Clef.G).toString())
    }

    @Test
    fun keyTagsNameTheirNoteOrNothing() {
        val tagged = staffHelper.getNoteInfoFromButtonTag("fsharp3")!!
        assertEquals(Note.F, tagged.note)
        assertEquals(Accidental.SHARP, tagged.accidental)
        assertEquals("fsharp", tagged.toButtonName(false))
        // h is no note letter, so the tag gives null.
        assertNull(staffHelper.getNoteInfoFromButtonTag("hnatural4"))
    }

    @Test
    fun chordsCountSemitonesUpFromTheRootAndCarryTheOctave() {
        val b = noteInfo(Note.B)
        // B4 is keyboard index 11; adding 4 and 7 gives index 15, D#5, and index 18, F#5.
        assertEquals(listOf("bnatural4", "dsharp5", "fsharp5"), names(chordInfo().getNotesFromChord(b, ChordType.Major)))
        val fSharp = noteInfo(Note.F, Clef.F, Octave.Third, Accidental.SHARP)
        val sus4 = chordInfo().getNotesFromChord(fSharp, ChordType.Sus4)
        // F# is found at index 6 (F#4). Index 6 maps F#4 to octave Third + Fourth - Fourth =
        // Third, index 11 maps B4 to B3, and index 13 maps C#5 to C#4.
        assertEquals(listOf("fsharp3", "bnatural3", "csharp4"), names(sus4))
        assertEquals(setOf(Clef.F), sus4.map { it.clef }.toSet())
        val c = noteInfo(Note.C)
        // From C4 at index 0, each chord note's keyboard index equals its semitone offset.
        val semitones = ChordType.values().associateWith { type ->
            chordInfo().getNotesFromChord(c, type).map { n -> allNotesOnKeyboard.indexOfFirst { it.toButtonName() == n.toButtonName() } }
        }
        assertEquals(listOf(0, 3, 6, 10), semitones[ChordType.HalfDiminishedSeventh])
        assertEquals(listOf(0, 4, 8, 10), semitones[ChordType.AugmentedSeventh])
        assertEquals(listOf(0, 2, 7), semitones[ChordType.Sus2])
    }

    @Test
    fun inversionsMoveTheLowestNotesUpAnOctave() {
        val c = noteInfo(Note.C)
        // Inversion 2 moves C up: E4, G4, C5.
        assertEquals(listOf("enatural4", "gnatural4", "cnatural5"), names(chordInfo().getInversion(c, ChordType.Major, 2)))
        // Inversion 3 moves C and E up: G4, C5, E5.
        assertEquals(listOf("gnatural4", "cnatural5", "enatural5"), names(chordInfo().getInversion(c, ChordType.Major, 3)))
    }

    @Test
    fun getAllNotesGivesFreshFourthOctaveNotesInTheOrderOfAllNotes() {
        // A note in allNotes is changed in place to show that getAllNotes ignores its octave.
        allNotes[0].octave = Octave.Second
        val fresh = getAllNotes()
        assertEquals(allNotes.map { it.toButtonName(false) }, fresh.map { it.toButtonName(false) })
        assertEquals(setOf(Octave.Fourth), fresh.map { it.octave }.toSet())
        // Each call builds new objects.
        assertNotSame(getAllNotes()[0], fresh[0])
    }

    @Test
    fun mainPrintsFourStaffLookUps() {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out))
        // finally puts the console back even when main throws.
        try {
            main()
        } finally {
            System.setOut(console)
        }
        // Staff 12 on the G clef is A5, staff 0 on the F clef is E2 and staff -8 is D1. The chord
        // is not printed, and the empty line after the last newline is filtered out.
        assertEquals(listOf("CNATURALFourthG", "ANATURALFifthG", "ENATURALSecondF", "DNATURALFirstF"), out.toString().lines().filter { it.isNotEmpty() })
    }
}
