// Stand-in for androidx's context-available listener of a FragmentActivity: attaches the
// FragmentManager to its host once the activity has a context.
package androidx.fragment.app;

import com.bralatra.location.Mapnew;

import contextaware.ContextAwareHelper;

public final class p_2 implements ContextAwareHelper.Listener {
    private final Mapnew activity;

    public p_2(Mapnew activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        q_2 host = activity.fragmentController.host;
        host.p.host = host;
    }
}
