/*
 * Shows a two-button alert from the popup_alert_box layout, sized to six sevenths of the screen
 * width, and reports which button closed it through an optional OnButtonClicked listener. With the
 * one-argument constructor the buttons only dismiss the dialog.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.com.kickass.R;

import javax.annotation.Nullable;

public class CustomAlertDialog {

    Context myContext = null;
    OnButtonClicked mListener = null;

    public CustomAlertDialog(Context context, OnButtonClicked listener) {
        this.myContext = context;
        this.mListener = listener;
    }

    public CustomAlertDialog(Context context) {
        this.myContext = context;
    }

    public void showAlert(String title, String message, Boolean visibility,
                          @Nullable String leftLabel,
                          @Nullable String rightLabel) {
        final Dialog dialog = new Dialog(myContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_alert_box);

        int width = myContext.getResources().getDisplayMetrics().widthPixels;
        // Integer division: on a 1080-pixel-wide screen, 6 * 1080 / 7 gives 925 pixels, and the
        // height wraps the content.
        dialog.getWindow().setLayout(6 * width / 7, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView messageLabel = dialog.findViewById(R.id.tvMessage);
        TextView titleLabel = dialog.findViewById(R.id.tvTitle);
        messageLabel.setText(message);
        if (title.isEmpty() == false)
            titleLabel.setText(title);

        dialog.show();

        Button buttonNegative = dialog.findViewById(R.id.button_negative);
        Button buttonPositive = dialog.findViewById(R.id.button_positive);
        // leftLabel goes on the positive button and rightLabel on the negative one, and a null
        // label keeps the layout's text.
        if (leftLabel != null) buttonPositive.setText(leftLabel);
        if (rightLabel != null) buttonNegative.setText(rightLabel);

        // Each handler dismisses the dialog before calling the listener.
        buttonNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) mListener.onNegativeClicked();
        });
        // visibility is unboxed here, so it must not be null. False hides the negative button and
        // replaces any leftLabel with R.string.okay.
        if (!visibility) {
            buttonNegative.setVisibility(View.GONE);
            buttonPositive.setText(R.string.okay);
        }
        buttonPositive.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) mListener.onPositiveClicked();
        });
    }

    public interface OnButtonClicked {
        void onNegativeClicked();

        void onPositiveClicked();
    }
}
