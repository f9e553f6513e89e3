/*
 * Lists 26 key signatures, thirteen major and thirteen minor, with both F sharp and G flat given
 * in each mode.
 */
package org.zalvelor.solfami

enum class KeySignature {
    C_MAJOR,
    G_MAJOR,
    D_MAJOR,
    A_MAJOR,
    E_MAJOR,
    B_MAJOR,
    F_SHARP_MAJOR,
    G_FLAT_MAJOR,
    D_FLAT_MAJOR,
    A_FLAT_MAJOR,
    E_FLAT_MAJOR,
    B_FLAT_MAJOR,
    F_MAJOR,
    C_MINOR,
    G_MINOR,
    D_MINOR,
    A_MINOR,
    E_MINOR,
    B_MINOR,
    F_SHARP_MINOR,
    G_FLAT_MINOR,
    D_FLAT_MINOR,
    A_FLAT_MINOR,
    E_FLAT_MINOR,
    B_FLAT_MINOR,
    F_MINOR
}
