/*
 * Receives MIDI bytes through onSend and writes verbose log lines under the tag Solfami.
 */
package org.zalvelor.solfami

import android.media.midi.MidiReceiver
import android.util.Log
import java.io.IOException

class MidiFramer : MidiReceiver() {
    @Throws(IOException::class)
    override fun onSend(data: ByteArray, offset: Int, count: Int, timestamp: Long) {
        // data.size counts the whole buffer, while the delivered bytes are the count bytes
        // starting at offset.
        Log.v("Solfami", "onSend strData:$data length:${data.size}")
        val sb = StringBuffer()
        for(b in data)
        {

        }
        Log.v("Solfami", "onSend sb:$sb")
    }

}
