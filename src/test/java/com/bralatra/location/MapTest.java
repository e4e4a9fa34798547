/*
 * Drives Mapnew under Robolectric and inspects what it records in the map fragment's MapService:
 * route line, markers, camera, info window balloon, alert visibility and fragment lifecycle. Every
 * test opens Mapnew with the TELANGANA extras a successful lookup carries. @Before grants fine
 * location and gives GPS a fix at Bengaluru, so by default the route joins the target to a known
 * device position. The helpers reach the map through the activity's fragment manager and call the
 * info window adapter by raw Binder transactions.
 */
package com.bralatra.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.map.MapCallbackStub;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.PrintWriter;
import java.io.StringWriter;

import mapservice.MapService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tracking.InfoWindowAdapter;

import wrappers.ObjectBox;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * The four string extras a lookup puts in the Mapnew intent; lati and loni equal the
     * coordinates the geocoder table lists for Hyderabad.
     */
    private static final Intent TELANGANA = new Intent().putExtra("content", "Idea, Telangana")
            .putExtra("tocity", "Telangana").putExtra("lati", "17.385044").putExtra("loni", "78.486671");
    private final LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);

    @Before
    public void deviceInBengaluru() {
        Mapnew.latitude = null; // statics outlive the activities
        // Without this grant, LocationTracker catches the SecurityException and finds no fix, so
        // every test would see the alert.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.971599);
        fix.setLongitude(77.594566);
        // simulateLocation records this as the GPS provider's latest fix, which LocationTracker
        // tries before the network provider.
        shadowOf(locations).simulateLocation(fix);
    }

    private static Mapnew open(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the map fragment is resumed
        // before a test inspects it.
        return Robolectric.buildActivity(Mapnew.class, intent).setup().get();
    }

    private static MapService map(Mapnew mapnew) {
        // Finds the SupportMapFragment under R.id.map through Mapnew's fragment host and returns
        // its MapService; the cast fails if another fragment holds that id.
        return ((SupportMapFragment) mapnew.fragmentController.host.fragmentManager.findFragmentById(R.id.map)).map;
    }

    private static void assertAt(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 1e-6);
        assertEquals(longitude, point.longitude, 1e-6);
    }

    @Test
    public void mapShowsRouteMarkersCameraAndBalloon() {
        Mapnew mapnew = open(TELANGANA);
        MapService map = map(mapnew);
        assertTrue(map.myLocationEnabled);
        for (int setting : new int[] {1, 2, 7, 5}) {
            assertEquals(Integer.valueOf(1), map.settings.get(setting));
        }
        // Point 0 is the target from the extras and point 1 is the device fix, so the line runs
        // from Telangana to Bengaluru.
        assertAt(17.385044, 78.486671, map.lines.get(0).points.get(0));
        assertAt(12.971599, 77.594566, map.lines.get(0).points.get(1));
        assertEquals(5f, map.lines.get(0).width, 0f);
        assertEquals(0xFFFF0000, map.lines.get(0).color);
        assertEquals(2, map.markers.size());
        assertAt(12.971599, 77.594566, map.markers.get(1));
        assertAt(17.385044, 78.486671, map.camera.target);
        assertEquals(5f, map.camera.zoom, 0f);
        assertEquals(View.INVISIBLE, mapnew.findViewById(R.id.tr2).getVisibility());

        String balloon = ((TextView) map.infoWindow.findViewById(R.id.bubbleTV)).getText().toString();
        // The balloon starts with content, then a newline and Route: with the device place and the
        // target place; the distance in Km follows the target name.
        assertTrue(balloon, balloon.startsWith("Idea, Telangana\nRoute:Bengaluru-Telangana"));
        // Hyderabad to Bengaluru is about 500 km (310 miles).
        int km = Integer.parseInt(balloon.replaceAll("(?s).*Telangana(\\d+)Km$", "$1"));
        // The replaceAll above uses (?s) so that .* crosses the newline. Being greedy, .* reaches
        // the last Telangana and leaves only the digits before the closing Km, so for example
        // Telangana503Km gives 503.
        assertTrue(balloon, km > 480 && km < 520);
    }

    @Test
    public void missingCoordinateFallsBackToHyderabad() {
        // The copy keeps content and loni but blanks lati and renames tocity, so the target comes
        // from the Hyderabad fallback, which Mapnew also records in its static state.
        Mapnew mapnew = open(new Intent(TELANGANA).putExtra("tocity", "Karnataka").putExtra("lati", ""));
        assertEquals("Hyderabad", Mapnew.state);
        assertAt(17.385044, 78.486671, map(mapnew).camera.target);
    }

    @Test
    public void withoutDeviceLocationTheAlertShowsAndItsButtonsWork() {
        // With GPS disabled, LocationTracker falls back to the network provider, which has no
        // simulated fix, so there is no device position.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Mapnew mapnew = open(TELANGANA);
        View alert = mapnew.findViewById(R.id.tr2);
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertTrue(map(mapnew).markers.isEmpty());

        mapnew.findViewById(R.id.imageview2).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(mapnew).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1, settings.requestCode);
        mapnew.findViewById(R.id.map_show).performClick();
        assertEquals(View.INVISIBLE, alert.getVisibility());
    }

    @Test
    public void offlineToastsThatInternetIsRequired() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(TELANGANA);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Internet is Required"));
    }

    @Test
    public void infoWindowAdapterCodes() throws Exception {
        Mapnew mapnew = open(TELANGANA);
        MapCallbackStub adapter = new MapCallbackStub(new InfoWindowAdapter(mapnew));
        // Code 2 replies with a null value. Code 3 is not handled, so transact returns false and
        // askAdapter gives null.
        assertNull(askAdapter(adapter, 2).value);
        assertNull(askAdapter(adapter, 3));
        // With currentAddress cleared, the code 1 balloon holds only the content and the alert tr2
        // is shown again.
        mapnew.currentAddress = null;
        View balloon = (View) askAdapter(adapter, 1).value;
        assertEquals("Idea, Telangana", ((TextView) balloon.findViewById(R.id.bubbleTV)).getText().toString());
        assertEquals(View.VISIBLE, mapnew.findViewById(R.id.tr2).getVisibility());
    }

    private static ObjectBox askAdapter(MapCallbackStub adapter, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The request carries the adapter interface's token, then one strong binder as its
        // argument.
        data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
        data.writeStrongBinder(new Binder());
        if (!adapter.transact(code, data, reply, 0)) {
            return null;
        }
        reply.readException();
        return (ObjectBox) ObjectBox.asInterface(reply.readStrongBinder());
    }

    @Test
    public void fragmentsFollowTheActivityLifecycle() {
        ActivityController<Mapnew> controller = Robolectric.buildActivity(Mapnew.class, TELANGANA).setup();
        Mapnew mapnew = controller.get();
        Fragment fragment = mapnew.fragmentController.host.fragmentManager.findFragmentById(R.id.map);
        // The fragment's lifecycle tracks the activity's: RESUMED after setup, STARTED after
        // pause, CREATED after stop (for its view too), and DESTROYED after destroy.
        assertEquals(Lifecycle.State.RESUMED, fragment.lifecycleRegistry.state);
        StringWriter dump = new StringWriter();
        mapnew.dump("", null, new PrintWriter(dump), new String[0]);
        assertTrue(dump.toString(), dump.toString().contains(" State:\n  mCreated=true mResumed=true mStopped=false\n"
                + "Added Fragments:\n  SupportMapFragment{id=0x" + Integer.toHexString(R.id.map) + " RESUMED}"));

        controller.pause();
        assertEquals(Lifecycle.State.STARTED, fragment.lifecycleRegistry.state);
        controller.stop();
        assertEquals(Lifecycle.State.CREATED, fragment.lifecycleRegistry.state);
        assertEquals(Lifecycle.State.CREATED, fragment.viewLifecycleOwner.lifecycleRegistry.state);
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertTrue(saved.containsKey("android:support:fragments"));
        controller.destroy();
        assertEquals(Lifecycle.State.DESTROYED, fragment.lifecycleRegistry.state);
    }

    @Test
    public void onlyResultOneOfRequestOneSetsTheMapUpAgain() {
        ActivityController<Mapnew> controller = Robolectric.buildActivity(Mapnew.class, TELANGANA).setup();
        Mapnew mapnew = controller.get();
        // A result other than 1 for request 1, and any result for request 2, leave the map as it
        // was, with one route line.
        mapnew.onActivityResult(1, -1, null);
        mapnew.onActivityResult(2, 1, null);
        assertEquals(1, map(mapnew).lines.size());
        mapnew.onActivityResult(1, 1, null);
        // Request 1 with result 1 recreates the activity; idling the looper lets that run, after
        // which controller.get returns the new instance.
        shadowOf(Looper.getMainLooper()).idle();
        Mapnew again = controller.get();
        assertTrue(mapnew.isDestroyed());
        assertEquals(Lifecycle.State.RESUMED, again.lifecycleRegistry.state);
        assertEquals(1, map(again).lines.size());
        // The new activity draws its route once and holds a single fragment, not a restored map
        // fragment beside a fresh one.
        assertEquals(1, again.fragmentController.host.fragmentManager.fragmentStore.getFragments().size());
    }
}
