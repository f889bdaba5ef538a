package com.ab.imagefilter.storage;

import b.a.g;
import b.d.b.h;

import com.ab.imagefilter.model.ImageItem;
import com.google.d.e;

import java.util.ArrayList;

public final class ImageStore {
    public static final ImageStore instance = new ImageStore();

    private ImageStore() {
    }

    /**
     * Returns an empty list when nothing is stored under "Images" or the stored JSON cannot be
     * parsed as a list of images.
     */
    public static ArrayList<ImageItem> loadImages() {
        String json = com.b.a.a.a_2.b("Images");
        if (json == null) {
            return new ArrayList();
        }
        ArrayList<ImageItem> images;
        try {
            Object fromJson = new e().a(json, new com.google.d.c.a_2<ArrayList<ImageItem>>() {
            }.b);
            images = (ArrayList) fromJson;
        } catch (Exception e) {
            images = new ArrayList();
        }
        h.a((Object) images, "try {\n                va…Of<Image>()\n            }");
        return images;
    }

    /**
     * Rewrites the whole stored list with the image appended. If the stored value fails to parse,
     * it is replaced by a list holding only this image.
     */
    public static void saveImage(ImageItem imageItem) {
        h.b(imageItem, "image");
        String json = com.b.a.a.a_2.b("Images");
        if (json != null) {
            try {
                Object fromJson = new e().a(json, new com.google.d.c.a_2<ArrayList<ImageItem>>() {
                }.b);
                ArrayList arrayList = (ArrayList) fromJson;
                arrayList.add(imageItem);
                com.b.a.a.a_2.a("Images", new e().a(arrayList));
                return;
            } catch (Exception e) {
                com.b.a.a.a_2.a("Images", new e().a(g.a(new ImageItem[]{imageItem})));
                return;
            }
        }
        com.b.a.a.a_2.a("Images", new e().a(g.a(new ImageItem[]{imageItem})));
    }

    /**
     * Removes the first stored element equal to the given image. Nothing is written when no list
     * is stored or parsing fails.
     */
    public static void removeImage(ImageItem imageItem) {
        h.b(imageItem, "image");
        String json = com.b.a.a.a_2.b("Images");
        if (json != null) {
            try {
                ArrayList arrayList = (ArrayList) new e().a(json, new com.google.d.c.a_2<ArrayList<ImageItem>>() {
                }.b);
                arrayList.remove(imageItem);
                com.b.a.a.a_2.a("Images", new e().a(arrayList));
            } catch (Exception e) {
            }
        }
    }
}
