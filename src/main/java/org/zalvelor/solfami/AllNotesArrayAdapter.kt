/*
 * Feeds noteInfo items to a spinner, creating a new plain TextView on every call for both the
 * closed view and each dropdown row. Each label is the note's button text in the notation read
 * from shared preferences.
 */
package org.zalvelor.solfami

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class AllNotesArrayAdapter(context: Context, resource: Int, private val objects: List<noteInfo>
) :
    ArrayAdapter<noteInfo>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val v = TextView(context)
        if (item != null) {
            // valueOf throws unless the stored string names a Notation constant, and the !! throws
            // when getNotation returns null.
            v.text = item.toButtonText(Notation.valueOf(SharedPrefHelper.getNotation()!!))
        }
        return v
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val v = TextView(context)
        if (item != null) {
            v.text = item.toButtonText(Notation.valueOf(SharedPrefHelper.getNotation()!!))
        }
        return v
    }
}
