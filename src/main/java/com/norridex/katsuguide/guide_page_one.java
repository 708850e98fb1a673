package com.norridex.katsuguide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain guide page that AppForReview opens; it only inflates activity_guide_page_one.
 */
public class guide_page_one extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page_one);
    }
}
