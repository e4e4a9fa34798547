package com.bralatra.location;

import handlers.SubmitAction;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import effects.ShimmerHelper;

public class MainActivty extends Activity {
    /**
     * Ends in "number=", so a number is appended directly as the query value.
     */
    public final String phoneApiUrl = "http://phone-lookup.example/new_b36/PushNotification/phone.php?number=";
    public EditText numberField;
    public ImageView submitButton;



    public String notificationExtra,savedNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or the window rejects the feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_number);
        ShimmerFrameLayout shimmerFrameLayout =findViewById(R.id.shimmer_layout);
        ShimmerHelper.startShimmer(shimmerFrameLayout, this);
        // Set up the views
        numberField  = findViewById(R.id.number_field);
        submitButton = findViewById(R.id.submit_button);


        // getStringExtra returns null when the extra is absent. The check below skips both null
        // and empty values.
        notificationExtra = getIntent().getStringExtra("fromnoti");
        // Check if the activity was launched from a notification
        if (notificationExtra != null && !notificationExtra.isEmpty()) {
            // Extract and clean the phone number from the notification extra
            String cleanedNumber = notificationExtra.substring(Math.min(3, notificationExtra.length())); // Remove up to the first three characters
            notificationExtra = cleanedNumber; // Update the notificationExtra with cleaned number
            numberField.setText(cleanedNumber);

        }
        // Set up the button click listener
        submitButton.setOnClickListener(new SubmitAction(this, 3));

    }
}
