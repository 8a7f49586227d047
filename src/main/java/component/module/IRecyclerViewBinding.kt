/*
 * Declares the adapter attribute for RecyclerView; the view holder type is left generic so any
 * adapter fits.
 */
package component.module

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

interface IRecyclerViewBinding {
    @BindingAdapter("adapter")
    fun <VH: RecyclerView.ViewHolder> setAdapter(recyclerView: RecyclerView, adapter : RecyclerView.Adapter<VH>?)
}
