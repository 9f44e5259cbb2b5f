// Stand-in for Firebase Firestore (not served here): in-memory documents (Map<String,Object>) in static collections.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    static final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private static final List<Object[]> listeners = new ArrayList<>();
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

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
