/*
 * A Runnable that a screen posts to run later; the code given at construction chooses between the
 * splash hand-off to First and clearing First's pending back press.
 */
package delayed;

import android.app.Activity;
import android.content.Intent;

import com.bralatra.location.First;

/**
 * A delayed step of a screen. 23 (Splash): open First and finish the splash. 22 (First): the back
 * press is forgotten.
 */
public final class DelayedAction implements Runnable {
    public final Activity activity;
    public final int code;

    public DelayedAction(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 23) {
            activity.startActivity(new Intent(activity, First.class));
            // Finishing keeps the splash out of the back stack.
            activity.finish();
        } else {
            ((First) activity).backPressedOnce = false;
        }
    }
}
