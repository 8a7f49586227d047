/*
 * ViewModel that lazily creates one LiveData list of BLE scan results and hands that same instance
 * to every caller, so all observers share it.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.polidea.rxandroidble.scan.ScanResult;

import java.util.Comparator;
import java.util.List;

public class MainViewModel extends ViewModel {
    /**
     * Orders scan results by their MAC address strings using String.compareTo, which compares them
     * lexicographically and is case-sensitive.
     */
    private static final Comparator<ScanResult> SORTING_COMPARATOR = (first, second) -> first.getBleDevice().getMacAddress().compareTo(second.getBleDevice().getMacAddress());//Mac Id Sorting
    private MutableLiveData<List<ScanResult>> scanResults;
    
    public LiveData<List<ScanResult>> getscandata(ScanResult result) {
        // Only the first call uses its argument; later calls return the existing LiveData and
        // ignore the result passed in.
        if (scanResults == null) {
            scanResults = new MutableLiveData<List<ScanResult>>();
            loadScanResults(result);
        }
        return scanResults;
    }
    
    private void loadScanResults(ScanResult result) {
        
    }
}
