// Stand-in for the Maps SDK's map fragment delegate wrapper: asks the map service for the map.
package maps;

import android.os.Parcel;
import android.os.RemoteException;

import app.map.MapCallbackStub;

import errors.RemoteCallException;

import ipc.BaseProxy;

public final class MapFragmentDelegate {
    public static final int GET_MAP_ASYNC = 12;
    private final BaseProxy fragmentDelegate;

    public MapFragmentDelegate(BaseProxy fragmentDelegate) {
        this.fragmentDelegate = fragmentDelegate;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        try {
            Parcel data = fragmentDelegate.obtainData();
            data.writeStrongBinder(new MapCallbackStub(callback));
            fragmentDelegate.transact(data, GET_MAP_ASYNC);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
