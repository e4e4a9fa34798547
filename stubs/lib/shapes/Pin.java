// Stand-in for the Maps SDK's Marker.
package shapes;

import ipc.DelegateProxy;

public final class Pin {
    public final DelegateProxy pinDelegate;

    public Pin(DelegateProxy pinDelegate) {
        this.pinDelegate = pinDelegate;
    }
}
