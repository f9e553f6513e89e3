/*
 * The seven natural notes, each carrying its letter name, Italian solfège syllable and a digit
 * from 1 to 7.
 */
package org.zalvelor.solfami

enum class Note (val uk: String, val it: String, val number: String) {
    C("C", "DO", "1"),
    D("D", "RE", "2"),
    E("E", "MI", "3"),
    F("F", "FA", "4"),
    G("G", "SOL", "5"),
    A("A", "LA", "6"),
    B("B", "SI", "7");

    /**
     * The when covers every Notation, so it needs no else; for example, G with Notation.IT gives
     * "SOL".
     */
    fun getNoteName(notation: Notation): String {
        return when (notation) {
            Notation.UK -> uk
            Notation.IT -> it
            Notation.NUMBER -> number
        }
    }
}
