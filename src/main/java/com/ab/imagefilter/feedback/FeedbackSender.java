package com.ab.imagefilter.feedback;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FeedbackSender {
    public static final FeedbackSender instance = new FeedbackSender();

    private FeedbackSender() {
    }

    /**
     * Writes one document to the "FeedBack" collection with Version, FeedBack and Time fields.
     * Null feedback is ignored.
     */
    public static void sendFeedback(String str) {
        if (str != null) {
            HashMap hashMap = new HashMap();
            Map map = (Map) hashMap;
            map.put("Version", "0.4");
            map.put("FeedBack", str);
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
            // Time is a Date.toString() string in the device's default time zone, not a Firestore
            // timestamp.
            String date = instance.getTime().toString();
            Intrinsics.checkNotNullExpressionValue(date, "Calendar.getInstance().time.toString()");
            map.put("Time", date);
            Calendar timestamp = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(timestamp, "Calendar.getInstance()");
            // The document id is the current epoch milliseconds, read separately from Time. Two
            // sends in the same millisecond share an id and write to the same document.
            // Nothing is returned, so callers get no signal of whether the write succeeded.
            FirebaseFirestore.getInstance().collection("FeedBack").document(String.valueOf(timestamp.getTimeInMillis())).set(map);
        }
    }
}
