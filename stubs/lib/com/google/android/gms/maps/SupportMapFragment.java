// Stand-in for the Maps SDK's SupportMapFragment: its map is the in-process map service stand-in.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import camera.CameraFactory;

import com.google.android.gms.internal.ads.U5;
import com.google.android.gms.internal.ads.ck;

import deferred.DeferredFragment;

import mapservice.MapService;

import maps.OnMapReadyCallback;

public class SupportMapFragment extends Fragment {
    public final DeferredFragment V = new DeferredFragment();
    public MapService map;

    @Override
    public View onCreateView(Context context) {
        FrameLayout mapView = new FrameLayout(context);
        map = new MapService(mapView);
        // What the SDK's initializer does before the first map is handed out.
        CameraFactory.factoryDelegate = new U5(map.cameraFactory, CameraFactory.DESCRIPTOR);
        V.delegate = new ck(new U5(map.fragmentDelegate, MapService.FRAGMENT_DESCRIPTOR));
        for (OnMapReadyCallback callback : V.pendingCallbacks) {
            V.delegate.j(callback);
        }
        V.pendingCallbacks.clear();
        return mapView;
    }
}
