/*
 * Dispatches a home-screen click on the code fixed at construction. Code 2 finishes First and
 * every activity below it in its task, so the app closes. Any other code starts MainActivty on top
 * of First.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.bralatra.location.First;
import com.bralatra.location.MainActivty;

/**
 * Clicks on the home screen. 0 (title_career) and 1 (infoArrow) open the number screen; 2
 * (exitApp) closes the app.
 */
public final class ClickAction implements View.OnClickListener {
    public final First first;
    public final int code;

    public ClickAction(First first, int code) {
        this.first = first;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 2) {
            first.finishAffinity();
        } else {
            first.startActivity(new Intent(first, MainActivty.class));
        }
    }
}
