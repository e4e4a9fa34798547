// Stand-in for the ads SDK's debug logging refresh: re-reads whether ad debug logging is on.
package adsupport;

import android.content.Context;
import android.util.Log;

import addebug.AdDebugState;
import addebug.AdLogger;

public final class AdDebugRefresher {
    public static void refresh(Context context) {
        synchronized (AdDebugState.lock) {
            AdDebugState.debugLoggingEnabled = Log.isLoggable(AdLogger.TAG, Log.DEBUG);
            AdDebugState.debugLoggingChecked = true;
        }
    }
}
