/*
 * Supplies data binding with the objects that hold its instance binding adapters: each getter
 * answers one adapter interface from component.module with its implementation from
 * component.binding. Generated binding code calls these getters when it applies the matching
 * layout attributes. Every call builds a new adapter object, so the adapters share no state.
 */
package component

import androidx.databinding.DataBindingComponent
import component.binding.BaseEditTextBinding
import component.binding.BaseImageViewBinding
import component.binding.BaseNavigationBinding
import component.binding.BaseRecyclerViewBinding
import component.binding.BaseViewBinding
import component.module.IEditTextBinding
import component.module.IImageViewBinding
import component.module.INavigationBinding
import component.module.IRecyclerViewBinding
import component.module.IViewBinding

class BaseDataBindingComponent : DataBindingComponent {

    override fun getIImageViewBinding(): IImageViewBinding {
        return BaseImageViewBinding()
    }

    override fun getIRecyclerViewBinding(): IRecyclerViewBinding {
        return BaseRecyclerViewBinding()
    }

    override fun getIEditTextBinding(): IEditTextBinding {
        return BaseEditTextBinding()
    }

    override fun getIViewBinding(): IViewBinding {
        return BaseViewBinding()
    }

    override fun getINavigationBinding(): INavigationBinding {
        return BaseNavigationBinding()
    }
}
