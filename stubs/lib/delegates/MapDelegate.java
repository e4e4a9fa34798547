// Stand-in for the Maps SDK's map delegate proxy.
package delegates;

import android.os.IBinder;

import ipc.BaseProxy;

public final class MapDelegate extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
    public static final int ADD_POLYLINE = 9, ADD_MARKER = 11, GET_SETTINGS = 25;

    public MapDelegate(IBinder remote, String descriptor, int version) {
        super(remote, descriptor);
    }
}
