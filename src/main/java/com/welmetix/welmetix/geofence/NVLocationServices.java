/*
 * Returns the device's last known location, preferring the GPS provider and falling back to the
 * network provider when mobile data or wifi is connected. getLocation checks provider and
 * connectivity state first, then permissions, and then reads a cached fix from LocationManager.
 * The found location is kept in a field, so later calls on the same instance return it without
 * querying the providers again; missing permissions still make a call return null. The class is
 * its own LocationListener only so it can be passed to requestLocationUpdates, and its callbacks
 * do nothing.
 */
package com.welmetix.welmetix.geofence;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.welmetix.welmetix.WelmeTixApiCore;
import com.welmetix.welmetix.internal.NVConfig;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVLogger.LogLevel;

import org.json.JSONObject;

/**
 * location Class to fetch the user device's Last Known Location
 */
public class NVLocationServices implements LocationListener {

    private final String TAG = "NVLS";
    public Context context;
    /**
     * Cached result of getLocation; once set, this class never clears it.
     */
    private Location location;
    /**
     * Kept between calls; if ConnectivityManager is unavailable, the values from a previous call
     * remain in use.
     */
    private boolean is3g = false, isWifi = false;

    public NVLocationServices(Context context) {
        this.context = context;
    }

    /**
     * @return Location object with last known location of device
     * This function checks the location permissions
     * If neither fine nor coarse location permission is granted this function returns null,
     * otherwise it returns the last known location of the device, which may be null
     */
    public Location getLocation() {
        NVLogger.nv_log(context, LogLevel.INFO, TAG, "getLocation!!", 2);
        try {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            // If LocationManager is null, nothing is queried and the cached field is returned.
            if (locationManager != null) {
                // getting GPS status
                boolean isGPSEnabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                NVLogger.nv_log(context, LogLevel.INFO, TAG, "isGPSEnabled = " + isGPSEnabled, 0);
                // getting network status
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    // devices without a mobile or wifi radio return no network info
                    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
                    is3g = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
                    NVLogger.nv_log(context, LogLevel.INFO, TAG, "is3g = " + is3g, 0);
                    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
                    isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
                    NVLogger.nv_log(context, LogLevel.INFO, TAG, "isWifi = " + isWifi, 0);

                }

                // With no GPS provider and no connection, the method only logs and returns the
                // cached field, which is null on a first call.
                if (!isGPSEnabled && !is3g && !isWifi) {
                    NVLogger.nv_log(context, LogLevel.INFO, TAG, "Network or GPS not found..", 0);
                } else {
                    // Returns null when neither fine nor coarse permission is held, even if a
                    // location was cached earlier.
                    if (NVConfig.NVPermissionChecker.checkFineLocationPermission(context) != PackageManager.PERMISSION_GRANTED && NVConfig.NVPermissionChecker.checkCoarseLocationPermission(context) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    // If GPS enabled, get latitude/longitude using GPS Services
                    if (isGPSEnabled && NVConfig.NVPermissionChecker.checkFineLocationPermission(context) == PackageManager.PERMISSION_GRANTED) {
                        if (location == null) {
                            // The listener is registered and removed right around
                            // getLastKnownLocation, so no update is delivered; the result is
                            // whatever fix the provider last cached, possibly null. The arguments
                            // ask for updates at most every 60000 ms or 100 m.
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER, 60000,
                                    100, this);
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            locationManager.removeUpdates(this);
                            if (location != null) {
                                NVLogger.nv_log(context, LogLevel.INFO, TAG, "GPS latitude = " + location.getLatitude() + "\nlongitude = " + location.getLongitude(), 0);
                            } else {
                                NVLogger.nv_log(context, LogLevel.INFO, TAG, "GPS location is NULL", 0);
                            }
                        } else
                            NVLogger.nv_log(context, LogLevel.INFO, TAG, "GPS location initially NOT NULL.", 0);
                    }

                    // If there is still no location, get it from the Network Provider
                    if (is3g || isWifi) {
                        if (location == null) {
                            locationManager.requestLocationUpdates(
                                    LocationManager.NETWORK_PROVIDER, 60000, 100,
                                    this);
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            locationManager.removeUpdates(this);
                            if (location != null) {
                                NVLogger.nv_log(context, LogLevel.INFO, TAG, "Network latitude = " + location.getLatitude() + "\nlongitude = " + location.getLongitude(), 0);
                            } else
                                NVLogger.nv_log(context, LogLevel.INFO, TAG, "Network location is NULL.", 0);
                        } else
                            NVLogger.nv_log(context, LogLevel.INFO, TAG, "Wifi/3g location initially NOT NULL", 0);
                    }


                }

            }

        } catch (Exception e) {
            // Any exception is logged and the method falls through to return the field as it
            // stands.
            NVLogger.nv_log(context, LogLevel.ERROR, TAG, "Error1 = " + e, 1, new JSONObject());
        }
        return location;
    }

    /**
     * Returns true only when fine location permission is granted; coarse permission alone gives
     * false.
     */
    public boolean isLocationPermissionGranted() {
        // Checks only fine permission, and uses the context from WelmeTixApiCore rather than
        // this.context.
        if (NVConfig.NVPermissionChecker.checkFineLocationPermission(WelmeTixApiCore.getContext()) == PackageManager.PERMISSION_GRANTED) {
            NVLogger.nv_log(context, LogLevel.INFO, TAG, "LOCATION PERMISSION_GRANTED.", 0);
            return true;
        }
        NVLogger.nv_log(context, LogLevel.INFO, TAG, "LOCATION_PERMISSION_NOT_GRANTED.", 0);
        return false;
    }

    /**
     * The listener is unregistered right after each request, so these four callbacks do nothing
     * and no update is used.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
