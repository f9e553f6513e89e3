/*
 * Lists the three accidentals, each carrying its printable text.
 */
package org.zalvelor.solfami

enum class Accidental(val printable: String) {
    NATURAL(""), FLAT("b"), SHARP("#");

    fun getPrintableName(): String {
        return printable
    }
}
