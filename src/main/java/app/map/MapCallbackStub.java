/*
 * Implements a binder callback whose role is set by its constructor: the map-ready callback, or
 * the info-window adapter for the same map. In map-ready mode it wraps the incoming map delegate
 * and sends raw transactions to configure the map and its settings. It then reads the destination
 * from the launching intent and, when the device location is available, draws a red line and two
 * markers, moves the camera, and registers a second instance of this class as the adapter. That
 * adapter instance builds a balloon view from the address, distance and alert layout, which the
 * map-ready pass stored on the activity's instance and static fields. The info window therefore
 * depends on the map-ready pass having run first.
 */
package app.map;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import binder.BinderStub;

import camera.CameraFactory;

import checks.Checks;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.bralatra.location.Mapnew;
import com.bralatra.location.R;

import delegates.MapDelegate;

import errors.RemoteCallException;

import ipc.BaseProxy;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateStub;
import ipc.ParcelHelper;

import java.util.Collections;

import maps.MapWrapper;

import settings.MapSettings;

import shapes.LineOptions;
import shapes.Pin;
import shapes.PinOptions;

import tracking.InfoWindowAdapter;
import tracking.LocationTracker;
import tracking.MapClickListener;

import wrappers.ObjectBox;
import wrappers.ObjectHandle;

public final class MapCallbackStub extends BinderStub {
    /**
     * Picks the dispatch branch: 0 means map-ready, and any other value goes to the adapter
     * branch.
     */
    public final int kind;
    /**
     * For kind 0 this must be a Mapnew or the cast in the map-ready branch throws
     * ClassCastException. For kind 1 it is the InfoWindowAdapter.
     */
    public final Object target;

