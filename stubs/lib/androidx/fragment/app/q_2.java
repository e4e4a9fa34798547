// Stand-in for androidx's fragment host callback: the activity and its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public final class q_2 {
    public final FragmentManager p = new FragmentManager();
    public final Activity q;

    public q_2(Activity activity) {
        this.q = activity;
    }
}
