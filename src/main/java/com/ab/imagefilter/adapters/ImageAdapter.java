/*
 * Lists ImageItem entries in full-width rows, each showing the stored thumbnail and the name of
 * the original file. replaceImages appends to the shared images list and then reverses all of it.
 * The options popup deletes the image file and its thumbnail and removes the item from ImageStore
 * and the list. When the list becomes empty it calls activity.onImagesEmpty. Tapping a row
 * serialises its ImageItem with Gson and opens EditorActivity with it under the key from
 * FilterSettings.getTag().
 */
package com.ab.imagefilter.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.melbemex.R;
import com.melbemex.ResourceIds;
import com.ab.imagefilter.activities.DashboardActivity;
import com.ab.imagefilter.activities.EditorActivity;
import com.ab.imagefilter.model.ImageItem;
import com.ab.imagefilter.catalog.FilterSettings;
import com.ab.imagefilter.picker.ImagePicker;
import com.ab.imagefilter.storage.ImageStore;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for recyclerView of loaded image list
 */

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Null until the first replaceImages call. It is public, so code outside the adapter can
	 * change it without notifying the adapter.
	 */
	public ArrayList<ImageItem> images;
	final DashboardActivity activity;

	/**
	 * Appends to the items already held rather than replacing them, so passing the same list twice
	 * shows each item twice. The merged list is then reversed.
	 */
	public final void replaceImages(ArrayList<ImageItem> arrayList) {

		if (images == null) images = new ArrayList<ImageItem>();
		if (images != null) {
			ArrayList<ImageItem> current = images;
			// New items are added after the existing ones; nothing is cleared first.
			current.addAll(arrayList);
		}

		ArrayList<ImageItem> sorted = images;
		// The whole merged list is reversed. For example, [a, b] plus [c] gives [c, b, a], and
		// adding [d] afterwards gives [d, a, b, c].
		CollectionsKt.reverse((List) sorted);
		notifyDataSetChanged();
	}

	public ImageAdapter(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getItemCount() {
		ArrayList<ImageItem> list = images;
		if (list == null) return 0;
		// Unlike EditedImageAdapter, there is no extra trailing cell.
		return list != null ? list.size() : 0;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(parent.getContext(),
				R.layout.recycler_image, null);

		// Rows fill the parent's width and are as tall as their content.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		return new ImageHolder(view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		View v = holder.itemView;

		View image = v.findViewById(ResourceIds.Ids.image);
		ImageItem imageItem = images.get(position);
		String thumbnailPath = imageItem.thumbnailPath;
		((ImageView) image).setImageURI(Uri.parse(thumbnailPath));

		View name = v.findViewById(ResourceIds.Ids.name);
		TextView textView = (TextView) name;
		ImageItem imageItem2 = images.get(position);
		String path = imageItem2.path;
		// The label comes from the original image path, not the thumbnail path.
		textView.setText(new File(path).getName());
	}

	/**
	 * View holder of an image item
	 */

	public final class ImageHolder extends RecyclerView.ViewHolder {
		public ImageHolder(View itemView) {
			super(itemView);
			View options = itemView.findViewById(ResourceIds.Ids.options);
			options.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					Context context = view.getContext();

					PopupMenu popupMenu = new PopupMenu(context, view);
					popupMenu.getMenuInflater().inflate(R.menu.image_menu, popupMenu.getMenu());
					popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) new PopupMenu.OnMenuItemClickListener() {

						@Override
						public final boolean onMenuItemClick(MenuItem menuItem) {
							switch (menuItem.getItemId()) {
								case R.id.delete:
									ImagePicker.ImageUtils imageUtils = ImagePicker.ImageUtils;
									ImageItem imageItem = images.get(getAdapterPosition());
									// Each file is deleted only if it exists. An exception is
									// logged and ignored, so the store and list are still updated.
									try {
										File file = new File(imageItem.path);
										if (file.exists()) file.delete();

										File thumb = new File(imageItem.thumbnailPath);
										if (thumb.exists()) thumb.delete();

									} catch (Exception e) {
										e.printStackTrace();
									}
									ImageStore instance = ImageStore.instance;
									ImageItem imageItem2 = images.get(getAdapterPosition());
									// Drops the item from ImageStore so it does not come back on a
									// later load from the store.
									ImageStore.removeImage(imageItem2);
									images.remove(getAdapterPosition());
									// The position is read again after the removal. The holder
									// keeps its old index until this notification is sent.
									ImageAdapter.this.notifyItemRemoved(getAdapterPosition());

									// Checked after the row is removed, so the activity is told
									// only once the list is empty.
									if (images.size() == 0)
										activity.onImagesEmpty();
									// Delete is the only menu item handled here; every item still
									// returns true.
									break;
							}
							return true;
						}
					});
					popupMenu.show();
				}
			});

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					// The whole ImageItem is serialised to JSON and passed as a string extra.
					activity.startActivity(new Intent(activity, EditorActivity.class).putExtra(FilterSettings.getTag(), new Gson().toJson(images.get(getAdapterPosition()))));
				}
			});
		}
	}
}
