package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.kickass.R

/**
 * One row per warning text, in the map's key order, which the caller relies on to map a tapped
 * position back to its key.
 */
class BatteryWarningsAdapter(private val warnings: HashMap<Int, String>?) :
    RecyclerView.Adapter<BatteryWarningsAdapter.ViewHolder>() {

    private var onAdapterItemClickListener: ((View) -> Unit)? = null

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setOnAdapterItemClickListener(listener: (View) -> Unit) {
        onAdapterItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_battery_warning, parent, false)
        view.setOnClickListener { onAdapterItemClickListener?.invoke(it) }
        return ViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position n is the nth value in the map's iteration order; each bind walks the values up
        // to it.
        holder.text.text = warnings!!.values.elementAt(position)
    }

    /**
     * A null map shows no rows instead of failing.
     */
    override fun getItemCount(): Int = warnings?.size ?: 0
}
