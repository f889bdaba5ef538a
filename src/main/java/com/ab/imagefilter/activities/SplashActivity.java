/*
 * Shows the splash layout for one second, then opens the dashboard and finishes itself.
 */
package com.ab.imagefilter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.melbemex.R;

public final class SplashActivity extends AppCompatActivity
{
    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_splash);
        // Finishing after starting the dashboard takes the splash off the back stack, so back from
        // the dashboard does not return here.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                SplashActivity.this.finish();
            }
        }, 1000L);
    }
}
