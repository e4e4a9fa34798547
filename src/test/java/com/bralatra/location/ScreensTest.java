/*
 * Walks the screens under Robolectric from the launcher through the splash, home and number entry
 * to the lookup that opens Mapnew. Tests that submit a number run a LookupServer inside
 * try-with-resources. While it lives, it points the HTTP proxy properties at a local server, so
 * SubmitAction's background request gets a real reply. await then polls and idles the main looper
 * until the result that thread posts back arrives.
 */
package com.bralatra.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import host.LookupServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** The start: from the launcher activity, past the splash time, printing the screen then showing. */
    @Test
    public void startFromLauncher() throws Exception {
        // The launcher activity comes from the manifest's launch intent, so the test does not name
        // the splash class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bralatra.location");
        // Calling create alone runs only onCreate, so the shimmer and the portrait orientation are
        // checked before the later lifecycle steps.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create();
        Activity splash = controller.get();
        assertTrue(((ShimmerFrameLayout) splash.findViewById(R.id.shimmer_layout)).isShimmerStarted());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        controller.start().postCreate(null).resume().visible();

        // Five seconds of looper time is past the splash delay, so its posted step has started
        // First and finished the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        // Robolectric does not launch the started activity, so the test builds First from the
        // recorded intent.
        Activity shown = Robolectric.buildActivity(First.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        StringBuilder screen = new StringBuilder("Screen: " + shown.getClass().getSimpleName());
        texts(shown.getWindow().getDecorView(), screen);
        System.out.println(screen);
        assertTrue(screen.toString().contains(shown.getString(R.string.title_career)));
    }

    private static void texts(View view, StringBuilder screen) {
        // Views are visited depth first, children in index order; Buttons and EditTexts are
        // TextViews, so their texts are collected too.
        if (view instanceof TextView) {
            screen.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }

    @Test
    public void firstOpensNumberScreenAndExits() {
        First first = Robolectric.buildActivity(First.class).create().get();
        assertTrue(((ShimmerFrameLayout) first.findViewById(R.id.shimmer_layout)).isShimmerStarted());
        // title_career starts MainActivty and exitApp finishes First, through ClickAction codes 0
        // and 2.
        first.findViewById(R.id.title_career).performClick();
        assertEquals(MainActivty.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        first.findViewById(R.id.exitApp).performClick();
        assertTrue(first.isFinishing());
    }

    @Test
    public void firstExitsOnSecondBackWithinTwoSeconds() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // The first press toasts and arms backPressedOnce. After two seconds the delayed reset has
        // cleared it, so the next press only arms it again, and a further immediate press finishes
        // First.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(first.backPressedOnce);
        first.onBackPressed();
        assertFalse(first.isFinishing());
        first.onBackPressed();
        assertTrue(first.isFinishing());
    }

    @Test
    public void numberFromNotificationIsLookedUpAndMapped() throws Exception {
        Intent fromNotification = new Intent().putExtra("fromnoti", "+919848012345");
        MainActivty screen = Robolectric.buildActivity(MainActivty.class, fromNotification).setup().get();
        // The notification extra arrives with a +91 prefix that the field drops; a two-digit extra
        // leaves the field empty.
        assertEquals("9848012345", screen.numberField.getText().toString());
        Intent tooShort = new Intent().putExtra("fromnoti", "12");
        assertEquals("", Robolectric.buildActivity(MainActivty.class, tooShort).setup().get().numberField.getText().toString());
        try (LookupServer server = new LookupServer()) {
            screen.submitButton.performClick();
            // The server closes at the end of try, which clears the proxy properties, so the
            // lookup must complete within await.
            await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        }
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Mapnew.class.getName(), map.getComponent().getClassName());
        assertEquals("9848012345 is a Idea number from Telangana", map.getStringExtra("content"));
        assertEquals("Telangana 17.385044 78.486671",
                map.getStringExtra("tocity") + " " + map.getStringExtra("lati") + " " + map.getStringExtra("loni"));
    }

    @Test
    public void emptyOrUnknownNumberToasts() throws Exception {
        MainActivty screen = Robolectric.buildActivity(MainActivty.class).setup().get();
        screen.submitButton.performClick();
        assertEquals("Please enter a phone number", ShadowToast.getTextOfLatestToast());
        assertNull(screen.savedNumber);
        try (LookupServer server = new LookupServer()) {
            ((EditText) screen.findViewById(R.id.number_field)).setText("1234567890");
            screen.submitButton.performClick();
            // 1234567890 matches no series, so the server answers 404, the connection throws, and
            // the failure toast is the second toast shown.
            await(() -> ShadowToast.shownToastCount() == 2);
        }
        assertEquals("Could not look up 1234567890", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // Lets the lookup's thread answer and its result reach the main looper.
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs up to 100 rounds of 50 ms, about five seconds, then returns anyway, and the asserts
        // that follow report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
