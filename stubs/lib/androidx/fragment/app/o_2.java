// Stand-in for androidx's "android:support:fragments" saved state provider of a FragmentActivity.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.bralatra.location.Mapnew;

import state.SavedStateRegistry;

public final class o_2 implements SavedStateRegistry.SavedStateProvider {
    private final Mapnew activity;

    public o_2(Mapnew activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        FragmentManager manager = activity.fragmentController.host.p;
        do {
        } while (Mapnew.startPendingFragments(manager));
        activity.lifecycleRegistry.d(Lifecycle.Event.ON_STOP);
        return manager.saveAllState();
    }
}
