/*
 * Keeps a list of ImageItem objects in shared preferences as a single JSON string under the key
 * Images, converting with Gson. Each operation reads and parses the whole string, and the two
 * writers serialize the updated list back, so every change is a full read-modify-write of the
 * list.
 */
package com.ab.imagefilter.storage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.ab.imagefilter.model.ImageItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

public final class ImageStore {
    public static final ImageStore instance = new ImageStore();

    private ImageStore() {
    }

    /**
     * Returns an empty list when nothing is stored or when parsing throws.
     */
    public static ArrayList<ImageItem> loadImages() {
        String json = Prefs.getString("Images", null);
        if (json == null) {
            return new ArrayList();
        }
        ArrayList<ImageItem> images;
        try {
            Object fromJson = new Gson().fromJson(json, new TypeToken<ArrayList<ImageItem>>() {
            }.getType());
            images = (ArrayList) fromJson;
        } catch (Exception e) {
            images = new ArrayList();
        }
        Intrinsics.checkNotNullExpressionValue((Object) images, "try {\n                va…Of<Image>()\n            }");
        return images;
    }

    /**
     * Appends to the stored list; if the stored JSON cannot be parsed, it is replaced by a list
     * holding only this image, so the unreadable entries are discarded.
     */
    public static void saveImage(ImageItem imageItem) {
        Intrinsics.checkNotNullParameter(imageItem, "image");
        String json = Prefs.getString("Images", null);
        if (json != null) {
            try {
                Object fromJson = new Gson().fromJson(json, new TypeToken<ArrayList<ImageItem>>() {
                }.getType());
                ArrayList arrayList = (ArrayList) fromJson;
                arrayList.add(imageItem);
                Prefs.putString("Images", new Gson().toJson(arrayList));
                return;
            } catch (Exception e) {
                Prefs.putString("Images", new Gson().toJson(CollectionsKt.arrayListOf(new ImageItem[]{imageItem})));
                return;
            }
        }
        Prefs.putString("Images", new Gson().toJson(CollectionsKt.arrayListOf(new ImageItem[]{imageItem})));
    }

    public static void removeImage(ImageItem imageItem) {
        Intrinsics.checkNotNullParameter(imageItem, "image");
        String json = Prefs.getString("Images", null);
        if (json != null) {
            // Parse or write failures are swallowed, and the stored string is left as it was.
            try {
                ArrayList arrayList = (ArrayList) new Gson().fromJson(json, new TypeToken<ArrayList<ImageItem>>() {
                }.getType());
                // ArrayList.remove drops only the first element that ImageItem.equals matches; if
                // none matches, the list is written back unchanged.
                arrayList.remove(imageItem);
                Prefs.putString("Images", new Gson().toJson(arrayList));
            } catch (Exception e) {
            }
        }
    }
}
