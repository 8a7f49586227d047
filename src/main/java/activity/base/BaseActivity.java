package activity.base;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import common.CommonUtils;
import common.FragmentDialog;
import common.Utlis;

import interfaces.DiscoveryInterface;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Base of every screen: RxLifecycle events for binding connections, hex and temperature helpers,
 * and the snackbar and dialog the screens share. While a screen lives, Bluetooth turning on or off
 * is passed to deviceStatues when the screen is a DiscoveryInterface.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements LifecycleProvider<ActivityEvent>, FragmentDialog.IFragmentListener {

    /**
     * A BehaviorSubject hands a late subscriber the latest event at once.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    protected Snackbar snackbar;
    protected FragmentDialog fragmentDialog;

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ERROR stands in for a missing extra; it matches neither state, so it is ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (BaseActivity.this instanceof DiscoveryInterface
                    && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF)) {
                ((DiscoveryInterface) BaseActivity.this).deviceStatues(state == BluetoothAdapter.STATE_ON);
            }
        }
    };

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Registered here and unregistered in onDestroy, so Bluetooth changes still arrive while
        // the screen is paused or stopped.
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE goes out before super so bound streams end while the screen is still valid; STOP
        // and DESTROY follow the same order.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Must pair with the registration in onCreate; unregistering twice throws.
        unregisterReceiver(bluetoothStateReceiver);
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Hex to decimal, for example "0C80" gives 3200; text that is not hex gives null.
     */
    public static Integer hexaToDecimal(String hex) {
        try {
            // parseInt accepts a leading sign, so "-A" gives -10. "FFFFFFFF" overflows int and
            // gives null.
            return Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Seconds from now until the given time, for a scan throttle's suggested retry; negative once
     * it has passed.
     */
    public static long secondsTill(Date retryDateSuggestion) {
        // toSeconds truncates toward zero: 1500 ms gives 1, and -1500 ms gives -1.
        return TimeUnit.MILLISECONDS.toSeconds(retryDateSuggestion.getTime() - System.currentTimeMillis());
    }

    /**
     * The temperature byte minus 50, as text, for example "4B" gives "25".
     */
    public String hexaToDecimalTemp(String hex) {
        return String.valueOf(Utlis.INSTANCE.hexaToDecimalTempInt(hex));
    }

    public int hexToDecimalTempInt(String hex) {
        return Utlis.INSTANCE.hexaToDecimalTempInt(hex);
    }

    public long hexaToDecimalLong(String hex) {
        // Unlike hexaToDecimal, text that is not hex throws NumberFormatException.
        return Long.parseLong(hex, 16);
    }

    public int convertCelsiusToFahrenheit(int celsius) {
        return Utlis.INSTANCE.convertCelciusToFahrenheit(celsius);
    }

    public int convertCelsiusToFahrenheit(long celsius) {
        return Utlis.INSTANCE.convertCelciusToFahrenheit(celsius);
    }

    public String convertHextoBinary(String hex) {
        return Utlis.INSTANCE.convertHextoBinary(hex);
    }

    /**
     * Each pair of hex digits is one character, for example "4B41" gives "KA".
     */
    public String hexToAscii(String hex) {
        StringBuilder text = new StringBuilder();
        // Empty text gives an empty string. The length must be even, or the last substring runs
        // past the end and throws.
        for (int i = 0; i < hex.length(); i += 2) {
            text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return text.toString();
    }

    public boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * Kept in snackbar so the screen can dismiss it once the link is back.
     */
    public void showSnackBar(View view, String message) {
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void putToast(String message) {
        CommonUtils.INSTANCE.putToast(this, message);
    }

    /**
     * A short bounce on the tapped view.
     */
    public void didTapButton(View view) {
        // Scales from 80% to full size around the view's centre.
        Animation bounce = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(400);
        bounce.setInterpolator(new BounceInterpolator());
        view.startAnimation(bounce);
    }

    /**
     * Shows a FragmentDialog and keeps it in fragmentDialog; its buttons come back through
     * onMakeFragmentInteraction.
     */
    public void loadDialog(String title, String message, String rightLabel, String leftLabel,
                           boolean rightVisible, boolean leftVisible, boolean secondary) {
        fragmentDialog = new FragmentDialog().newInstance(title, message, rightLabel, leftLabel,
                rightVisible, leftVisible, secondary);
        // Shown under the tag "dialog".
        fragmentDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Screens that show a dialog override this to act on its buttons.
     */
    @Override
    public void onMakeFragmentInteraction(boolean isLeft, boolean secondary) {
    }
}
