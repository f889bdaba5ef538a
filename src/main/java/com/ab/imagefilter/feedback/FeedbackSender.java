package com.ab.imagefilter.feedback;

import b.d.b.h;

import com.google.firebase.firestore.b.ab;
import com.google.firebase.firestore.b.g;
import com.google.firebase.firestore.b_2;
import com.google.firebase.firestore.d.a.i;
import com.google.firebase.firestore.d.a.j;
import com.google.firebase.firestore.d.a.l;
import com.google.firebase.firestore.d.a.m;
import com.google.firebase.firestore.d.e;
import com.google.firebase.firestore.g.w;
import com.google.firebase.firestore.k;
import com.google.firebase.firestore.v;
import com.google.firebase.firestore.z;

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
            h.a(instance, "Calendar.getInstance()");
            // Time is a Date.toString() string in the device's default time zone, not a Firestore
            // timestamp.
            String date = instance.getTime().toString();
            h.a(date, "Calendar.getInstance().time.toString()");
            map.put("Time", date);
            com.google.firebase.firestore.a_2 collection = k.a().a("FeedBack");
            Calendar timestamp = Calendar.getInstance();
            h.a(timestamp, "Calendar.getInstance()");
            // The document id is the current epoch milliseconds, read separately from Time. Two
            // sends in the same millisecond share an id and write to the same document.
            b_2 document = collection.a(String.valueOf(timestamp.getTimeInMillis()));
            v options = v.a;
            com.google.b.a.k.a(hashMap, "Provided data must not be null.");
            com.google.b.a.k.a(options, "Provided options must not be null.");
            ab.c_2 parsed;
            if (options.b) {
                parsed = document.b.d.a(hashMap, options.c);
            } else {
                z parser = document.b.d;
                ab.a_2 accumulator = new ab.a_2(ab.d.Set);
                com.google.firebase.firestore.d.b.k data = parser.a(hashMap, accumulator.a());
                parsed = new ab.c_2(data, null, Collections.unmodifiableList(accumulator.c));
            }
            g client = document.b.c;
            e key = document.a;
            j precondition = j.a;
            ArrayList arrayList = new ArrayList();
            arrayList.add(parsed.b != null ? new i(key, parsed.a, parsed.b, precondition) : new l(key, parsed.a, precondition));
            if (!parsed.c.isEmpty()) {
                arrayList.add(new m(key, parsed.c));
            }
            com.google.android.gms.e.h completion = new com.google.android.gms.e.h<>();
            // Nothing is returned, so callers get no signal of whether the write succeeded.
            client.c.a(com.google.firebase.firestore.b.i.a(client, arrayList, completion));
            completion.a().a(com.google.firebase.firestore.g.m.b, w.b());
        }
    }
}
