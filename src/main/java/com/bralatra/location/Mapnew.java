/*
 * Hosts a map screen by driving a fragment host by hand on top of ComponentActivity. Each
 * lifecycle callback forwards to the FragmentManager inside fragmentController and to
 * lifecycleRegistry, in a fixed order. onCreate inflates the layout, finds the SupportMapFragment
 * and registers this activity as its map-ready callback. Menu, panel, configuration, multi-window,
 * picture-in-picture and low-memory events are passed on to the fragments. Two Geocoder helpers
 * turn a place name into a LatLng and coordinates into a locality name, storing each result in a
 * static field that is also the return value.
 */
package com.bralatra.location;

import common.FragmentController;

import deferred.DeferredFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.fragment.app.FragmentStateProvider;
import androidx.fragment.app.AttachHostListener;
import androidx.fragment.app.HostCallbacks;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import checks.ThreadChecks;

import loaders.LoaderDumper;

import callbacks.MultiWindowListener;
import callbacks.PictureInPictureListener;

import maps.MapFragmentDelegate;
import maps.OnMapReadyCallback;

import network.NetworkUtil;

import shapes.PinOptions;

public class Mapnew
		extends
		ComponentActivity implements OnMapReadyCallback, MultiWindowListener, PictureInPictureListener {
	/**
	 * Shared by all instances. Each getLatLngFromName call first overwrites it with the fallback
	 * point, then with the looked-up point, and returns it.
	 */
	public static LatLng lastLatLng = null;
	public static LatLng secondLatLng;
	/**
	 * Of these, only localityName is written here, by getAddressFromLocation, which also returns
	 * it.
	 */
	public static String stateName, cityName, countryName, postalCode, localityName;
	public Context baseContext;

public RelativeLayout containerLayout;
	public DeferredFragment mapFragment, pendingFragment;
	public String pendingAddress;
	public double pendingLatitude;
/**
 * Built from HostCallbacks around this activity. Its host.fragmentManager is the manager that
 * every lifecycle override below drives directly.
 */
public final FragmentController fragmentController = new FragmentController(new HostCallbacks(this), 22);
	/**
	 * stopped starts true from the constructor, is cleared in onStart and is set again in onStop.
	 * resumed follows onResume and onPause. created flips once, on the first onStart. dump prints
	 * all three.
	 */
	public boolean stopped;
	public boolean resumed;
	public boolean created;
	// Set by the map-ready callback (MapCallbackStub) and read by its info window.
	public RelativeLayout alertLayout;
	public Context context;
	public static String state, content, longitude, latitude;
	public static LatLng loc, tolatLng;
	public double distance;
	public String currentAddress;
	public PinOptions opt, currentOpt;
	/**
	 * The fragment manager's inflater factory gets first chance at each view, so fragment tags in
	 * layouts are built there. A null result means it declined, and default inflation is used.
	 */
	@Override
	public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		//noinspection MissingSuperCall
		View v = fragmentController.host.fragmentManager.layoutInflaterFactory.onCreateView(parent, name, context, attrs);
		return (v == null) ? super.onCreateView(parent, name, context, attrs) : v;
	}

	/**
	 * Same as the four-argument form, but with no parent view.
	 */
	@Override
	public final View onCreateView(String name, Context context, AttributeSet attrs) {
		//noinspection MissingSuperCall
		View v = fragmentController.host.fragmentManager.layoutInflaterFactory.onCreateView(null, name, context, attrs);
		return (v == null) ? super.onCreateView(name, context, attrs) : v;
	}

	@Override
	public void onResume() {
		fragmentController.noteStateNotSaved();
        super.onResume();
		resumed = true;
		// Runs pending fragment actions after resumed is set. ON_RESUME itself waits for
		// onPostResume.
		fragmentController.host.fragmentManager.execPendingActions(true);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
		fragmentController.noteStateNotSaved();

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Walks only the top-level fragment list and skips null entries. The same pattern is used for
	 * picture-in-picture, configuration and low-memory events.
	 */
	@Override
	public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
		for (Fragment fragment : fragmentController.host.fragmentManager.fragmentStore.getFragments()) {
			if (fragment != null) {
				fragment.performMultiWindowModeChanged(isInMultiWindowMode);
			}
		}
	}

	@Override
	public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
		for (Fragment fragment : fragmentController.host.fragmentManager.fragmentStore.getFragments()) {
			if (fragment != null) {
				fragment.performPictureInPictureModeChanged(isInPictureInPictureMode);
			}
		}
	}

	/**
	 * Unlike the multi-window and picture-in-picture handlers, this one also calls
	 * noteStateNotSaved and super before notifying the fragments.
	 */
	@Override
	public final void onConfigurationChanged( Configuration newConfig) {
		fragmentController.noteStateNotSaved();
		super.onConfigurationChanged(newConfig);
		for (Fragment fragment : fragmentController.host.fragmentManager.fragmentStore.getFragments()) {
			if (fragment != null) {
				fragment.performConfigurationChanged();
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,  Intent data) {
		// Runs before the recreate check, so noteStateNotSaved and super.onActivityResult happen
		// for every request and result code.
		handleActivityResultFragments(requestCode, resultCode, data);
		// Only requestCode 1 with resultCode 1 recreates the activity, so the layout and map request
		// are set up again once, on a new instance.
		if (resultCode == 1 && requestCode == 1) {
			recreate();
		}
	}

	public final void handleActivityResultFragments(int requestCode, int resultCode, Intent data) {
		fragmentController.noteStateNotSaved();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
		for (Fragment fragment : fragmentController.host.fragmentManager.fragmentStore.getFragments()) {
			if (fragment != null) {
				fragment.performLowMemory();
			}
		}
	}

	/**
	 * When super has not handled the item, featureId 0 goes to options-item dispatch and 6 to
	 * context-item dispatch. Any other id returns false.
	 */
	@Override
	public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
			return true;
		} else if (featureId != 0) {
            if (featureId != 6) {
                return false;
            }
			return fragmentController.host.fragmentManager.dispatchContextItemSelected();
		}
		else {
			return fragmentController.host.fragmentManager.dispatchOptionsItemSelected();
		}

	}

	@Override
	public final void onPanelClosed(int featureId, Menu menu) {
		// Only featureId 0 is reported to the fragment manager. super is called for every id.
		if (featureId == 0) {
			fragmentController.host.fragmentManager.dispatchOptionsMenuClosed();
		}
		super.onPanelClosed(featureId, menu);
	}

	@Override
	public final void onPause() {
		super.onPause();
		resumed = false;
		fragmentController.host.fragmentManager.dispatchStateChange(5);
		// ON_PAUSE follows super.onPause and dispatchStateChange(5), mirroring the start order in reverse.
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
	}

	@Override
	public final void onStop() {
		super.onStop();
		stopped = true;
        // Repeat until no fragment in the tree reports a change
        do {
        } while (stopStartedFragments(fragmentController.host.fragmentManager));
		// The manager is marked stopped and state-saved only after the loop has lowered every
		// started lifecycle.
		FragmentManager supportFragmentManager = fragmentController.host.fragmentManager;
		supportFragmentManager.stopped = true;
		supportFragmentManager.nonConfig.stateSaved = true;
		supportFragmentManager.dispatchStateChange(4);
		// ON_STOP is dispatched only after the manager has been moved with dispatchStateChange(4).
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
	}

	// Walks the fragment tree and reports whether any fragment or fragment view was at least STARTED.
	public static boolean stopStartedFragments(FragmentManager mgr) {
		// No early return: every fragment is visited even after one reports a move, so one pass
		// lowers them all. Example: two STARTED fragments both move to CREATED and the pass
		// returns true. The next pass finds none and returns false, which ends the loop in onStop.
		boolean status = false;
        Iterator<Fragment> it = mgr.fragmentStore.getFragments().iterator();
		while (it.hasNext()) {
			Fragment fragment = it.next();
			if (fragment != null) {
				// Recurses into the child manager only when fragment.host.activity is non-null. A null
				// host counts as null.
				if ((fragment.host == null ? null : fragment.host.activity) != null) {
					if (stopStartedFragments(fragment.getChildFragmentManager())) {
						status = true;
					}
				}
				FragmentViewLifecycleOwner viewLifecycleOwner = fragment.viewLifecycleOwner;
				Lifecycle.State state = Lifecycle.State.STARTED;
				if (viewLifecycleOwner != null) {
					viewLifecycleOwner.initialize();
					// compareTo >= 0 matches STARTED and RESUMED. The view owner is lowered
					// separately from its fragment, so both checks can set status in the same
					// pass.
					if (viewLifecycleOwner.lifecycleRegistry.state.compareTo(state) >= 0) {
						viewLifecycleOwner.lifecycleRegistry.moveToCreated();
						status = true;
					}
				}
				if (fragment.lifecycleRegistry.state.compareTo(state) >= 0) {
					fragment.lifecycleRegistry.moveToCreated();
					status = true;
				}
			}
		}
		return status;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
        // Fragments are destroyed after super.onDestroy and before lifecycleRegistry observers see
        // ON_DESTROY.
        fragmentController.host.fragmentManager.dispatchDestroy();
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
	}

	@Override
	public final void onPostResume() {
		super.onPostResume();
		// ON_RESUME is dispatched here, after super.onPostResume, not in onResume. onResume only
		// sets resumed and calls execPendingActions(true).
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
		// Clears the three saved and stopped flags before dispatchStateChange(7). onStart and
		// dispatchCreate do the same reset before each of their dispatches.
		FragmentManager supportFragmentManager = fragmentController.host.fragmentManager;
		supportFragmentManager.stateSaved = false;
		supportFragmentManager.stopped = false;
		supportFragmentManager.nonConfig.stateSaved = false;
		supportFragmentManager.dispatchStateChange(7);
	}

	/**
	 * Returns true for every featureId, whatever super returns. Only featureId 0 also lets
	 * fragments prepare the options menu.
	 */
	@Override
	public final boolean onPreparePanel(int featureId, View view,  Menu menu) {
		if (featureId == 0) {
			super.onPreparePanel(0, view, menu);
			fragmentController.host.fragmentManager.dispatchPrepareOptionsMenu();
			return true;
		}
		super.onPreparePanel(featureId, view, menu);
		return true;
	}

	@Override
	public final void onStart() {
        fragmentController.noteStateNotSaved();

        super.onStart();
		stopped = false;
		HostCallbacks host = fragmentController.host;
		// created guards this first-start step, so later starts skip dispatchStateChange(4) and go
		// straight to dispatchStateChange(5).
		if (!created) {
			created = true;
			FragmentManager supportFragmentManager = host.fragmentManager;
			supportFragmentManager.stateSaved = false;
			supportFragmentManager.stopped = false;
			supportFragmentManager.nonConfig.stateSaved = false;
			supportFragmentManager.dispatchStateChange(4);
		}
		// Fragment actions queued before this start run here, ahead of the ON_START event.
		host.fragmentManager.execPendingActions(true);

		// ON_START is dispatched before the manager is moved on with dispatchStateChange(5).
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
		FragmentManager supportFragmentManager = host.fragmentManager;
		supportFragmentManager.stateSaved = false;
		supportFragmentManager.stopped = false;
		supportFragmentManager.nonConfig.stateSaved = false;
		supportFragmentManager.dispatchStateChange(5);
	}
	@Override
	public final boolean onCreatePanelMenu(int featureId, Menu menu) {
		if (featureId == 0) {
			// OR with true makes show true whatever super returns. super is still called because |
			// does not short-circuit.
			boolean show = super.onCreatePanelMenu(featureId, menu) | true;
			getMenuInflater();
			fragmentController.host.fragmentManager.dispatchCreateOptionsMenu();
			return show;
		}
		super.onCreatePanelMenu(featureId, menu);
		return true;
	}
	/**
	 * Runs before onCreate. It creates lifecycleRegistry, marks the activity stopped, registers
	 * FragmentStateProvider under "android:support:fragments" in the saved-state registry, and
	 * attaches the fragment host through AttachHostListener.
	 */
	public Mapnew() {
		this.lifecycleRegistry = new LifecycleRegistry(this);
		this.stopped = true;
		savedStateRegistryController.savedStateRegistry.register("android:support:fragments", new FragmentStateProvider(this));

		AttachHostListener attachHostListener = new AttachHostListener(this);
		// If the helper already has a context, onContextAvailable() runs immediately. The listener is
		// also added to listeners either way.
		if (contextAwareHelper.context != null) {
			attachHostListener.onContextAvailable();
		}
		contextAwareHelper.listeners.add(attachHostListener);
		baseContext = getBaseContext();
	}

	@Override
	public final void onCreate( Bundle savedInstanceState) {

		// dispatchCreate comes first, so the manager has had dispatchStateChange(1) before
		// setContentView inflates the fragment at R.id.map.
		dispatchCreate(savedInstanceState);
		setContentView(R.layout.activity_plot);
		// If R.id.map is missing from activity_plot, this returns null and the delegate lookup
		// below throws.
		SupportMapFragment supportMapFragment = (SupportMapFragment) fragmentController.host.fragmentManager.findFragmentById(R.id.map);
		ThreadChecks.checkMainThread("getMapAsync must be called on the main thread.");
		MapFragmentDelegate delegate = supportMapFragment.deferred.delegate;
		// Both branches register this activity as the OnMapReadyCallback. Which branch runs
		// depends only on whether the fragment's delegate exists yet.
		if (delegate == null) {
			supportMapFragment.deferred.pendingCallbacks.add(this);
		} else {
			delegate.getMapAsync(this);
		}

	}
	public final LifecycleRegistry lifecycleRegistry;
	@Override
	public final void onStateNotSaved() {
		this.fragmentController.noteStateNotSaved();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		this.fragmentController.noteStateNotSaved();

        super.onNewIntent(intent);

	}

	public final void dispatchCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        FragmentManager supportFragmentManager = fragmentController.host.fragmentManager;
		supportFragmentManager.stateSaved = false;
		supportFragmentManager.stopped = false;
		supportFragmentManager.nonConfig.stateSaved = false;
		supportFragmentManager.dispatchStateChange(1);
	}


	/**
	 * finish follows super, so this screen closes on one press, unlike the two-press exit in
	 * First.
	 */
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options panel is allowed but gets no
		// items here.
		return true;
	}

	/**
	 * Returns the fixed fallback point when offline or when the lookup throws, and otherwise the
	 * first Geocoder match. An empty match list throws at get(0), is caught, and leaves the
	 * fallback in place.
	 */
	public final LatLng getLatLngFromName(String name) {
		Log.e("map in megtthhhh", "ssssssssssss");
		Geocoder geocoder = new Geocoder(Mapnew.this, Locale.getDefault());
		try {
			// Fallback position kept when the lookup is skipped or fails
			lastLatLng = new LatLng(17.385044, 78.486671);
			List<Address> addressList;
			if (NetworkUtil.isNetworkAvailable(Mapnew.this)) {
				// At most one result is requested, so get(0) is the only match ever used.
				addressList = geocoder.getFromLocationName(name, 1);
				Log.e("iplay getAddress", addressList.toString());
				lastLatLng = new LatLng(
						addressList.get(0).getLatitude(), addressList.get(0).getLongitude()
				);
			} else {
				Log.e("iplay name method", "ssssssssssss");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e("map in catch block", "ssssssssssss" + ex);
		}
		return lastLatLng;

	}
	/**
	 * Returns the first match's locality, or its admin area (which may also be null) when the
	 * locality is null. It returns "Cannot get Address!" when offline or on any exception, such as
	 * an empty result list or a null first address line.
	 */
	public final String getAddressFromLocation(double lat, double lng) {
		Log.e("map in megtthhhh", "ssssssssssss");
		Geocoder geocoder = new Geocoder(Mapnew.this, Locale.getDefault());
		try {
			List<Address> addressList = null;
			Address obj = null;
			if (NetworkUtil.isNetworkAvailable(Mapnew.this)) {
				addressList = geocoder.getFromLocation(lat, lng, 1);
				Log.e("iplay", addressList.toString());
				obj = addressList.get(0);
				Log.e("map in try if block", "ssssssssssss");
				localityName = obj.getLocality();
				if (localityName == null) {
					String address = obj.getAddressLine(0);
					address.split(" ");
					localityName = obj.getAdminArea();
					Log.e("map in try if  if block", "" + localityName);

				}
			} else {
				localityName = "Cannot get Address!";
				Log.e("No internet conncetion", "Devon");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			localityName = "Cannot get Address!";
			Log.e("map in catch block", "ssssssssssss" + ex);
		}
		return localityName;
	}


	@Override
	public final void dump( String prefix,  FileDescriptor fd, PrintWriter writer,  String[] args) {
		super.dump(prefix, fd, writer, args);
		// Prints the created, resumed and stopped flags under an indented prefix, then loaders
		// when an Application is attached, then the manager's own dump with the outer prefix.
		writer.print(prefix);
		writer.print("Local FragmentActivity ");
		writer.print(Integer.toHexString(System.identityHashCode(this)));
		writer.println(" State:");
		String innerPrefix = prefix + "  ";
		writer.print(innerPrefix);
		writer.print("mCreated=");
		writer.print(this.created);
		writer.print(" mResumed=");
		writer.print(this.resumed);
		writer.print(" mStopped=");
		writer.println(this.stopped);
		if (getApplication() != null) {
			new LoaderDumper(this, getViewModelStore()).printLoaders(innerPrefix, writer);
		}
		this.fragmentController.host.fragmentManager.dump(prefix, fd, writer, args);

	}
}
