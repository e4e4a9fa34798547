// Stand-in for the Maps SDK's SupportMapFragment: its map is the in-process map service stand-in.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import camera.CameraFactory;

import deferred.DeferredFragment;

import ipc.BaseProxy;

import mapservice.MapService;

import maps.MapFragmentDelegate;
import maps.OnMapReadyCallback;

public class SupportMapFragment extends Fragment {
    public final DeferredFragment deferred = new DeferredFragment();
    public MapService map;

    @Override
    public View onCreateView(Context context) {
        FrameLayout mapView = new FrameLayout(context);
        // The map runs in this process, unlike the SDK, whose map comes from Google Play services.
        map = new MapService(mapView);
        // What the SDK's initializer does before the first map is handed out.
        CameraFactory.factoryDelegate = new BaseProxy(map.cameraFactory, CameraFactory.DESCRIPTOR);
        deferred.delegate = new MapFragmentDelegate(new BaseProxy(map.fragmentDelegate, MapService.FRAGMENT_DESCRIPTOR));
        for (OnMapReadyCallback callback : deferred.pendingCallbacks) {
            deferred.delegate.getMapAsync(callback);
        }
        deferred.pendingCallbacks.clear();
        return mapView;
    }
}
