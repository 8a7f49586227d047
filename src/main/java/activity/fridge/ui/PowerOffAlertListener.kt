package activity.fridge.ui

import common.CustomAlertDialog
import common.MyApp

/**
 * Confirmation handler of the power-off alert: marks which bin to switch and writes the power command.
 */
internal class PowerOffAlertListener(
    private val bin: String,
    private val activity: BottomActivity
) : CustomAlertDialog.OnButtonClicked {
    override fun onPositiveClicked() {
        // Any value other than "LEFT_BIN" selects "02", so an unknown bin name switches the second
        // bin.
        if (bin == "LEFT_BIN") {
            MyApp.getInstance().checkBinONOFF = "01"
        } else {
            MyApp.getInstance().checkBinONOFF = "02"
        }
        // Reads checkBinONOFF set just above, so it must stay after the assignment.
        activity.writeDataBinPower()
    }

    /**
     * Cancel does nothing; no command is written.
     */
    override fun onNegativeClicked() {}
}
