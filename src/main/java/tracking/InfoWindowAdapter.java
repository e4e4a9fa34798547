/*
 * Only holds the activity passed in, fixed at construction, with no behavior of its own.
 */
package tracking;

import android.app.Activity;

/** The map's info window adapter; MapCallbackStub kind 1 builds its views for this activity. */
public final class InfoWindowAdapter {
    public final Activity activity;

    public InfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }
}
