/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, with an up arrow in the
 * action bar that closes the screen.
 */
package com.ab.imagefilter.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.melbemex.R;
import com.melbemex.ResourceIds;

import java.util.HashMap;

public final class PrivacyActivity extends AppCompatActivity
{
    private HashMap viewCache;
    
    @Override
    public final boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
    
    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_privacy);
        setTitle("Privacy");
        ActionBar localActionBar = getSupportActionBar();
        // The action bar may be absent, so the up arrow is only enabled when there is one.
        if (localActionBar != null) {
            localActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Same per-id cache lookup as DashboardActivity.findCachedView, inlined for the WebView.
        int i = ResourceIds.Ids.webview;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View localView2 = (View)viewCache.get(Integer.valueOf(i));
        View localView1 = localView2;
        if (localView2 == null)
        {
            localView1 = findViewById(i);
            viewCache.put(Integer.valueOf(i), localView1);
        }
        ((WebView)localView1).loadUrl("file:///android_asset/privacy_policy.html");
    }
}
