/*
 * Screen showing three image buttons, each opening its own activity: two guide pages and
 * Main5Activity.
 */
package com.norridex.katsuguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class AppForReview extends AppCompatActivity {

    public ImageView howToPlayImage;
    public ImageView featuresImage;
    public ImageView privacyPolicyImage;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_for_review);
        // The play image is looked up but gets no click listener here.
        ImageView buttonPlay = (ImageView) findViewById(R.id.play);
        howToPlayImage = (ImageView) findViewById(R.id.howtoplay);
        featuresImage = (ImageView) findViewById(R.id.features);
        privacyPolicyImage = (ImageView) findViewById(R.id.privacypolicy);
        // Each listener starts its target with the application context, leaving this screen on the
        // back stack.
        howToPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), guide_page_one.class));
            }
        });
        featuresImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), guide_page_two.class));
            }
        });
        privacyPolicyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy-policy image opens Main5Activity.
                startActivity(new Intent(getApplicationContext(), Main5Activity.class));
            }
        });

    }


}
