/*
 * Runs the main screen: a two-column grid of picked images on top, a horizontal strip of edited
 * image files below, and an empty-state prompt shown only when both are hidden. Every pick entry
 * point shares one PickImageAction, which lazily creates the ImagePicker, shows the loading
 * overlay and starts the pick. The result comes back through onActivityResult to the picker, whose
 * callback ends in onImage. Section visibility is kept in step with list contents by loadImages,
 * loadEditedImages, onImage and the two empty callbacks from the adapters, and views are looked up
 * once through findCachedView.
 */
package com.ab.imagefilter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.melbemex.R;
import com.melbemex.ResourceIds;
import com.ab.imagefilter.adapters.EditedImageAdapter;
import com.ab.imagefilter.adapters.ImageAdapter;
import com.ab.imagefilter.ads.AdManager;
import com.ab.imagefilter.model.ImageItem;
import com.ab.imagefilter.picker.ImageFileFinder;
import com.ab.imagefilter.picker.ImagePicker;
import com.ab.imagefilter.picker.MessageHelper;
import com.ab.imagefilter.storage.ImageStore;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class DashboardActivity extends AppCompatActivity
{
    /**
     * True between a first back press and the reset posted 1500 ms later; a second press inside
     * that window exits.
     */
    private boolean backPressedOnce;
    /**
     * Both adapters are rebuilt in every onResume and are null before the first resume, which is
     * why callers check them before use.
     */
    private ImageAdapter imageAdapter;
    private EditedImageAdapter editedAdapter;
    /**
     * Created lazily by PickImageAction on the first pick and kept for later picks, so
     * onActivityResult can match its requestCode.
     */
    private ImagePicker imagePicker;
    /**
     * Maps a view id to the view found for it; built on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Static accessors let PickImageAction read and set the private picker field.
     */
    public static final ImagePicker getImagePicker(DashboardActivity activity)
    {
        return activity.imagePicker;
    }

    /** Receives the picked image, or null when picking was canceled. */
    public static final void onImage(DashboardActivity activity, ImageItem image)
    {
        // The loading overlay shown by PickImageAction is hidden on both outcomes, including
        // cancel, where the callback passes null.
        LinearLayout localLoading = (LinearLayout)activity.findCachedView(ResourceIds.Ids.loading);
        localLoading.setVisibility(View.GONE);
        if (image != null)
        {
            ImageAdapter localImageAdapter = activity.imageAdapter;
            if (localImageAdapter != null)
            {
                // The adapter's list may not exist yet, so it is created here before the insert
                // below.
                if (localImageAdapter.images == null) {
                    localImageAdapter.images = new ArrayList<>();
                }
                ArrayList<ImageItem> localImages = localImageAdapter.images;
                if (localImages != null) {
                    // Inserted at index 0 so the newest pick appears first in the grid.
                    localImages.add(0, image);
                }
                localImageAdapter.notifyDataSetChanged();
            }
            // A pick means the top list is non-empty, so the top section is shown and the prompt
            // hidden; the bottom section is left as it is.
            LinearLayout localTop = (LinearLayout)activity.findCachedView(ResourceIds.Ids.top);
            localTop.setVisibility(View.VISIBLE);
            LinearLayout localAddImageBg = (LinearLayout)activity.findCachedView(ResourceIds.Ids.addImageBg);
            localAddImageBg.setVisibility(View.GONE);
        }
    }

    public static final void setImagePicker(DashboardActivity activity, ImagePicker picker)
    {
        activity.imagePicker = picker;
    }

    public static final void showRateDialog(DashboardActivity activity)
    {
        // Builds and shows the rating dialog; text submitted in its form goes to
        // FeedbackSubmitListener.instance, and the store address is built from this app's package
        // name.
        new RatingDialog.Builder(activity).threshold(3).title("How was your experience with us?").positiveButtonText("Not Now").negativeButtonText("Never")
                .formTitle("Submit Feedback").formHint("Tell us where we can improve").formSubmitText("Submit").formCancelText("Cancel")
                .playstoreUrl("https://play.google.com/store/apps/details?id=" + activity.getPackageName())
                .onRatingBarFormSumbit(FeedbackSubmitListener.instance).build().show();
    }

    public static final void resetBackPressed(DashboardActivity activity)
    {
        // Runs from the Runnable posted in onBackPressed, closing the exit window.
        activity.backPressedOnce = false;
    }

    public final View findCachedView(int paramInt)
    {
        // Lookups are cached per id for this activity instance; a null from findViewById is stored
        // but reads back as null, so that id is looked up again next time.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View localView2 = (View)viewCache.get(Integer.valueOf(paramInt));
        View localView1 = localView2;
        if (localView2 == null)
        {
            localView1 = findViewById(paramInt);
            viewCache.put(Integer.valueOf(paramInt), localView1);
        }
        return localView1;
    }
    
    /**
     * Reloads the stored images into the adapter, shows the top section only when there is at
     * least one, and returns the count so onResume can decide on the empty-state prompt.
     */
    public final int loadImages()
    {
        ArrayList<ImageItem> localList = ImageStore.loadImages();
        LinearLayout localLinearLayout = (LinearLayout)findCachedView(ResourceIds.Ids.top);
        int i;
        if (!localList.isEmpty()) {
            i = View.VISIBLE;
        } else {
            i = View.GONE;
        }
        localLinearLayout.setVisibility(i);
        ImageAdapter localImageAdapter = imageAdapter;
        if (localImageAdapter != null) {
            // When the adapter is absent the reload is skipped, but the visibility and the
            // returned count still follow the store.
            localImageAdapter.replaceImages(localList);
        }
        return localList.size();
    }
    
    /**
     * Same pattern as loadImages for the files found by ImageFileFinder, driving the bottom
     * section; returns the file count.
     */
    public final int loadEditedImages()
    {
        File[] localFiles = ImageFileFinder.findImages(this);
        LinearLayout localLinearLayout = (LinearLayout)findCachedView(ResourceIds.Ids.bottom);
        if (localFiles.length != 0) {
            localLinearLayout.setVisibility(View.VISIBLE);
        } else {
            localLinearLayout.setVisibility(View.GONE);
        }
        EditedImageAdapter localEditedAdapter = editedAdapter;
        if (localEditedAdapter != null) {
            localEditedAdapter.replaceImages(localFiles);
        }
        return localFiles.length;
    }

    /**
     * Called by ImageAdapter once its last row is gone: hides the top section, and shows the
     * empty-state prompt when the bottom section is hidden too.
     */
    public final void onImagesEmpty()
    {
        LinearLayout localTop = (LinearLayout)findCachedView(ResourceIds.Ids.top);
        localTop.setVisibility(View.GONE);
        showPromptIfEmpty();
    }

    /**
     * Called by EditedImageAdapter once its last file is deleted: hides the bottom section, and
     * shows the empty-state prompt when the top section is hidden too.
     */
    public final void onEditedImagesEmpty()
    {
        LinearLayout localBottom = (LinearLayout)findCachedView(ResourceIds.Ids.bottom);
        localBottom.setVisibility(View.GONE);
        showPromptIfEmpty();
    }

    /**
     * Each section is visible exactly while its list has items (loadImages, loadEditedImages,
     * onImage), so both hidden means both lists are empty, as in onResume.
     */
    private void showPromptIfEmpty()
    {
        LinearLayout localTop = (LinearLayout)findCachedView(ResourceIds.Ids.top);
        LinearLayout localBottom = (LinearLayout)findCachedView(ResourceIds.Ids.bottom);
        if ((localTop.getVisibility() == View.GONE) && (localBottom.getVisibility() == View.GONE))
        {
            LinearLayout localAddImageBg = (LinearLayout)findCachedView(ResourceIds.Ids.addImageBg);
            localAddImageBg.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results carrying the picker's requestCode are handled; any other code, or a result
        // before any picker exists, is ignored.
        ImagePicker localImagePicker = imagePicker;
        if (localImagePicker != null)
        {
            // Success needs RESULT_OK and an intent whose data URI is present; the picker then
            // reads the image from it.
            if ((requestCode == localImagePicker.requestCode) && (resultCode == RESULT_OK) && (data != null) && (data.getData() != null))
            {
                localImagePicker.result(data);
                return;
            }
            // Same request but canceled or without data: the callback gets null, which reaches
            // onImage and hides the loading overlay, then a message is shown.
            if (requestCode == localImagePicker.requestCode)
            {
                localImagePicker.callback.invoke(null);
                MessageHelper.showMessage(localImagePicker.activity, "ImageFunctions Pick Canceled");
            }
        }
    }
    
    @Override
    public final void onBackPressed()
    {
        // Second press inside the window: the framework handles back as usual.
        if (backPressedOnce)
        {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        MessageHelper.showMessage(this, "Again press back to exit app");
        // Example: a press at 0 s sets the flag; a press at 1.0 s exits, while one at 2.0 s finds
        // the flag cleared and starts a new window.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                DashboardActivity.resetBackPressed(DashboardActivity.this);
            }
        }, 1500L);
    }
    
    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_dashboard);
        setSupportActionBar((Toolbar)findCachedView(ResourceIds.Ids.toolbar));
        setTitle("ImageFunctions Editor");
        // The banner is only built when AdManager reports it is initialized; otherwise adLayout
        // stays empty.
        if (AdManager.isInitialized())
        {
            LinearLayout localLinearLayout = (LinearLayout)findCachedView(ResourceIds.Ids.adLayout);
            AdView localAdView = new AdView(this);
            localAdView.setAdSize(AdSize.a);
            localAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            // The banner is added hidden and gets its own BannerLoadListener holding the view.
            localAdView.setVisibility(View.GONE);
            localAdView.loadAd(new AdRequest.Builder().build());
            localAdView.setAdListener(new AdManager.Companion.BannerLoadListener(localAdView));
            localLinearLayout.addView(localAdView);
        }
        LinearLayout localLoading = (LinearLayout)findCachedView(ResourceIds.Ids.loading);
        // The overlay swallows clicks, so the views under it can't be used while a pick is in
        // progress.
        localLoading.setOnClickListener(EmptyClickListener.instance);
        // One action is shared by the add button, addImageNav and the empty-state prompt, so all
        // three start picks through the same lazily made picker.
        PickImageAction localPickImageAction = new PickImageAction(this);
        ((FloatingActionButton)findCachedView(ResourceIds.Ids.addImage)).setOnClickListener(new AddImageClickListener(localPickImageAction));
        ((LinearLayout)findCachedView(ResourceIds.Ids.addImageNav)).setOnClickListener(new AddImageNavClickListener(localPickImageAction));
        ((LinearLayout)findCachedView(ResourceIds.Ids.addImageBg)).setOnClickListener(new AddImageBgClickListener(localPickImageAction));
        ((AppCompatImageView)findCachedView(ResourceIds.Ids.showMenu)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View paramAnonymousView)
            {
                ((DrawerLayout)DashboardActivity.this.findCachedView(ResourceIds.Ids.drawer)).openDrawer(GravityCompat.START);
            }
        });
        // Drawer items close the drawer first, then open the rating dialog or the privacy screen.
        LinearLayout localRate = (LinearLayout)findCachedView(ResourceIds.Ids.rate);
        localRate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View paramAnonymousView)
            {
                ((DrawerLayout)DashboardActivity.this.findCachedView(ResourceIds.Ids.drawer)).closeDrawers();
                DashboardActivity.showRateDialog(DashboardActivity.this);
            }
        });
        LinearLayout localPrivacy = (LinearLayout)findCachedView(ResourceIds.Ids.privacy);
        localPrivacy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View paramAnonymousView)
            {
                ((DrawerLayout)DashboardActivity.this.findCachedView(ResourceIds.Ids.drawer)).closeDrawers();
                startActivity(new Intent(DashboardActivity.this, PrivacyActivity.class));
            }
        });
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
        // Adapters are rebuilt and both lists reloaded on every resume, so returning to this
        // screen shows the current stored images and files.
        imageAdapter = new ImageAdapter(this);
        RecyclerView localObject = (RecyclerView)findCachedView(ResourceIds.Ids.recyclerImages);
        // Two-column grid for the picked images.
        localObject.setLayoutManager(new GridLayoutManager(this, 2));
        localObject = (RecyclerView)findCachedView(ResourceIds.Ids.recyclerImages);
        localObject.setAdapter(imageAdapter);
        editedAdapter = new EditedImageAdapter(this);
        localObject = (RecyclerView)findCachedView(ResourceIds.Ids.recyclerEdited);
        // Orientation 0 is horizontal, not reversed, for the edited strip.
        localObject.setLayoutManager(new LinearLayoutManager(this, 0, false));
        localObject = (RecyclerView)findCachedView(ResourceIds.Ids.recyclerEdited);
        localObject.setAdapter(editedAdapter);
        // Example: 0 stored images and 3 edited files leave the top hidden, the bottom shown and
        // the prompt hidden; 0 and 0 show only the prompt.
        int i = loadImages();
        int j = loadEditedImages();
        if ((i == 0) && (j == 0))
        {
            LinearLayout localLinearLayout = (LinearLayout)findCachedView(ResourceIds.Ids.addImageBg);
            localLinearLayout.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout localLinearLayout = (LinearLayout)findCachedView(ResourceIds.Ids.addImageBg);
        localLinearLayout.setVisibility(View.GONE);
    }
}
