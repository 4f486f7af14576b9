// Stand-in for Google Analytics, which no registry here serves: a hit is logged, not sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> fields = new HashMap<String, String>(hit);
        fields.put("tid", trackingId);
        if (screenName != null) {
            fields.put("cd", screenName);
        }
        Log.i("Tracker", fields.toString());
    }
}
