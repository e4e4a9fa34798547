// Stand-in for androidx's Fragment: its id, view, lifecycle and child FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment {
    public HostCallbacks host;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public FragmentViewLifecycleOwner viewLifecycleOwner;
    int id;
    View view;
    private FragmentManager child;

    public View onCreateView(Context context) {
        return null;
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    }

    public void onConfigurationChanged() {
    }

    public void onLowMemory() {
    }

    public final FragmentManager getChildFragmentManager() {
        // Makes a manager even when the fragment has no host, unlike androidx, which throws
        // IllegalStateException for a fragment not yet attached.
        if (child == null) {
            child = new FragmentManager();
            child.host = host;
        }
        return child;
    }

    public final void performMultiWindowModeChanged(boolean isInMultiWindowMode) {
        onMultiWindowModeChanged(isInMultiWindowMode);
        for (Fragment fragment : getChildFragmentManager().fragmentStore.getFragments()) {
            fragment.performMultiWindowModeChanged(isInMultiWindowMode);
        }
    }

    public final void performPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        onPictureInPictureModeChanged(isInPictureInPictureMode);
        for (Fragment fragment : getChildFragmentManager().fragmentStore.getFragments()) {
            fragment.performPictureInPictureModeChanged(isInPictureInPictureMode);
        }
    }

    public final void performConfigurationChanged() {
        onConfigurationChanged();
        for (Fragment fragment : getChildFragmentManager().fragmentStore.getFragments()) {
            fragment.performConfigurationChanged();
        }
    }

    public final void performLowMemory() {
        onLowMemory();
        for (Fragment fragment : getChildFragmentManager().fragmentStore.getFragments()) {
            fragment.performLowMemory();
        }
    }

    // Manager states: 1 created, 4 activity created or stopped, 5 started or paused, 7 resumed,
    // -1 destroyed.
    final void moveTo(int state) {
        Lifecycle.State target = state < 0 ? Lifecycle.State.DESTROYED
                : state < 5 ? Lifecycle.State.CREATED
                : state < 7 ? Lifecycle.State.STARTED : Lifecycle.State.RESUMED;
        lifecycleRegistry.state = target;
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.initialize();
            viewLifecycleOwner.lifecycleRegistry.state = target;
        }
        getChildFragmentManager().dispatchStateChange(state);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=0x" + Integer.toHexString(id) + " " + lifecycleRegistry.state + "}";
    }
}
