// Stand-in for androidx's context-available listener of a FragmentActivity: attaches the
// FragmentManager to its host once the activity has a context.
package androidx.fragment.app;

import com.bralatra.location.Mapnew;

import contextaware.ContextAwareHelper;

public final class AttachHostListener implements ContextAwareHelper.Listener {
    private final Mapnew activity;

    public AttachHostListener(Mapnew activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable() {
        HostCallbacks host = activity.fragmentController.host;
        // Sets only the host; androidx's attachHost also sets container and parent.
        host.fragmentManager.host = host;
    }
}
