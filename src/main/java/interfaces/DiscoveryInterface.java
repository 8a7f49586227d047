/*
 * Callbacks that report found Bluetooth devices, connection state and whether a search is running.
 */
package interfaces;

import android.bluetooth.BluetoothDevice;

public interface DiscoveryInterface {
    void device(BluetoothDevice device);

    void deviceStatues(boolean connected);

    void deviceCheckSearching(boolean searching);

}
