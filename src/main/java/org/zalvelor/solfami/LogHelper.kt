package org.zalvelor.solfami

import android.util.Log

/**
 * Writes the app's debug messages to the Android log under the tag "Solfami".
 */
object LogHelper {
    fun log(message: String) {
        Log.d("Solfami", message)
    }
}
