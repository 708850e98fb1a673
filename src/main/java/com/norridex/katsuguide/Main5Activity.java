/*
 * Displays the activity_main5 layout with no logic of its own.
 */
package com.norridex.katsuguide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Main5Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
    }
}
