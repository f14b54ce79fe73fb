/*
 * Activity that sets its layout and finishes right away in onCreate, so opening it leaves no
 * screen behind.
 */
package com.example.commponent_play.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrotix.music.R;

public final class NotificationEmptyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_empty);
        finish();
    }
}
