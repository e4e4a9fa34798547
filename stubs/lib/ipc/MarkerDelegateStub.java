// Stand-in for the Maps SDK's marker delegate stub: turns a marker binder into its interface.
package ipc;

import android.os.IBinder;
import android.os.IInterface;

public final class MarkerDelegateStub {
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(MarkerDelegate.DESCRIPTOR);
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : new DelegateProxy(binder);
    }
}
