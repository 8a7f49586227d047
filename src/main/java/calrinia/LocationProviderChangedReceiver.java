/*
 * Handles the location-providers-changed broadcast: it reads whether the GPS provider is enabled
 * and reports true or false to the application context, cast to ILocationSettingChange.
 */
package calrinia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import common.MyApp;

import interfaces.ILocationSettingChange;

public class LocationProviderChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "LocationProviderChanged";
    boolean isGpsEnabled;
    ILocationSettingChange iLocationSettingChange;
    @Override
    public void onReceive(final Context context, Intent intent) {

        // String.matches treats the argument as a regular expression, and the whole action string
        // must match it.
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            // Make an action or refresh an already managed state.
            Log.i(TAG, "Location Providers changed");
            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
           if( isGpsEnabled ) {
               // The context from MyApp must implement ILocationSettingChange, or this cast throws
               // ClassCastException in either branch.
               iLocationSettingChange= (ILocationSettingChange) MyApp.getInstance().getContext();

               iLocationSettingChange.status(true);
           }else {
               iLocationSettingChange= (ILocationSettingChange) MyApp.getInstance().getContext();

               iLocationSettingChange.status(false);
           }

        }
    }



}
