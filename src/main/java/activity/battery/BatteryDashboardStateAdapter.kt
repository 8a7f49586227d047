/*
 * Supplies the four battery pages to a ViewPager2 and creates a new fragment whenever the pager
 * asks for a position.
 */
package activity.battery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BatteryDashboardStateAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0..3 fall back to a new dashboard fragment.
        return when (position) {
            0 -> BatteryDashboardFragment()
            1 -> BatterySettingFragment()
            2 -> BatteryInfoFragment()
            3 -> BatteryBluetoothFragment()
            else -> BatteryDashboardFragment()
        }
    }
}
