/*
 * Shows saved image files as fixed-width cells, each with a square thumbnail, the file name and an
 * options button. replaceImages fills the shared images list, and the binding and click handlers
 * read from that list by adapter position. getItemCount adds one blank trailing cell, which
 * onBindViewHolder recognises because its position is past the end of the list. The options popup
 * deletes a file or shows its details. Tapping the image opens ImageViewActivity with the file
 * path. When the last remaining file is deleted, control passes to the activity's
 * onEditedImagesEmpty and the row is not removed.
 */
package com.ab.imagefilter.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.melbemex.R;
import com.melbemex.ResourceIds;
import com.ab.imagefilter.activities.DashboardActivity;
import com.ab.imagefilter.activities.ImageViewActivity;
import com.ab.imagefilter.application.App;
import com.ab.imagefilter.picker.ImageFileFinder;
import com.ab.imagefilter.picker.MessageHelper;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class for recyclerView of list of app saved images
 */
public final class EditedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Null until replaceImages is first called. Until then getItemCount returns 0, so the binding
	 * code never indexes it.
	 */
	ArrayList<File> images;
	final DashboardActivity activity;

	/**
	 * Replaces the whole list with the given files, reverses the list, then redraws every row.
	 */
	public final void replaceImages(File[] files) {

		if (images == null) images = new ArrayList<File>();
		// Clearing first makes each call replace the contents rather than append to them.
		if (images != null) images.clear();
		if (images != null) {
			ArrayList<File> arrayList = images;
			Collection<File> collection = arrayList;
			// The array is wrapped as a list, and addAll copies its elements into images, so later
			// edits to images leave the array unchanged.
			List list = ArraysKt.asList(files);
			collection.addAll((Collection<File>) list);
		}

		// Reversed in place. An array [a, b, c] is shown as c, b, a.
		CollectionsKt.reverse((List) images);
		notifyDataSetChanged();
	}

	public EditedImageAdapter(DashboardActivity activity) {
		this.activity = activity;
	}

	/**
	 * One extra item is counted; it is bound as a hidden trailing item.
	 */
	@Override
	public final int getItemCount() {
		ArrayList<File> arrayList = images;
		// With no list yet there are no cells at all, not even the blank trailing one.
		if (arrayList == null) return 0;
		// Three files give four positions, and position 3 is the blank trailing cell.
		return (arrayList != null ? arrayList.size() : 0) + 1;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(parent.getContext(),
				R.layout.recycler_image, null);
		MessageHelper instance = MessageHelper.instance;

		// Each cell takes the width from MessageHelper.getColumnWidth and the full height of the
		// parent.
		view.setLayoutParams(new ViewGroup.LayoutParams(MessageHelper.getColumnWidth(), ViewGroup.LayoutParams.MATCH_PARENT));

		return new EditedImageHolder(view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		View layout = holder.itemView;

		// Only the extra trailing position reaches this branch. Its image and bottom menu are
		// hidden, leaving an empty slot; a holder reused for a real image shows them again below.
		if (i >= images.size()) {
			View bottomMenu = layout.findViewById(ResourceIds.Ids.bottomMenu);
			((LinearLayout) bottomMenu).setVisibility(View.GONE);

			View image = layout.findViewById(ResourceIds.Ids.image);
			((ImageView) image).setVisibility(View.GONE);

		} else {
			File file = images.get(i);
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			// Crops the centre of the decoded bitmap and scales it to a square of
			// App.getThumbnailSize on each side.
			Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, App.getThumbnailSize(), App.getThumbnailSize());
			View image = layout.findViewById(ResourceIds.Ids.image);
			((ImageView) image).setImageBitmap(thumbnail);
			// Both views are made visible again because a recycled holder may last have been the
			// trailing cell, which hid them.
			image.setVisibility(View.VISIBLE);
			layout.findViewById(ResourceIds.Ids.bottomMenu).setVisibility(View.VISIBLE);
			View name = layout.findViewById(ResourceIds.Ids.name);
			TextView textView = (TextView) name;
			File file2 = images.get(i);
			String path = file2.getPath();
			// Only the last path segment is shown, not the folder.
			textView.setText(new File(path).getName());
		}
	}

	/**
	 * View holder of an edited image item
	 */

	public final class EditedImageHolder extends RecyclerView.ViewHolder {
		public EditedImageHolder(View itemView) {
			super(itemView);
			View options = itemView.findViewById(ResourceIds.Ids.options);
			options.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					Context context = view.getContext();

					PopupMenu popupMenu = new PopupMenu(context, view);
					popupMenu.getMenuInflater().inflate(R.menu.edited_image_menu, popupMenu.getMenu());
					popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) new PopupMenu.OnMenuItemClickListener() {
						@Override
						public final boolean onMenuItemClick(MenuItem menuItem) {
							switch (menuItem.getItemId()) {
								case R.id.delete:
									ImageFileFinder instance = ImageFileFinder.instance;
									// The position is read when the click happens, not when the
									// row was bound, so earlier removals are accounted for.
									File file = images.get(getAdapterPosition());
									boolean deleteFile = ImageFileFinder.deleteFile(file.getPath());
									// The list and the row change only when the delete reports
									// success.
									if (deleteFile) {
										// With one file left, the activity handles the now-empty
										// state, and the deleted file stays in images.
										if (images.size() <= 1) {
											EditedImageAdapter.this.activity.onEditedImagesEmpty();
										} else {
											images.remove(getAdapterPosition());
											// This position read after remove still gives the old
											// index, because the holder keeps its position until
											// notifyItemRemoved is sent.
											EditedImageAdapter.this.notifyItemRemoved(getAdapterPosition());
										}
									}
									return true;
								case R.id.detail:
									// Falls through to the shared return true, so the click counts
									// as handled.
									showDetails(EditedImageHolder.this, getAdapterPosition());
							}
							return true;
						}
					});
					popupMenu.show();
				}
			});

			itemView.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					// The full file path goes to the viewer under the "path" extra.
					activity.startActivity(new Intent(activity, ImageViewActivity.class).putExtra("path", images.get(getAdapterPosition()).getPath()));
				}
			});
		}

		private void showDetails(EditedImageHolder holder, int i) {
			File file = images.get(i);
			// Shows the weekday, month, day, year and 12-hour time with AM/PM, using the device
			// locale.
			final DateFormat dateFormat = new SimpleDateFormat("EEEE MMM dd, yyyy hh:mm:ss a", Locale.getDefault());

			final String name = file.getName();
			String path = file.getParent();
			// For a file that no longer exists, lastModified returns 0, which formats as the 1970
			// epoch.
			String modified = dateFormat.format(new Date(file.lastModified()));
			ImageFileFinder instance = ImageFileFinder.instance;
			String fileSize = ImageFileFinder.getFileSize(file);
			ImageFileFinder instance2 = ImageFileFinder.instance;
			String resolution = ImageFileFinder.getResolution(file);

			Context activity = EditedImageAdapter.this.activity;
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			View dialogLayout = View.inflate(activity, R.layout.dialog_detail, null);
			((TextView) dialogLayout.findViewById(ResourceIds.Ids.nameT)).setText(name);
			((TextView) dialogLayout.findViewById(ResourceIds.Ids.locationT)).setText(path);
			((TextView) dialogLayout.findViewById(ResourceIds.Ids.dateT)).setText(modified);
			((TextView) dialogLayout.findViewById(ResourceIds.Ids.sizeT)).setText(fileSize);
			((TextView) dialogLayout.findViewById(ResourceIds.Ids.resolutionT)).setText(resolution);
			builder.setView((View) dialogLayout);

			AlertDialog dialog = builder.create();
			Window window = dialog.getWindow();
			if (window != null) {
				// A transparent window background means only the dialog_detail layout's own
				// background shows.
				window.setBackgroundDrawable((Drawable) new ColorDrawable(0));
			}
			dialog.show();
		}
	}
}
