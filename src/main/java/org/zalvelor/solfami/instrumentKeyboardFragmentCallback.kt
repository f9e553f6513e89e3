/*
 * Lets a listener receive the name of each pressed keyboard note.
 */
package org.zalvelor.solfami

interface instrumentKeyboardFragmentCallback {
    fun onNotePressed(name: String)
}
