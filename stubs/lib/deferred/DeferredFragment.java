// Stand-in for the Maps SDK's deferred lifecycle helper: the map delegate once it is created, and
// the map callbacks waiting for it.
package deferred;

import java.util.ArrayList;

import maps.MapFragmentDelegate;
import maps.OnMapReadyCallback;

public final class DeferredFragment {
    public MapFragmentDelegate delegate;
    public final ArrayList<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
}
