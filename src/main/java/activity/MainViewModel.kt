/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package activity

import androidx.lifecycle.ViewModel

class MainViewModel: ViewModel() {
}
