// Stand-in for the Maps SDK's marker delegate proxy.
package ipc;

import android.os.IBinder;

import com.google.android.gms.internal.ads.U5;

public final class DelegateProxy extends U5 implements MarkerDelegate {
    public DelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
