// Stand-in for the Maps SDK's GoogleMap: the calls the app makes on its map delegate.
package maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import delegates.MapDelegate;
import delegates.SettingsDelegate;

import errors.RemoteCallException;

import ipc.DelegateProxy;
import ipc.ParcelHelper;

import settings.MapSettings;

import shapes.LineOptions;
import shapes.Pin;
import shapes.PinOptions;

public final class MapWrapper {
    public final MapDelegate mapDelegate;

    public MapWrapper(MapDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
    }

    public MapSettings getSettings() {
        return new MapSettings(new SettingsDelegate(call(MapDelegate.GET_SETTINGS, null)));
    }

    public void addPolyline(LineOptions options) {
        // Returns nothing, whereas GoogleMap.addPolyline returns a Polyline.
        call(MapDelegate.ADD_POLYLINE, options);
    }

    public Pin addMarker(PinOptions options) {
        // A null reply binder still becomes a Pin, whereas GoogleMap.addMarker returns null then.
        return new Pin(new DelegateProxy(call(MapDelegate.ADD_MARKER, options)));
    }

    private IBinder call(int code, Parcelable argument) {
        try {
            Parcel data = mapDelegate.obtainData();
            if (argument != null) {
                ParcelHelper.writeParcelable(data, argument);
            }
            Parcel reply = mapDelegate.transactForReply(data, code);
            IBinder answer = reply.readStrongBinder();
            reply.recycle();
            return answer;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
