// Stand-in for the Maps SDK's map fragment delegate wrapper: asks the map service for the map.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

import app.map.MapCallbackStub;

import errors.RemoteCallException;

import maps.OnMapReadyCallback;

public final class ck {
    public static final int GET_MAP_ASYNC = 12;
    private final U5 fragmentDelegate;

    public ck(U5 fragmentDelegate) {
        this.fragmentDelegate = fragmentDelegate;
    }

    public void j(OnMapReadyCallback callback) {
        try {
            Parcel data = fragmentDelegate.f0();
            data.writeStrongBinder(new MapCallbackStub(callback));
            fragmentDelegate.t1(data, GET_MAP_ASYNC);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
