/*
 * Sets visibility, a charge state label and seek bar enablement from bound values.
 */
package component.binding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import component.module.IViewBinding

class BaseViewBinding : IViewBinding {

    override fun setVisibility(view: View, isVisible: Boolean?) {
        // Null leaves visibility untouched; false uses GONE, so the view also gives up its layout
        // space.
        isVisible?.let {
            view.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun setTextCurrent(textView: TextView, current: Int) {
        // Only the sign of current picks the label: 5 shows CHARGING, -3 DISCHARGING, 0 STANDBY.
        when {
            current > 0 -> {
                textView.text = "CHARGING"
            }

            current < 0 -> {
                textView.text = "DISCHARGING"
            }

            current == 0 -> {
                textView.text = "STANDBY"
            }
        }
    }

    override fun setEnable(seekBar: SeekBar, isEnable: Boolean) {
        seekBar.isEnabled = isEnable
        seekBar.splitTrack = isEnable
        // mutate() gives this seek bar its own thumb drawable state, so the alpha change affects
        // only this thumb and not others sharing the resource.
        if (isEnable) {
            seekBar.thumb.mutate().alpha = 255
        } else {
            seekBar.thumb.mutate().alpha = 0
        }
    }
}
