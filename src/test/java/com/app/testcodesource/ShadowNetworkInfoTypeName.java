package com.app.testcodesource;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part: Robolectric's networks have no type name, where a device names them "WIFI" or
 * "MOBILE" from their type, as Utilfile.Network_Checker reads them.
 */
@Implements(NetworkInfo.class)
public class ShadowNetworkInfoTypeName extends ShadowNetworkInfo {

    @Implementation
    protected String getTypeName() {
        return ConnectivityManager.getNetworkTypeName(getType());
    }
}
