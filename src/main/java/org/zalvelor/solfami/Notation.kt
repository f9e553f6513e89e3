/*
 * Chooses which of a Note's three names getNoteName returns: letter, Italian syllable or
 * scale-degree digit.
 */
package org.zalvelor.solfami

enum class Notation {
    UK,
    IT,
    NUMBER
}
