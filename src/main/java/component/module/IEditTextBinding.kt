/*
 * Declares the two text watcher attributes as instance binding adapters, so data binding fetches
 * their implementation through the binding component.
 */
package component.module

import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter

interface IEditTextBinding {
    @BindingAdapter("onAddTextChangedListener")
    fun onAddTextChangedListener(editText: EditText, textWatcher: TextWatcher?)

    @BindingAdapter("onRemoveTextChangedListener")
    fun onRemoveTextChangedListener(editText: EditText, textWatcher: TextWatcher?)
}
