/*
 * Writes the connectivity state into Robolectric's ConnectivityManager shadow. The Wi-Fi entry is
 * always set, as connected or disconnected. The active network is Wi-Fi when wifi is true, else
 * mobile when mobile is true, else null.
 */
package com.soltato.bound;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Sets the Wi-Fi and the active network that the app's checks read.
 */
public final class Networks {
    public static void set(boolean wifi, boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
        // Wi-Fi wins when both flags are true: set(true, true) makes Wi-Fi the active network.
        shadowOf(cm).setActiveNetworkInfo(wifi ? info(ConnectivityManager.TYPE_WIFI, true) : mobile ? info(ConnectivityManager.TYPE_MOBILE, true) : null);
    }

    private static NetworkInfo info(int type, boolean connected) {
        // The subtype 0 and availability true are fixed; connected picks the matching detailed and
        // coarse states.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
