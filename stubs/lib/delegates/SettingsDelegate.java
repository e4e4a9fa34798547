// Stand-in for the Maps SDK's map settings delegate proxy.
package delegates;

import android.os.IBinder;

import ipc.BaseProxy;

public final class SettingsDelegate extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";

    public SettingsDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
