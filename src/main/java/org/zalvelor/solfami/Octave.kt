/*
 * Eight octave names in declaration order, so ordinals run from 0 for First to 7 for Eight.
 */
package org.zalvelor.solfami

enum class Octave {
    First,
    Second,
    Third,
    Fourth,
    Fifth,
    Sixth,
    Seventh,
    Eight
}
