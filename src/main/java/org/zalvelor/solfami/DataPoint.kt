/*
 * Immutable value holding an integer x and y with a text label.
 */
package org.zalvelor.solfami

data class DataPoint(val xVal: Int, val yVal: Int, val label: String)
