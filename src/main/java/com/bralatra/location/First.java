/*
 * Shows the shimmering start screen, attaches a ClickAction to each of three views (told apart
 * only by the integer code passed with this activity), and requires two back presses to leave. The
 * first press sets backPressedOnce, shows a hint toast and posts a DelayedAction for 2000 ms. A
 * press while the flag is still set goes to the platform back handling.
 */
package com.bralatra.location;

import delayed.DelayedAction;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;

import clicks.ClickAction;

import effects.ShimmerHelper;

public class First extends Activity {
    public static final int shortToastDuration = Toast.LENGTH_SHORT;

    /**
     * Read by onBackPressed to choose between exiting and warning. This class only ever sets it to
     * true.
     */
    public boolean backPressedOnce = false;

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed(); // Exit the activity
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();

            // The no-argument Handler posts to the calling thread's looper. Here that is the main
            // thread running onBackPressed.
            new Handler().postDelayed(new DelayedAction(this, 22), 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_first);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_layout);
        ShimmerHelper.startShimmer(shimmerFrameLayout, this);

        TextView tc = findViewById(R.id.title_career);
        tc.setOnClickListener(new ClickAction(this, 0));

        ImageView iv = findViewById(R.id.infoArrow);
        iv.setOnClickListener(new ClickAction(this, 1));

        final ImageView exitApp =  findViewById(R.id.exitApp);
        exitApp.setOnClickListener(new ClickAction(this, 2));
     }
}
