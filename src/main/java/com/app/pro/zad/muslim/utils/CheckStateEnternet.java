/*
 * Reports whether the device's active network uses Wi-Fi or cellular transport. getInstance stores
 * the first context it receives in a static field, and the static isNetworkConnected reads that
 * field, so getInstance must run once before any check. Later calls to getInstance return the same
 * instance and ignore their context.
 */
package com.app.pro.zad.muslim.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class CheckStateEnternet {
    private static CheckStateEnternet mInstance;

    private static Context mCtx;

    private CheckStateEnternet(Context context) {
        mCtx = context;
    }

    public static synchronized CheckStateEnternet getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CheckStateEnternet(context);
        }
        return mInstance;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            // Below Android M the older NetworkInfo path is used: the active network must report
            // connected and be of Wi-Fi or mobile type.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    isConnected = activeNetwork.isConnected() &&
                            (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                                    || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
                }
            } else {
                Network net = connectivityManager.getActiveNetwork();
                if (net != null) {
                    // A network that disappears between these two calls has no capabilities and
                    // counts as not connected.
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(net);
                    if (nc != null) {
                        // On this path only the transports are tested, so a network whose only
                        // transport is, for example, Ethernet gives false.
                        boolean mobileIsConnected =
                                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                        boolean wifiIsConnected = nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                        isConnected = mobileIsConnected || wifiIsConnected;
                    }
                }
            }
        }
        // Stays false when the system service, the active network or its details are missing.
        return isConnected;
    }
}
