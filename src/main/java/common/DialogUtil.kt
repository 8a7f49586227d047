package common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.com.kickass.R
import kotlin.jvm.JvmStatic

/**
 *	Dialog Util
 */
object DialogUtil {
    const val TAG = "Dialog"

    const val DIALOG_TAG_DELETE_BRACKET = "DIALOG_TAG_DELETE_BRACKET"
    const val DIALOG_TAG_BRACKET_NAME_EMPTY = "DIALOG_TAG_BRACKET_NAME_EMPTY"
    const val DIALOG_TAG_LOGOUT = "DIALOG_TAG_LOGOUT"

    interface DialogClickListener {
        fun onPositiveClicked(dialogTag: String)

        fun onNegativeClicked(dialogTag: String)
    }

    /**
     * One loading dialog is shared by showLoading and showLoadingGraph, so whichever creates it
     * first keeps its layout until hideLoading clears it, or until its activity is destroyed and
     * the next show call makes a new one.
     */
    private var mLoadingDialog: Dialog? = null
    /**
     *	@param (Context)
     *  @Return
     *
     *  @Process
     *      로딩 Dialog shows
     */
    @JvmStatic
    fun showLoading(context: Context?) {
        try {
            if (mLoadingDialog == null || mLoadingDialog!!.ownerActivity?.isDestroyed == true) {
                // A null context throws here; the exception is logged and no dialog is shown.
                mLoadingDialog = Dialog(context!!)
                (context as? Activity)?.let { mLoadingDialog!!.setOwnerActivity(it) }
                mLoadingDialog!!.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )

                // The title feature has to be requested before setContentView, or the framework
                // throws.
                mLoadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                mLoadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                mLoadingDialog!!.setContentView(R.layout.dialog_loading)
                mLoadingDialog!!.setCancelable(false)
            }

            // Repeated calls while the dialog is showing do nothing, so there is never a second
            // dialog on top.
            if (mLoadingDialog!!.isShowing.not()) {
                mLoadingDialog!!.show()
            }
        } catch (e: Exception) {
            Log.e(TAG, "== Error show Loading", e)
        }
    }

    fun showLoadingGraph(context: Context?) {
        try {
            if (mLoadingDialog == null || mLoadingDialog!!.ownerActivity?.isDestroyed == true) {
                // Unlike showLoading, this one keeps the window's normal flags and title setting.
                mLoadingDialog = Dialog(context!!)
                (context as? Activity)?.let { mLoadingDialog!!.setOwnerActivity(it) }
                mLoadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                mLoadingDialog!!.setContentView(R.layout.dialog_loading_graph)
                mLoadingDialog!!.setCancelable(false)
            }

            if (mLoadingDialog!!.isShowing.not()) {
                mLoadingDialog!!.show()
            }
        } catch (e: Exception) {
            Log.e(TAG, "== Error show Loading", e)
        }
    }

    @JvmStatic
    fun showText(context: Context?) {
        try {
            // This needs a loading dialog whose layout contains txtPgBar; if there is none, the
            // error is logged and nothing changes.
            val textView = mLoadingDialog!!.findViewById<TextView>(R.id.txtPgBar)
            textView.text = "Loading Graph Data..Please wait for 30 Seconds"

        } catch (e: Exception) {
            Log.e(TAG, "== Error show Loading", e)
        }
    }

    /**
     *	@param
     *  @Return
     *
     *  @Process
     *      로딩 Dialog hide
     */
    @JvmStatic
    fun hideLoading() {
        try {
            // The reference is cleared only when the dialog is showing, so a dialog that was
            // created but never shown is reused by the next show call. The window of a dialog
            // whose activity was destroyed went with it, so that dialog is only let go.
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                if (mLoadingDialog!!.ownerActivity?.isDestroyed != true) mLoadingDialog!!.dismiss()
                mLoadingDialog = null
            }
        } catch (e: Exception) {
            Log.e(TAG, "== Error hideLoading", e)
        }
    }


    @JvmStatic
    fun makeDialog(layoutResId: Int, aContext: Context?, cancel: Boolean, visibility: Boolean): Dialog {
        val dialog = Dialog(aContext!!)

        val window: Window = dialog.window!!
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_common)

        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        // Clears only the dim-behind bit, so the screen behind stays undimmed and all other flags
        // stay as they were.
        layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = layoutParams

        // Hide dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(layoutResId)
        // The size is set after setContentView, so the content gets full width and only the height
        // it needs.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(cancel)

        // Every layout passed in must contain btn_okay, or the visibility call throws.
        val btnOkay = dialog.findViewById<Button>(R.id.btn_okay)
        if (visibility){
            btnOkay.visibility = View.VISIBLE
        } else {
            btnOkay.visibility = View.GONE
        }

        // The okay button only closes the dialog; callers add any other action themselves.
        btnOkay.setOnClickListener { dialog.dismiss() }

        return dialog
    }

}
