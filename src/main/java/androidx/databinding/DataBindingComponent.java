/*
 * Declares five getters, each returning one binding object from component.module, so one component
 * instance can hand all five out together.
 */
package androidx.databinding;

import component.module.IEditTextBinding;
import component.module.IImageViewBinding;
import component.module.INavigationBinding;
import component.module.IRecyclerViewBinding;
import component.module.IViewBinding;

public interface DataBindingComponent {
    IEditTextBinding getIEditTextBinding();
    IImageViewBinding getIImageViewBinding();
    INavigationBinding getINavigationBinding();
    IRecyclerViewBinding getIRecyclerViewBinding();
    IViewBinding getIViewBinding();
}
