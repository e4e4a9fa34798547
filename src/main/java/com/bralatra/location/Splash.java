/*
 * Shows the splash layout locked to portrait, with effects set up by ShimmerHelper. It then posts
 * a DelayedAction with code 23 to run after SPLASH_TIME_OUT, which is 5000 ms, on the main
 * thread's handler.
 */
package com.bralatra.location;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import delayed.DelayedAction;

import effects.ShimmerHelper;

public class Splash extends Activity {

    // Splash screen timer
    private static int SPLASH_TIME_OUT = 5000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ShimmerHelper.setup(this);

        new Handler().postDelayed(new DelayedAction(this, 23), SPLASH_TIME_OUT);
    }
}
