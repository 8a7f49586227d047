/*
 * Declares the visibility, charge label and seek bar enable attributes as instance binding
 * adapters served through the binding component.
 */
package component.module

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.BindingAdapter

interface IViewBinding {

    @BindingAdapter("isVisible")
    fun setVisibility(view: View, isVisible: Boolean?)

    @BindingAdapter("textCurrent")
    fun setTextCurrent(textView: TextView, current: Int)

    @BindingAdapter("enableSeekbar")
    fun setEnable(seekBar: SeekBar, isEnable: Boolean)
}
