/*
 * Shows the static App.text2Legal text in its layout. Back skips super and instead starts
 * AppForReview, then calls ExitHelper.exit().
 */
package com.norridex.katsuguide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main3Activity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AppForReview.class));
        ExitHelper.exit();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        TextView textLegal2 = (TextView) findViewById(R.id.textlegal2);
        textLegal2.setText(App.text2Legal);
    }

}
