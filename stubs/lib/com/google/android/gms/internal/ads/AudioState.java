// Stand-in for the ads SDK's audio state holder: the last HDMI audio plug state (1 unplugged, 2 plugged).
package com.google.android.gms.internal.ads;

public final class AudioState {
    public static int hdmiPlugState;
}
