/*
 * Finds the activity's shimmer_layout view and starts its shimmer animation, so setup must run
 * after a content view containing that id is set.
 */
package effects;

import android.app.Activity;

import com.bralatra.location.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Starts the shimmer of a screen's shimmer_layout. */
public final class ShimmerHelper {
    public static void startShimmer(ShimmerFrameLayout shimmerFrameLayout, Activity activity) {
        shimmerFrameLayout.startShimmer();
    }

    public static void setup(Activity activity) {
        startShimmer(activity.findViewById(R.id.shimmer_layout), activity);
    }
}
