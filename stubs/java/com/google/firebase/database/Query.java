// Stand-in for Firebase Realtime Database's Query (not served here): ordered, limited views of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final List<String> path;
    private final String orderByChild;
    private final int limitToLast;

    Query(List<String> path, String orderByChild, int limitToLast) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String path) {
        return new Query(this.path, path, limitToLast);
    }

    /**
     * Any limit is accepted, and result() treats zero or below as no limit, whereas Firebase
     * throws for a limit that is not positive.
     */
    public Query limitToLast(int limit) {
        return new Query(path, orderByChild, limit);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        FirebaseDatabase.listen(this, listener, false);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.listen(this, listener, true);
    }

    public void removeEventListener(ChildEventListener listener) {
        FirebaseDatabase.unlisten(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.unlisten(listener);
    }

    /**
     * This does nothing, unlike Firebase, which keeps this location's data cached and synced on
     * the device.
     */
    public void keepSynced(boolean keepSynced) {
    }

    DatabaseReference ref() {
        return new DatabaseReference(path);
    }

    Object result() {
        Object value = FirebaseDatabase.read(path);
        if (!(value instanceof Map) || (orderByChild == null && limitToLast == 0)) {
            return value;
        }
        @SuppressWarnings("unchecked")
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
        entries.sort((a, b) -> a.getKey().compareTo(b.getKey()));
        if (orderByChild != null) {
            entries.sort((a, b) -> compare(new DataSnapshot(ref(), a.getValue()).child(orderByChild).getValue(),
                    new DataSnapshot(ref(), b.getValue()).child(orderByChild).getValue()));
        }
        if (limitToLast > 0 && entries.size() > limitToLast) {
            entries = entries.subList(entries.size() - limitToLast, entries.size());
        }
        Map<String, Object> ordered = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) {
            ordered.put(entry.getKey(), entry.getValue());
        }
        return ordered;
    }

    private static int compare(Object a, Object b) {
        int rankA = rank(a), rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }
}
