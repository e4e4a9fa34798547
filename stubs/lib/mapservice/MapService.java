// Stand-in for the map renderer inside Google Play services: answers the map client's
// transactions in this process, keeps what it was told and shows the adapter's info window.
package mapservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import binder.BinderStub;

import camera.CameraFactory;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import delegates.MapDelegate;
import delegates.SettingsDelegate;

import ipc.BaseProxy;
import ipc.MarkerDelegate;

import maps.MapFragmentDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shapes.LineOptions;

import wrappers.ObjectBox;

public final class MapService {
    public static final String FRAGMENT_DESCRIPTOR = "com.google.android.gms.maps.internal.IMapFragmentDelegate";

    public final FrameLayout mapView;
    public boolean myLocationEnabled;
    public final Map<Integer, Integer> settings = new HashMap<>();
    public final List<LineOptions> lines = new ArrayList<>();
    public final List<LatLng> markers = new ArrayList<>();
    public CameraPosition camera;
    public View infoWindow;
    private IBinder adapter, shownMarker;

    public MapService(FrameLayout mapView) {
        this.mapView = mapView;
    }

    private final BinderStub settingsDelegate = new BinderStub(SettingsDelegate.DESCRIPTOR, 1) {
        @Override
        public boolean dispatchTransaction(int code, Parcel in, Parcel out) {
            settings.put(code, in.readInt());
            out.writeNoException();
            return true;
        }
    };

    private final BinderStub map = new BinderStub(MapDelegate.DESCRIPTOR, 1) {
        @Override
        public boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
            IBinder answer = null;
            switch (code) {
                case 16: // my location layer
                    myLocationEnabled = in.readInt() != 0;
                    break;
                case MapDelegate.GET_SETTINGS:
                    answer = settingsDelegate;
                    break;
                case MapDelegate.ADD_POLYLINE:
                    in.readInt();
                    lines.add(LineOptions.read(in));
                    break;
                case MapDelegate.ADD_MARKER:
                    in.readInt();
                    markers.add(LatLng.read(in));
                    answer = new Marker();
                    break;
                case 5: // move camera
                    camera = (CameraPosition) ((ObjectBox) ObjectBox.asInterface(in.readStrongBinder())).value;
                    break;
                case 33: // info window adapter
                    adapter = in.readStrongBinder();
                    showInfoWindow();
                    break;
                // Only these six calls are answered, and any other code returns false, so the
                // binder reports it as unhandled; the map delegate in Play services implements
                // many more calls.
                default:
                    return false;
            }
            out.writeNoException();
            out.writeStrongBinder(answer);
            return true;
        }
    };

    public final BinderStub fragmentDelegate = new BinderStub(FRAGMENT_DESCRIPTOR, 1) {
        @Override
        public boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
            if (code != MapFragmentDelegate.GET_MAP_ASYNC) {
                return false;
            }
            BaseProxy callback = new BaseProxy(in.readStrongBinder(), "com.google.android.gms.maps.internal.IOnMapReadyCallback");
            Parcel data = callback.obtainData();
            data.writeStrongBinder(map);
            callback.transact(data, 1);
            out.writeNoException();
            return true;
        }
    };

    public final BinderStub cameraFactory = new BinderStub(CameraFactory.DESCRIPTOR, 1) {
        @Override
        public boolean dispatchTransaction(int code, Parcel in, Parcel out) {
            // Only a full camera position can be built here; the Maps SDK's CameraUpdateFactory
            // also builds zoom, scroll and LatLng updates, which this stub does not answer.
            if (code != CameraFactory.NEW_CAMERA_POSITION) {
                return false;
            }
            in.readInt();
            CameraPosition position = CameraPosition.read(in);
            out.writeNoException();
            out.writeStrongBinder(new ObjectBox(position));
            return true;
        }
    };

    private final class Marker extends BinderStub {
        Marker() {
            super(MarkerDelegate.DESCRIPTOR, 1);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
            if (code != MarkerDelegate.SHOW_INFO_WINDOW) {
                return false;
            }
            shownMarker = this;
            showInfoWindow();
            out.writeNoException();
            return true;
        }
    }

    private void showInfoWindow() throws RemoteException {
        if (adapter == null || shownMarker == null) {
            return;
        }
        BaseProxy infoWindowAdapter = new BaseProxy(adapter, "com.google.android.gms.maps.internal.IInfoWindowAdapter");
        Parcel data = infoWindowAdapter.obtainData();
        data.writeStrongBinder(shownMarker);
        // Only getInfoWindow is asked, and its view is added as it is; the Maps SDK falls back to
        // getInfoContents, then to its default window, when getInfoWindow gives null.
        Parcel reply = infoWindowAdapter.transactForReply(data, 1);
        ObjectBox window = (ObjectBox) ObjectBox.asInterface(reply.readStrongBinder());
        reply.recycle();
        mapView.removeView(infoWindow);
        infoWindow = (View) window.value;
        mapView.addView(infoWindow);
    }
}
