/*
 * Supplies the four pages of a ViewPager2 from a FragmentActivity: the adapter reports a fixed
 * count of four and builds a new fragment for each page index when the pager asks for it.
 */
package activity.fridge.ui

import activity.fridge.ui.bluetooth.BluetoothFragment
import activity.fridge.ui.dashboard.DashboardFragment
import activity.fridge.ui.graph.GraphFragment
import activity.fridge.ui.setting.SettingFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DashboardStateAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Must stay in step with the cases in createFragment, or pages will show the fallback.
     */
    override fun getItemCount(): Int {
        return 4
    }
    /**
     * Indexes 0 to 3 map to dashboard, setting, graph and Bluetooth; any other index falls back to
     * a new DashboardFragment.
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
