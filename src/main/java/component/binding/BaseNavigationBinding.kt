/*
 * Routes the navigation item attribute to the view's selection listener setter, so taps on menu
 * items in the NavigationView reach the listener bound in the layout.
 */
package component.binding

import com.google.android.material.navigation.NavigationView
import component.module.INavigationBinding

class BaseNavigationBinding : INavigationBinding {

    /**
     * A new listener replaces any previous one.
     */
    override fun onNavigationItemSelected(navigationView: NavigationView, navigationItemSelectedListener: NavigationView.OnNavigationItemSelectedListener ) {
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener)
    }

}
