// Stand-in for androidx's fragment host callback: the activity and its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public final class HostCallbacks {
    public final FragmentManager fragmentManager = new FragmentManager();
    public final Activity activity;

    public HostCallbacks(Activity activity) {
        this.activity = activity;
    }
}
