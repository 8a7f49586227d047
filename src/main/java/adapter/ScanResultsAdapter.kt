package adapter

import activity.AnotherComparator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.kickass.R
import model.DeviceInfo

/**
 * Shows the list it is given, kept by reference: the battery tab changes it and then notifies,
 * the launcher and the fridge tab add through addScanResult.
 * A tap hands the row's view to the listener, which looks up the position itself.
 */
class ScanResultsAdapter(private val data: ArrayList<DeviceInfo>) :
    RecyclerView.Adapter<ScanResultsAdapter.ViewHolder>() {

    private var onAdapterItemClickListener: ((View) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.row_scan_tv_name)
        val address: TextView = itemView.findViewById(R.id.row_scan_tv_address)
    }

    fun clearScanResults() {
        data.clear()
        // The whole list changed, so there is no finer notification to send.
        notifyDataSetChanged()
    }

    /** Adds a device's row, or replaces it when the device is seen again, and keeps the order. */
    fun addScanResult(info: DeviceInfo) {
        // Rows are matched by the scanned device, so a repeat sighting replaces the row, with its
        // fresh scan result.
        val index = data.indexOfFirst { it.scanResult.bleDevice == info.scanResult.bleDevice }
        if (index >= 0) data[index] = info else data.add(info)
        // Every add re-sorts, so a row's position can change between adds.
        data.sortWith(AnotherComparator())
        notifyDataSetChanged()
    }

    /**
     * The position must be in range; anything else throws.
     */
    fun getItemAtPosition(position: Int): DeviceInfo = data[position]

    fun setOnAdapterItemClickListener(listener: (View) -> Unit) {
        onAdapterItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_scan_result, parent, false)
        view.setOnClickListener { onAdapterItemClickListener?.invoke(it) }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = data[position].deviceName
        holder.address.text = data[position].deviceAddress
    }

    override fun getItemCount(): Int = data.size
}
