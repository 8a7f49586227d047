/*
 * Supplies a ViewPager2 with four fragment pages (dashboard, settings, graph and Bluetooth) and
 * creates each one when the pager asks for its position.
 */
package adapter

import activity.fridge.ui.bluetooth.BluetoothFragment
import activity.fridge.ui.dashboard.DashboardFragment
import activity.fridge.ui.graph.GraphFragment
import activity.fridge.ui.setting.SettingFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Any position outside 0 to 3 falls back to the dashboard, and the count of 4 must stay in
     * step with these branches.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DashboardFragment()
            1 -> SettingFragment()
            2 -> GraphFragment()
            3 -> BluetoothFragment()
            else -> DashboardFragment()
        }
    }
}
