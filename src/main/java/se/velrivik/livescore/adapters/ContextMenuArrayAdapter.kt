/*
 * Backs a context menu list with a fixed list of strings, inflating one row per item, showing a
 * divider on rows flagged in a string-keyed map and forwarding taps on a row's text to the given
 * item-click listener. Rows are recycled through a ViewTag that caches the text view. The context
 * must be an Activity, since inflation casts it to reach its layout inflater.
 */
package se.velrivik.livescore.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import se.velrivik.livescore.R

class ContextMenuArrayAdapter(
        private val context: Context,
        private val items: List<String>,
        clickListener: AdapterView.OnItemClickListener)
    : BaseAdapter() {

    /**
     * Keyed by item text, so duplicate strings share one flag, and a missing key hides the
     * divider.
     */
    private var dividerMap = hashMapOf<String, Boolean>()
    private var itemClickListener: AdapterView.OnItemClickListener? = null

    init {
        this.itemClickListener = clickListener
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View?
        var holder: ViewTag?

        if (convertView == null) {
            // This a new view we inflate, no recycling here yet
            view = (context as Activity).layoutInflater.inflate(R.layout.context_item, parent, false)
            holder = ViewTag()

            //Get the text view
            holder.text = view!!.findViewById<TextView>(android.R.id.text1)
            view.tag = holder
        } else {
            view = convertView
            // Recycled rows must carry a ViewTag, which only the inflation branch above sets.
            holder = convertView.tag as ViewTag
        }

        // Bind the item text, the optional divider and the click listener
        run {
            val currentListData = getItem(position)
            val textView = holder!!.text
            if (textView != null) {
                textView.text = currentListData
            }

            val divider = view!!.findViewById<View>(R.id.divider)
            // Looked up on every bind because the tag caches only the text view; a row without a
            // divider view is skipped by the safe call.
            divider?.visibility = if (dividerMap[currentListData] == true) View.VISIBLE else View.GONE
            // Clicks are taken on the text view and report the row position with id 0; parent is
            // cast to AdapterView, so it must be one.
            holder.text?.setOnClickListener { v -> itemClickListener?.onItemClick(parent as AdapterView<*>, v, position, 0L) }
        }

        return view!!
    }

    fun setHasDividerMap(hasDividerMap: HashMap<String, Boolean>) {
        // Keeps the caller's map itself, so later changes to it show on the next bind; the adapter
        // is not told to refresh.
        this.dividerMap = hasDividerMap
    }

    class ViewTag {
        var text: TextView? = null
    }
}
