// Stand-in for the ads SDK's logger: writes to the Android log.
package addebug;

import android.util.Log;

public final class AdLogger {
    public static final String TAG = "Ads";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
