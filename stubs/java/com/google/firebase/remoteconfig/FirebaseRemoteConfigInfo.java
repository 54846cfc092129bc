// Stand-in for Firebase Remote Config (not served here): state of the last fetch; not the real service.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;
    private final int lastFetchStatus;

    FirebaseRemoteConfigInfo(long fetchTimeMillis, int lastFetchStatus) {
        this.fetchTimeMillis = fetchTimeMillis;
        this.lastFetchStatus = lastFetchStatus;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }

    public int getLastFetchStatus() {
        return lastFetchStatus;
    }
}
