/*
 * Feeds chord types to a spinner, creating a new plain TextView on every call for both the closed
 * view and each dropdown row. Each label comes from the chord type's printable name in the
 * notation currently read from shared preferences.
 */
package org.zalvelor.solfami

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class AllChordsTypesArrayAdapter(context: Context, resource: Int, private val objects: Array<ChordType>
) :
    ArrayAdapter<ChordType>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val v = TextView(context)
        if (item != null) {
            // The stored notation string must match a Notation constant name exactly; valueOf
            // throws on any other value, and the !! throws if getNotation returns null.
            v.text = item.getPrintableName(Notation.valueOf(SharedPrefHelper.getNotation()!!))
        }
        return v
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val v = TextView(context)
        if (item != null) {
            v.text = item.getPrintableName(Notation.valueOf(SharedPrefHelper.getNotation()!!))
        }
        return v
    }
}
