/*
 * Defines the selectable chord types, each holding one label per notation: English, Italian and
 * number. In every constant the number label is the same text as the English one. Declaration
 * order matters, since the chords screen maps spinner positions through values().
 */
package org.zalvelor.solfami

enum class ChordType(val uk: String, val it: String, val number: String) {
    Major("Major", "Maggiore", "Major"),
    Minor("Minor", "Minore", "Minor"),
    Diminished("Diminished", "Diminuito", "Diminished"),
    Augmented("Augmented", "Aumentato", "Augmented"),
    Dominant("Dominant", "Settima Dominante", "Dominant"),
    MajorSeventh("Major Seventh", "Maggiore Settima", "Major Seventh"),
    MinorSeventh("Minor Seventh", "Minore settima", "Minor Seventh"),
    DiminishedSeventh("Diminished Seventh", "Siminuito settima", "Diminished Seventh"),
    HalfDiminishedSeventh("Half Diminished Seventh", "Semi diminuito settima", "Half Diminished Seventh"),
    AugmentedSeventh("Augmented Seventh", "Aumentato settima", "Augmented Seventh"),
    Sus2("Sus2", "Sus2", "Sus2"),
    Sus4("Sus4", "Sus4", "Sus4");

    /**
     * The when is an expression, so it must cover every Notation constant; adding a notation means
     * adding a branch here before it compiles.
     */
    fun getPrintableName(notation: Notation): String {
        return when(notation){
            Notation.UK -> uk
            Notation.IT -> it
            Notation.NUMBER -> number
        }
    }

}
