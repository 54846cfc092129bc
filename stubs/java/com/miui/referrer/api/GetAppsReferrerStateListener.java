/*
 * Stand-in for the one type of Xiaomi's install-referrer library (not served by any registry) that the
 * AppsFlyer SDK needs to load its classes. Without GetAppsReferrerClient, AppsFlyer finds the referrer
 * service absent and skips it, as on a phone without that library.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
