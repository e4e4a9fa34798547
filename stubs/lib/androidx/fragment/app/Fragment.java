// Stand-in for androidx's Fragment: its id, view, lifecycle and child FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment {
    public q_2 w;
    public final LifecycleRegistry P = new LifecycleRegistry(this);
    public FragmentViewLifecycleOwner Q;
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

    public final FragmentManager h() {
        if (child == null) {
            child = new FragmentManager();
            child.host = w;
        }
        return child;
    }

    public final void I(boolean isInMultiWindowMode) {
        onMultiWindowModeChanged(isInMultiWindowMode);
        for (Fragment fragment : h().c_2.v()) {
            fragment.I(isInMultiWindowMode);
        }
    }

    public final void L(boolean isInPictureInPictureMode) {
        onPictureInPictureModeChanged(isInPictureInPictureMode);
        for (Fragment fragment : h().c_2.v()) {
            fragment.L(isInPictureInPictureMode);
        }
    }

    public final void D() {
        onConfigurationChanged();
        for (Fragment fragment : h().c_2.v()) {
            fragment.D();
        }
    }

    public final void H() {
        onLowMemory();
        for (Fragment fragment : h().c_2.v()) {
            fragment.H();
        }
    }

    // Manager states: 1 created, 4 activity created or stopped, 5 started or paused, 7 resumed,
    // -1 destroyed.
    final void moveTo(int state) {
        Lifecycle.State target = state < 0 ? Lifecycle.State.DESTROYED
                : state < 5 ? Lifecycle.State.CREATED
                : state < 7 ? Lifecycle.State.STARTED : Lifecycle.State.RESUMED;
        P.c_2 = target;
        if (Q != null) {
            Q.f();
            Q.f.c_2 = target;
        }
        h().o(state);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=0x" + Integer.toHexString(id) + " " + P.c_2 + "}";
    }
}
