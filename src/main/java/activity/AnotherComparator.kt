/*
 * Sorts devices by name without regard to case; if either device is null, the pair counts as
 * equal.
 */
package activity

import model.DeviceInfo

class AnotherComparator : Comparator<DeviceInfo> {
    override fun compare(o1: DeviceInfo?, o2: DeviceInfo?): Int {
        if (o1 != null && o2 !=null) {
            return o1.deviceName.lowercase().compareTo(o2.deviceName.lowercase())
        }

        return 0
    }
}
