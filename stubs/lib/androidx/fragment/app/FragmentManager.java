// Stand-in for androidx's FragmentManager: makes the fragments that layouts name, keeps them and
// moves them with the activity.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public final Store fragmentStore = new Store();
    public final NonConfig nonConfig = new NonConfig();
    public boolean stateSaved;
    public boolean stopped;
    public HostCallbacks host;
    private int state;

    public static final class Store {
        final ArrayList<Fragment> added = new ArrayList<>();

        public List<Fragment> getFragments() {
            return new ArrayList<>(added);
        }
    }

    public static final class NonConfig {
        public boolean stateSaved;
    }

    public final LayoutInflater.Factory2 layoutInflaterFactory = new LayoutInflater.Factory2() {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!"fragment".equals(name)) {
                return null;
            }
            String className = attrs.getAttributeValue(ANDROID_NS, "name");
            if (className == null) {
                className = attrs.getClassAttribute();
            }
            // A fragment tag with no id falls back to View.NO_ID, so a second such tag reuses the
            // first fragment; androidx instead throws unless an id, a tag or a parent with an id
            // is given.
            int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
            Fragment fragment = findFragmentById(id);
            if (fragment == null) {
                try {
                    fragment = (Fragment) context.getClassLoader().loadClass(className)
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new InflateException("Unable to make fragment " + className, e);
                }
                fragment.id = id;
                fragment.host = host;
                fragmentStore.added.add(fragment);
                fragment.view = fragment.onCreateView(context);
                fragment.viewLifecycleOwner = new FragmentViewLifecycleOwner();
                fragment.moveTo(state);
            } else if (fragment.view.getParent() != null) {
                // The layout is set again: the fragment's view moves to the new layout.
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            return fragment.view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    };

    public void dispatchStateChange(int newState) {
        state = newState;
        for (Fragment fragment : fragmentStore.getFragments()) {
            fragment.moveTo(newState);
        }
    }

    public void dispatchDestroy() {
        dispatchStateChange(-1);
    }

    // Fragments are added as their layout is inflated, so no transaction is ever left pending.
    public boolean execPendingActions(boolean allowStateLoss) {
        return false;
    }

    public Fragment findFragmentById(int id) {
        // Searches from the first added fragment, whereas androidx searches added fragments from
        // the newest and then the active ones.
        for (Fragment fragment : fragmentStore.added) {
            if (fragment.id == id) {
                return fragment;
            }
        }
        return null;
    }

    // The fragments here have no menus, so no menu item is taken by them.
    public boolean dispatchContextItemSelected() {
        return false;
    }

    public boolean dispatchOptionsItemSelected() {
        return false;
    }

    public void dispatchCreateOptionsMenu() {
    }

    public void dispatchPrepareOptionsMenu() {
    }

    public void dispatchOptionsMenuClosed() {
    }

    public Bundle saveAllState() {
        stateSaved = true;
        nonConfig.stateSaved = true;
        Bundle saved = new Bundle();
        for (Fragment fragment : fragmentStore.added) {
            saved.putString(Integer.toString(fragment.id), fragment.getClass().getName());
        }
        return saved;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.println("Added Fragments:");
        for (Fragment fragment : fragmentStore.added) {
            writer.print(prefix);
            writer.print("  ");
            writer.println(fragment);
        }
    }
}
