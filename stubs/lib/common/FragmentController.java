// Stand-in for androidx's FragmentController: holds the fragment host of an activity.
package common;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.HostCallbacks;

public final class FragmentController {
    public final HostCallbacks host;

    public FragmentController(HostCallbacks host, int flags) {
        this.host = host;
    }

    public void noteStateNotSaved() {
        // Child managers are not cleared, unlike androidx.
        FragmentManager manager = host.fragmentManager;
        manager.stateSaved = false;
        manager.stopped = false;
        manager.nonConfig.stateSaved = false;
    }
}
