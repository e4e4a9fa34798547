/*
 * Checks the two receivers LocationApp registers at start: each test sends a broadcast to the
 * application and then reads the static state the receivers leave behind.
 */
package com.bralatra.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import addebug.AdDebugState;

import com.google.android.gms.internal.ads.AudioState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling the main looper runs the receivers before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void debugLoggingChangeResetsAndRefreshesTheFlags() {
        // The flags start opposite to the expected outcome, so the asserts prove the receiver
        // reset and re-read them.
        AdDebugState.debugLoggingEnabled = true;
        AdDebugState.debugLoggingChecked = false;
        send(new Intent(LocationApp.ACTION_AD_DEBUG_LOGGING_CHANGED));
        assertFalse(AdDebugState.debugLoggingEnabled);
        assertTrue(AdDebugState.debugLoggingChecked);
    }

    @Test
    public void hdmiPlugStateIsStored() {
        String plug = "android.media.action.HDMI_AUDIO_PLUG";
        String state = "android.media.extra.AUDIO_PLUG_STATE";
        send(new Intent(plug).putExtra(state, 1));
        assertEquals(2, AudioState.hdmiPlugState);
        // Plug state 1 stored 2. A broadcast without the extra, then one with the unknown value 7,
        // both leave that 2 in place, and state 0 then stores 1.
        send(new Intent(plug));
        send(new Intent(plug).putExtra(state, 7));
        assertEquals(2, AudioState.hdmiPlugState);
        send(new Intent(plug).putExtra(state, 0));
        assertEquals(1, AudioState.hdmiPlugState);
    }
}
