/*
 * Shows a title, a message and up to two buttons in a DialogFragment whose contents come from an
 * argument bundle built by newInstance. The host context must implement IFragmentListener, which
 * onAttach stores. Each visible button reports through it whether the left (ok) button was
 * pressed, along with the secondary flag from the bundle. onResume sizes the dialog window, and
 * onDetach clears the listener, so presses after that report nothing.
 */
package common;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.com.kickass.R;

public class FragmentDialog extends DialogFragment {
    private IFragmentListener mListener;
    private boolean secondary = false;
    private View rootView;

    public FragmentDialog() {
        // Required empty public constructor
    }

    /**
     * This is an instance method, yet it builds and returns a separate fragment and leaves the
     * calling instance unconfigured. rightLabel is stored under buttonRight and drives the cancel
     * button; leftLabel is stored under buttonLeft and drives the ok button.
     */
    public FragmentDialog newInstance(String title, String message, String rightLabel, String leftLabel,
                                      boolean isButtonRightVisible, boolean isButtonLeftVisible, boolean isSecondary) {
        FragmentDialog fragment = new FragmentDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("buttonLeft", leftLabel);
        args.putString("buttonRight", rightLabel);
        args.putBoolean("buttonLeftVisibility", isButtonLeftVisible);
        args.putBoolean("buttonRightVisibility", isButtonRightVisible);
        args.putBoolean("secondary", isSecondary);


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resizes only when the fragment is shown as a dialog, because only then does getDialog()
        // have a window to size.
        if (getShowsDialog()) {
            // get screen dimensions
            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            // On a 1080 by 2340 screen the window is 1080 pixels wide in either orientation.
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            Window window = getDialog().getWindow();
            // width is the smaller of the screen dimensions
            window.setLayout(Math.min(width, height), LinearLayout.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container as parent without attaching to it, as the fragment adds its
        // view itself; getArguments() must be set through newInstance, or the reads below throw.
        rootView = getLayoutInflater().inflate(R.layout.fragment_dialog, container, false);

        TextView titleLabel = rootView.findViewById(R.id.tvTitle);
        TextView messageLabel = rootView.findViewById(R.id.tvMessage);

        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        titleLabel.setText(title);
        messageLabel.setText(message);

        Button cancelButton = rootView.findViewById(R.id.btCancel);

        // A missing visibility flag defaults to false and hides the button, and the cancel button
        // reports isLeft as false.
        if (getArguments().getBoolean("buttonRightVisibility", false)) {
            cancelButton.setText(getArguments().getString("buttonRight"));
            cancelButton.setOnClickListener((v) -> {
                onButtonPressed(false);
            });
        } else
            cancelButton.setVisibility(View.GONE);
        Button okButton = rootView.findViewById(R.id.btOk);

        if (getArguments().getBoolean("buttonLeftVisibility", false)) {
            okButton.setText(getArguments().getString("buttonLeft"));
            okButton.setOnClickListener((v) -> {
                onButtonPressed(true);
            });
        } else okButton.setVisibility(View.GONE);

        // Read here so that onButtonPressed can pass it back with every press.
        secondary = getArguments().getBoolean("secondary");
        return rootView;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because the cast happens in onAttach, a host that does not implement IFragmentListener
        // fails when the fragment attaches rather than on the first press.
        try {
            mListener = (IFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    private void onButtonPressed(boolean isLeft) {
        if (mListener != null) {
            mListener.onMakeFragmentInteraction(isLeft, secondary);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface IFragmentListener {
        void onMakeFragmentInteraction(boolean isLeft, boolean secondary);
    }

}
