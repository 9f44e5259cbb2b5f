// Stand-in for Firebase Firestore (not served here): in-memory documents (Map<String,Object>) in static collections, seeded from stubs/firestore.json.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    static final Map<String, Map<String, Map<String, Object>>> collections = seed();
    private static final List<Object[]> listeners = new ArrayList<>();
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    /**
     * Any path is accepted and names one flat collection, with no check on segment count. Firebase
     * throws for a path with an even number of segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /**
     * The function runs once, on the calling thread and under the collections lock, and the
     * returned task is already complete. Firebase runs it off the main thread and may retry it.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        TResult result;
        Transaction transaction = new Transaction();
        synchronized (collections) {
            try {
                result = updateFunction.apply(transaction);
                for (DocumentReference ref : transaction.refs) {
                    if (documents(ref.collection).get(ref.id) == null) {
                        throw new FirebaseFirestoreException("No document to update: " + ref.path());
                    }
                }
            } catch (Exception e) {
                return Tasks.forException(e);
            }
            for (int i = 0; i < transaction.refs.size(); i++) {
                Map<String, Object> data = new HashMap<>(documents(transaction.refs.get(i).collection).get(transaction.refs.get(i).id));
                data.putAll(transaction.updates.get(i));
                write(transaction.refs.get(i), data);
            }
        }
        return Tasks.forResult(result);
    }

    private static Map<String, Map<String, Map<String, Object>>> seed() {
        String file = System.getProperty("renvolin.firestore.seed", "stubs/firestore.json");
        Map<String, Map<String, Map<String, Object>>> seed;
        try {
            seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, Map<String, Object>>>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
        for (Map.Entry<String, Map<String, Map<String, Object>>> collection : seed.entrySet()) {
            collections.put(collection.getKey(), new TreeMap<>(collection.getValue()));
        }
        return collections;
    }

    static Map<String, Map<String, Object>> documents(String collection) {
        Map<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collection, documents);
        }
        return documents;
    }

    static void write(DocumentReference ref, Map<String, Object> data) {
        synchronized (collections) {
            documents(ref.collection).put(ref.id, data);
            for (Object[] listener : listeners) {
                if (listener[0].equals(ref.path())) {
                    fire(ref, listener);
                }
            }
        }
    }

    static ListenerRegistration listen(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
        Object[] registration = {ref.path(), listener};
        synchronized (collections) {
            listeners.add(registration);
            fire(ref, registration);
        }
        return () -> {
            synchronized (collections) {
                listeners.remove(registration);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static void fire(DocumentReference ref, Object[] registration) {
        DocumentSnapshot snapshot = ref.snapshot();
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (collections) {
                if (!listeners.contains(registration)) {
                    return;
                }
            }
            ((EventListener<DocumentSnapshot>) registration[1]).onEvent(snapshot, null);
        });
    }
}
