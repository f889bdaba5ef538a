/*
 * Shows one image file in a zoomable subsampling view, taking its location from the "path" intent
 * extra. The screen closes with a message when the extra is missing or no file exists at that
 * path.
 */
package com.ab.imagefilter.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melbemex.R;
import com.melbemex.ResourceIds;
import com.ab.imagefilter.picker.MessageHelper;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.HashMap;

public final class ImageViewActivity extends AppCompatActivity
{
    private HashMap viewCache;
    
    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_image_view);
        // Without the extra there is nothing to show, so the screen finishes right after the
        // message.
        String localPath = getIntent().getStringExtra("path");
        if (localPath == null)
        {
            MessageHelper.showMessage(this, "Something went wrong");
            finish();
            return;
        }
        // A path whose file no longer exists also finishes the screen before any view is touched.
        if (!new File(localPath).exists())
        {
            MessageHelper.showMessage(this, "ImageFunctions not found");
            finish();
            return;
        }
        // Same per-id cache lookup as DashboardActivity.findCachedView, written inline; the path
        // is then passed to ImageSource.uri.
        int i = ResourceIds.Ids.imageView;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View localView = (View)viewCache.get(Integer.valueOf(i));
        if (localView == null)
        {
            localView = findViewById(i);
            viewCache.put(Integer.valueOf(i), localView);
        }
        ((SubsamplingScaleImageView)localView).setImage(ImageSource.uri(localPath));
    }
}
