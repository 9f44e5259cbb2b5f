// Stand-in for Firebase Realtime Database (not served here): one static tree of nested maps; listeners told on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private static final Object lock = new Object();
    private static final List<Registration> registrations = new ArrayList<>();
    private static Object root;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    static Object read(List<String> path) {
        synchronized (lock) {
            Object node = root;
            for (String segment : path) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            }
            return normalize(node);
        }
    }

    static void write(List<String> path, Object value) {
        Object normalized = normalize(value);
        synchronized (lock) {
            root = set(root, path, 0, normalized);
        }
        deliverLater();
    }

    static void listen(Query query, Object listener, boolean single) {
        synchronized (registrations) {
            registrations.add(new Registration(query, listener, single));
        }
        deliverLater();
    }

    static void unlisten(Object listener) {
        synchronized (registrations) {
            registrations.removeIf(registration -> registration.listener == listener);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object set(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new HashMap<>();
        Object child = set(map.get(path.get(index)), path, index + 1, value);
        if (child == null) {
            map.remove(path.get(index));
        } else {
            map.put(path.get(index), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return (value instanceof Double || value instanceof Float) && number != Math.rint(number) ? (Object) number : (Object) ((Number) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    // Keys of any type are stored as their String.valueOf form. None of the checks
                    // Firebase makes on key type or forbidden key characters are made.
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        // Other objects become maps through Gson, which takes every non-transient field, private
        // ones included. Firebase maps public fields and getters, so a class can store different
        // keys here.
        return normalize(new Gson().fromJson(new Gson().toJson(value), Map.class));
    }

    private static void deliverLater() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Registration> current;
            synchronized (registrations) {
                current = new ArrayList<>(registrations);
            }
            for (Registration registration : current) {
                registration.deliver();
            }
        });
    }

    private static class Registration {

        final Query query;
        final Object listener;
        final boolean single;
        boolean delivered;
        Object last;

        Registration(Query query, Object listener, boolean single) {
            this.query = query;
            this.listener = listener;
            this.single = single;
        }

        /**
         * Nothing here ever calls onCancelled, which Firebase calls when a read is denied or
         * fails, so listeners only ever receive data.
         */
        void deliver() {
            synchronized (registrations) {
                if (!registrations.contains(this)) {
                    return;
                }
                if (single) {
                    registrations.remove(this);
                }
            }
            Object now = query.result();
            if (listener instanceof ValueEventListener) {
                if (!delivered || !Objects.equals(now, last)) {
                    delivered = true;
                    last = now;
                    ((ValueEventListener) listener).onDataChange(new DataSnapshot(query.ref(), now));
                }
                return;
            }
            ChildEventListener childListener = (ChildEventListener) listener;
            Map<?, ?> before = last instanceof Map ? (Map<?, ?>) last : new LinkedHashMap<>();
            Map<?, ?> after = now instanceof Map ? (Map<?, ?>) now : new LinkedHashMap<>();
            last = now;
            DatabaseReference ref = query.ref();
            for (Map.Entry<?, ?> entry : before.entrySet()) {
                if (!after.containsKey(entry.getKey())) {
                    childListener.onChildRemoved(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
                }
            }
            List<Object> oldOrder = new ArrayList<>(before.keySet());
            oldOrder.retainAll(after.keySet());
            List<Object> newOrder = new ArrayList<>(after.keySet());
            newOrder.retainAll(before.keySet());
            String previous = null;
            for (Map.Entry<?, ?> entry : after.entrySet()) {
                String key = (String) entry.getKey();
                DataSnapshot snapshot = new DataSnapshot(ref.child(key), entry.getValue());
                if (!before.containsKey(key)) {
                    childListener.onChildAdded(snapshot, previous);
                } else {
                    if (!Objects.equals(before.get(key), entry.getValue())) {
                        childListener.onChildChanged(snapshot, previous);
                    }
                    if (oldOrder.indexOf(key) != newOrder.indexOf(key)) {
                        childListener.onChildMoved(snapshot, previous);
                    }
                }
                previous = key;
            }
        }
    }
}
