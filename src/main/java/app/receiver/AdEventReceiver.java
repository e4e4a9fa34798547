package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.AudioState;

import adsupport.AdDebugRefresher;
import addebug.AdDebugState;
import addebug.AdLogger;

public final class AdEventReceiver extends BroadcastReceiver {
    // 0 resets ad debug logging state; any other value tracks the HDMI audio plug state
    public final int kind; 

    public AdEventReceiver(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
    	switch(kind) {
    	default:
    		if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
    			int plugState = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
    			// Plug state 0 stores 1 and state 1 stores 2; a missing extra (-1) or any other
    			// value leaves AudioState.hdmiPlugState unchanged.
    			if (plugState == 0) {
    				AudioState.hdmiPlugState = 1;
    			} else if (plugState == 1) {
    				AudioState.hdmiPlugState = 2;
    			}
    		}
    		break;
    	case 0:
    		synchronized (AdDebugState.lock) {
    			AdDebugState.debugLoggingEnabled = false;
    			AdDebugState.debugLoggingChecked = false;

    			AdLogger.log("Ad debug logging enablement is out of date.");
    		}

    		// Runs outside the lock, after both flags are cleared, so the refresh starts from the
    		// reset state.
    		AdDebugRefresher.refresh(context);
    	}
    }
}
