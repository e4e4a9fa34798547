// Stand-in for androidx's "android:support:fragments" saved state provider of a FragmentActivity.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.bralatra.location.Mapnew;

import state.SavedStateRegistry;

public final class FragmentStateProvider implements SavedStateRegistry.SavedStateProvider {
    private final Mapnew activity;

    public FragmentStateProvider(Mapnew activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        FragmentManager manager = activity.fragmentController.host.fragmentManager;
        do {
        } while (Mapnew.stopStartedFragments(manager));
        activity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return manager.saveAllState();
    }
}
