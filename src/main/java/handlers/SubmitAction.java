/*
 * Reads the trimmed number on the UI thread and rejects an empty one with a toast. Otherwise it
 * records the number in savedNumber and fetches phoneApiUrl plus the number on a new thread. The
 * JSON reply's four string fields become Mapnew extras. Success and failure both return through
 * runOnUiThread, since startActivity and toasts belong on the UI thread.
 */
package handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bralatra.location.MainActivty;
import com.bralatra.location.Mapnew;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Looks the number up off the main thread and opens the map with the answer. */
public final class SubmitAction implements View.OnClickListener {
    public final MainActivty activity;

    public SubmitAction(MainActivty activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String number = activity.numberField.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(activity, "Please enter a phone number", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.savedNumber = number;
        new Thread(() -> lookUp(number)).start();
    }

    private void lookUp(String number) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.phoneApiUrl + number).openConnection();
            String body;
            // getInputStream throws for an error status such as 404, so a number the server does
            // not know ends in the failure toast.
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONObject answer = new JSONObject(body);
            Intent intent = new Intent(activity, Mapnew.class);
            // getString throws when a key is missing, so a partial answer also ends in the toast
            // rather than a map with gaps.
            for (String key : new String[] {"content", "tocity", "lati", "loni"}) {
                intent.putExtra(key, answer.getString(key));
            }
            activity.runOnUiThread(() -> activity.startActivity(intent));
        } catch (Exception e) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "Could not look up " + number, Toast.LENGTH_SHORT).show());
        }
    }
}
