/*
 * Sets the bound adapter on a RecyclerView; a null adapter clears the current one, leaving the
 * list empty.
 */
package component.binding

import androidx.recyclerview.widget.RecyclerView
import component.module.IRecyclerViewBinding

class BaseRecyclerViewBinding : IRecyclerViewBinding {

    override fun <VH : RecyclerView.ViewHolder> setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<VH>?) {
        recyclerView.adapter = adapter
    }
}
