// Stand-in for Firebase Firestore's DocumentSnapshot (not served here): a copy of an in-memory document.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new HashMap<>(data);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    /**
     * A dotted field name is looked up here as one flat key, unlike Firestore, which reads nested
     * map fields.
     */
    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }

    public Double getDouble(String field) {
        Number value = data == null ? null : (Number) data.get(field);
        return value == null ? null : value.doubleValue();
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{id=" + id + ", data=" + data + "}";
    }
}
