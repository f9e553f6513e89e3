/*
 * Names the two clefs, G and F, set on notes and on the staff.
 */
package org.zalvelor.solfami

enum class Clef {
    G, F;
}
