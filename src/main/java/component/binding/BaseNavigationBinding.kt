package component.binding

import com.google.android.material.navigation.NavigationView
import component.module.INavigationBinding

class BaseNavigationBinding : INavigationBinding {

    /**
     * Despite the parameter name this takes a NavigationView; a new listener replaces any previous
     * one.
     */
    override fun onNavigationItemSelected(bottomNavigation: NavigationView, navigationItemSelectedListener: NavigationView.OnNavigationItemSelectedListener ) {
        bottomNavigation.setNavigationItemSelectedListener(navigationItemSelectedListener)
    }

}
