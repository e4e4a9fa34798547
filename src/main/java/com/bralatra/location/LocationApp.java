/*
 * Registers the ad broadcast receivers once per process start, before any activity is created, so
 * they stay registered while the process runs.
 */
package com.bralatra.location;

import android.app.Application;
import android.content.IntentFilter;

import app.receiver.AdEventReceiver;

/** Registers the ads receivers: kind 0 for the ads debug logging setting, kind 1 for HDMI audio. */
public class LocationApp extends Application {
    public static final String ACTION_AD_DEBUG_LOGGING_CHANGED = "com.bralatra.location.AD_DEBUG_LOGGING_CHANGED";

    @Override
    public void onCreate() {
        super.onCreate();
        // Exported registration lets broadcasts from other apps reach both receivers; AdsTest
        // sends this public action to drive kind 0.
        registerReceiver(new AdEventReceiver(0), new IntentFilter(ACTION_AD_DEBUG_LOGGING_CHANGED), RECEIVER_EXPORTED);
        registerReceiver(new AdEventReceiver(1), new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"), RECEIVER_EXPORTED);
    }
}
