/*
 * Base activity whose back handling adds each press to one static counter shared by every subclass
 * and instance.
 */
package com.pelratro.vpnpro.vpnapp.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    // Number of back presses, stops counting at 3
    public static int backPressCount;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only 0, 1 or 2 increment, so once the count reaches 3 it stays there.
        if (backPressCount <= 2) {
            backPressCount++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
