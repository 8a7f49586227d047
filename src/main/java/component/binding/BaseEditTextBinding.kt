/*
 * Attaches and detaches text watchers on an EditText for the two text listener attributes; a null
 * watcher is ignored, and removal only takes effect for the same watcher instance that was added.
 */
package component.binding

import android.text.TextWatcher
import android.widget.EditText
import component.module.IEditTextBinding

class BaseEditTextBinding : IEditTextBinding {

    override fun onAddTextChangedListener(editText: EditText, textWatcher: TextWatcher?) {
        textWatcher?.let{
            editText.addTextChangedListener(it)
        }
    }

    override fun onRemoveTextChangedListener(editText: EditText, textWatcher: TextWatcher?) {
        textWatcher?.let{
            editText.removeTextChangedListener(it)
        }
    }
}
