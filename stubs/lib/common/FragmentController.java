// Stand-in for androidx's FragmentController: holds the fragment host of an activity.
package common;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;

public final class FragmentController {
    public final q_2 host;

    public FragmentController(q_2 host, int flags) {
        this.host = host;
    }

    public void noteStateNotSaved() {
        FragmentManager manager = host.p;
        manager.y = false;
        manager.z = false;
        manager.F.h = false;
    }
}
