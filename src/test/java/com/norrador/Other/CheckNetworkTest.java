package com.norrador.Other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CheckNetworkTest {
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call sets both the mobile and the wifi entry, so one case's state cannot carry over
     * into the next. Both entries are marked available with subtype 0, so only the given
     * connection state differs.
     */
    boolean online(NetworkInfo.State mobile, NetworkInfo.State wifi) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
        return new CheckNetwork(context).isNetworkOnline();
    }

    @Test
    public void onlineWhenWifiOrMobileIsConnected() {
        // Wifi alone connected and mobile alone connected must each report online. Both
        // disconnected must report offline.
        NetworkInfo.State on = NetworkInfo.State.CONNECTED, off = NetworkInfo.State.DISCONNECTED;
        assertEquals(true, online(off, on));
        assertEquals(true, online(on, off));
        assertEquals(false, online(off, off));
    }
}
