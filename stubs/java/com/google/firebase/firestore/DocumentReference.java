// Stand-in for Firebase Firestore's DocumentReference (not served here): reads and writes the in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    final String collection;
    final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        // Objects go through Gson, so their whole numbers come back as Double, where Firebase
        // stores int and long fields as integers.
        Map<String, Object> map = data instanceof Map ? (Map<String, Object>) data : new Gson().fromJson(new Gson().toJson(data), Map.class);
        FirebaseFirestore.write(this, new HashMap<>(map));
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(this, listener);
    }

    DocumentSnapshot snapshot() {
        synchronized (FirebaseFirestore.collections) {
            return new DocumentSnapshot(id, FirebaseFirestore.documents(collection).get(id));
        }
    }

    String path() {
        return collection + "/" + id;
    }
}
