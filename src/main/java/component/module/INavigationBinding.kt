/*
 * Declares the onNavItemSelected attribute, whose value must be a navigation item selection
 * listener, as an instance binding adapter.
 */
package component.module

import androidx.databinding.BindingAdapter
import com.google.android.material.navigation.NavigationView

interface INavigationBinding {

    @BindingAdapter("onNavItemSelected")
    fun onNavigationItemSelected(navigationView: NavigationView,
                                 navigationItemSelectedListener: NavigationView.OnNavigationItemSelectedListener)
}