    public MapCallbackStub(MapHost host) { // map-ready callback
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 1);
        this.kind = 0;
        this.target = host;
    }

    public MapCallbackStub(InfoWindowAdapter adapter) { // info window adapter
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 1);
        this.kind = 1;
        this.target = adapter;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        switch (kind) {
            case 0: {
                // The map-ready callback handles only code 1.
                if (code != 1) return false;
                IBinder binder = in.readStrongBinder();
                MapDelegate mapDelegate;
                if (binder == null) {
                    mapDelegate = null;
                } else {
                    // A binder from the same process yields its local object. Otherwise it is
                    // wrapped in a new MapDelegate proxy. A null binder gives a null delegate,
                    // which is passed on to MapWrapper as is.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    mapDelegate = local instanceof MapDelegate ? (MapDelegate) local
                            : new MapDelegate(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
                }
                // Called only after the binder is read, because the parcel is consumed in order.
                ParcelHelper.enforceNoData(in);
                MapWrapper gMap = new MapWrapper(mapDelegate);
                Mapnew mapnew = (Mapnew) target;
                BaseProxy mapProxy = gMap.mapDelegate;
                try {
                    // A RemoteException from this or any settings call is rethrown as the
                    // unchecked RemoteCallException. It leaves dispatchTransaction, because these
                    // calls sit outside the later catch-all block.
                    Parcel data = mapProxy.obtainData();
                    data.writeInt(1);
                    mapProxy.transact(data, 16);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                // switch map options on, one settings transaction per code
                MapSettings mapSettings = gMap.getSettings();
                try {
                    BaseProxy settingsProxy = mapSettings.settingsDelegate;
                    Parcel data = settingsProxy.obtainData();
                    data.writeInt(1);
                    settingsProxy.transact(data, 1);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                mapSettings = gMap.getSettings();
                try {
                    BaseProxy settingsProxy = mapSettings.settingsDelegate;
                    Parcel data = settingsProxy.obtainData();
                    data.writeInt(1);
                    settingsProxy.transact(data, 2);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                mapSettings = gMap.getSettings();
                try {
                    BaseProxy settingsProxy = mapSettings.settingsDelegate;
                    Parcel data = settingsProxy.obtainData();
                    data.writeInt(1);
                    settingsProxy.transact(data, 7);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                mapSettings = gMap.getSettings();
                try {
                    BaseProxy settingsProxy = mapSettings.settingsDelegate;
                    Parcel data = settingsProxy.obtainData();
                    data.writeInt(1);
                    settingsProxy.transact(data, 5);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                // Stored on the activity so the adapter branch can show it later. It starts hidden
                // and becomes visible when the location is unavailable or the address is empty.
                mapnew.alertLayout = mapnew.findViewById(R.id.tr2);
                View mk_Show = mapnew.findViewById(R.id.map_show);
                View iv_Mapcurrent = mapnew.findViewById(R.id.imageview2);
                mapnew.alertLayout.setVisibility(View.INVISIBLE);
                iv_Mapcurrent.setOnClickListener(new MapClickListener(mapnew, 0));
                mk_Show.setOnClickListener(new MapClickListener(mapnew, 1));
                mapnew.getSharedPreferences("mapshared", Context.MODE_PRIVATE).getInt("mapindval", 0);
                mapnew.context = mapnew.getApplicationContext();
                // The state is reset before the extras are read. Extras that are present overwrite
                // it with "tocity", which may be null.
                Mapnew.state = "no";
                Bundle extras = mapnew.getIntent().getExtras();
                if (extras != null) {
                    Mapnew.content = extras.getString("content");
                    Mapnew.longitude = extras.getString("loni");
                    Mapnew.latitude = extras.getString("lati");
                    String tocity = extras.getString("tocity");
                    Mapnew.state = tocity;
                    Log.e("state name", "" + tocity);
                    Log.e("state name", Mapnew.longitude + "\n" + Mapnew.latitude);
                }
                // If either coordinate string is null or empty, the fallback city and its
                // coordinates replace anything from the intent. For example, loni "78.4" with lati
                // "" takes the fallback.
                if (Mapnew.longitude == null
                        || Mapnew.longitude.length() == 0
                        || Mapnew.latitude == null
                        || Mapnew.latitude.length() == 0) {
                    Mapnew.state = "Hyderabad";
                    Mapnew.loc = new LatLng(17.385044, 78.486671);
                } else {
                    // LatLng takes latitude first. A non-numeric string makes parseDouble throw
                    // NumberFormatException, and this line is outside any catch.
                    Mapnew.loc = new LatLng(Double.parseDouble(Mapnew.latitude), Double.parseDouble(Mapnew.longitude));
                }
                LocationTracker tracker = new LocationTracker(mapnew);
                boolean canGetLocation = tracker.canGetLocation;
                Log.e("store", "get loc" + canGetLocation);
                // Without a location, only the alert layout is shown. No line, markers, camera
                // move or adapter are set up.
                if (canGetLocation) {
                    // Any exception in this block is printed and swallowed, so the steps after a
                    // failing one are skipped. The connectivity check and the reply still run.
                    try {
                        double lati = LocationTracker.latitude;
                        double loni = LocationTracker.longitude;
                        String statename;
                        String message;
                        // The state is null here only when the extras carried a null "tocity"
                        // while the coordinates were non-empty. Either way the geocoding query has
                        // a country suffix appended.
                        if (Mapnew.state != null) {
                            Mapnew.tolatLng = mapnew.getLatLngFromName(Mapnew.state + ", India");
                            statename = "statename if";
                            message = "" + Mapnew.tolatLng.toString();
                        } else {
                            Mapnew.tolatLng = mapnew.getLatLngFromName("ANDHRA PRADESH" + ",India");
                            statename = "statename else";
                            message = "" + Mapnew.tolatLng.toString();
                        }
                        Log.v(statename, message);

                        // distance calc
                        double lati1 = Mapnew.tolatLng.latitude;
                        double theta = Mapnew.tolatLng.longitude - loni;
                        double dist = Math.sin(lati1 * Math.PI / 180.0) * Math.sin(lati * Math.PI / 180.0)
                                + Math.cos(lati1 * Math.PI / 180.0) * Math.cos(lati * Math.PI / 180.0) * Math.cos(theta * Math.PI / 180.0);
                        dist = Math.acos(dist);
                        dist = dist * 180.0 / Math.PI;
                        // Degrees times 60 nautical miles, times 1.1515, gives statute miles, times
                        // 1.609344 kilometres. Two points one degree of latitude apart give
                        // 60 * 1.1515 * 1.609344 = 111.19. Rounding can push the cosine just past 1
                        // for identical points, which makes acos NaN.
                        mapnew.distance = dist * 60.0 * 1.1515 * 1.609344;
                        Log.e("store", "latitude" + lati + "\n" + loni);

                        // The adapter branch reads this later. A null or empty address there shows
                        // only the content text.
                        mapnew.currentAddress = mapnew.getAddressFromLocation(lati, loni);

                        LineOptions pl = new LineOptions();
                        LatLng[] routePoints = {
                                new LatLng(Mapnew.tolatLng.latitude, Mapnew.tolatLng.longitude),
                                new LatLng(lati, loni)
                        };
                        // The line runs from the destination to the device, 5 pixels wide and red.
                        Collections.addAll(pl.points, routePoints);
                        pl.width = 5.0f;
                        pl.color = Color.RED;
                        gMap.addPolyline(pl);

                        PinOptions opt = new PinOptions();
                        mapnew.opt = opt;
                        LatLng destination = Mapnew.tolatLng;
                        if (destination == null) {
                            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                        }
                        // The destination marker is placed at the geocoded point, not at the
                        // intent coordinates.
                        opt.position = destination;

                        Pin marker = gMap.addMarker(mapnew.opt);
                        try {
                            BaseProxy pinProxy = marker.pinDelegate;
                            // The info window is requested on the destination marker right after
                            // it is added.
                            pinProxy.transact(pinProxy.obtainData(), MarkerDelegate.SHOW_INFO_WINDOW);
                        } catch (RemoteException ex) {
                            throw new RemoteCallException(ex);
                        }

                        // The second marker sits at the device position. No info window is
                        // requested for it.
                        PinOptions currentOpt = mapnew.currentOpt = new PinOptions();
                        currentOpt.position = new LatLng(LocationTracker.latitude, LocationTracker.longitude);
                        gMap.addMarker(mapnew.currentOpt);

                        // The camera centres on Mapnew.loc, which holds the intent coordinates or
                        // the fallback, not the geocoded destination. It uses zoom 5 with no tilt
                        // or bearing.
                        LatLng ll = Mapnew.loc;
                        Checks.checkNotNull(ll, "location must not be null.");
                        CameraPosition cp = new CameraPosition(ll, 5.0f, 0.0f, 0.0f);
                        CameraMove update;
                        try {
                            BaseProxy factory = CameraFactory.factoryDelegate;
                            Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                            Parcel p = factory.obtainData();
                            ParcelHelper.writeParcelable(p, cp);
                            // transactForReply returns the reply parcel. The camera-update binder
                            // is read from it before the parcel is recycled.
                            Parcel q = factory.transactForReply(p, CameraFactory.NEW_CAMERA_POSITION);
                            ObjectHandle handle = ObjectBox.asInterface(q.readStrongBinder());
                            q.recycle();
                            update = new CameraMove(handle, 0);
                        } catch (RemoteException ex) {
                            throw new RemoteCallException(ex);
                        }

                        try {
                            Parcel p = mapProxy.obtainData();
                            // The update handle from the factory is sent to the map delegate as a
                            // binder.
                            ParcelHelper.writeBinder(p, update.handle);
                            mapProxy.transact(p, 5);
                        } catch (RemoteException ex) {
                            throw new RemoteCallException(ex);
                        }

                        InfoWindowAdapter adapter = new InfoWindowAdapter(mapnew);
                        try {
                            // A fresh stub of this class in adapter mode is sent as a binder, so
                            // the map calls back into the default branch below.
                            MapCallbackStub adapterStub = new MapCallbackStub(adapter);
                            Parcel p = mapProxy.obtainData();
                            ParcelHelper.writeBinder(p, adapterStub);
                            mapProxy.transact(p, 33);
                        } catch (RemoteException ex) {
                            throw new RemoteCallException(ex);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    mapnew.alertLayout.setVisibility(View.VISIBLE);
                }
                // This runs whether or not the location block succeeded.
                ConnectivityManager cm =
                        (ConnectivityManager) mapnew.getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null manager or null network array leaves this false, so the toast is shown.
                boolean connected = false;
                if (cm != null) {
                    NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
                    if (allNetworkInfo != null) {
                        // The loop stops at the first network in the CONNECTED state.
                        for (int n = 0; n < allNetworkInfo.length; n++) {
                            if (allNetworkInfo[n].getState() == NetworkInfo.State.CONNECTED) {
                                connected = true;
                                break;
                            }
                        }
                    }
                }
                if (!connected) {
                    Toast.makeText(
                            mapnew.getApplicationContext(),
                            "Internet is Required for Searching the Address Please Enable Intenet/Wifi Service",
                            Toast.LENGTH_LONG
                    ).show();
                }
                out.writeNoException();
                return true;
            }
            default: {
                // This branch handles any non-zero kind. The target must be an InfoWindowAdapter
                // or the cast throws.
                InfoWindowAdapter adapter = (InfoWindowAdapter) target;
                ObjectBox result;
                // Code 1 builds the custom view. Code 2 replies with a box holding null. Every
                // other code is left unhandled.
                if (code != 1) {
                    if (code != 2) {
                        return false;
                    }
                    MarkerDelegate marker = MarkerDelegateStub.asInterface(in.readStrongBinder());
                    ParcelHelper.enforceNoData(in);
                    Checks.checkPresent(marker);
                    result = new ObjectBox(null);
                } else {
                    MarkerDelegate marker = MarkerDelegateStub.asInterface(in.readStrongBinder());
                    ParcelHelper.enforceNoData(in);
                    Checks.checkPresent(marker);

                    // The adapter's activity must be the Mapnew instance that the map-ready pass
                    // filled in.
                    Mapnew mapnew = (Mapnew) adapter.activity;
                    // It is inflated with a null root, so the view has no parent.
                    View infoWindow = mapnew.getLayoutInflater().inflate(R.layout.custom_balloon, null);
                    TextView bubbleTV = infoWindow.findViewById(R.id.bubbleTV);

                    String addr = mapnew.currentAddress;
                    // With no address, the text falls back to the intent content and the alert
                    // layout is shown.
                    if (addr == null || addr.length() == 0) {
                        bubbleTV.setText(Mapnew.content);
                        mapnew.alertLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The distance is cut toward zero, so 111.19 becomes "111Km". It follows the
                        // state with no separator, as in "Hyderabad111Km".
                        String distStr = (int) mapnew.distance + "Km";
                        // For example, the text is content, a newline, then "Route:", the address,
                        // "-", the state, and the distance string.
                        bubbleTV.setText(
                                Mapnew.content
                                        + "\nRoute:" + mapnew.currentAddress
                                        + "-" + Mapnew.state
                                        + distStr
                        );
                    }
                    result = new ObjectBox(infoWindow);
                }
                out.writeNoException();
                // The boxed view or null is written to the reply as a binder, after the
                // no-exception header.
                ParcelHelper.writeBinder(out, result);
                return true;
            }
        }
    }
}
