// Stand-in for the Maps SDK's marker delegate proxy.
package ipc;

import android.os.IBinder;

public final class DelegateProxy extends BaseProxy implements MarkerDelegate {
    public DelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
