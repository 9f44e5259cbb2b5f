// Stand-in for Firebase Firestore's Query (not served here): filters and sorts the in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final String collection;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    Query(String collection, List<Object[]> filters, List<Object[]> orders) {
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new Query(collection, more, orders);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(collection, filters, more);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        synchronized (FirebaseFirestore.collections) {
            List<Map.Entry<String, Map<String, Object>>> entries = new ArrayList<>(FirebaseFirestore.documents(collection).entrySet());
            entries.sort((a, b) -> {
                for (Object[] order : orders) {
                    int c = compare(a.getValue().get(order[0]), b.getValue().get(order[0]));
                    if (c != 0) {
                        return order[1] == Direction.DESCENDING ? -c : c;
                    }
                }
                return 0;
            });
            for (Map.Entry<String, Map<String, Object>> entry : entries) {
                if (matches(entry.getValue())) {
                    documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] order : orders) {
            if (!data.containsKey(order[0])) {
                return false;
            }
        }
        for (Object[] filter : filters) {
            if (!data.containsKey(filter[0])) {
                return false;
            }
            Object value = data.get(filter[0]);
            if (value instanceof Number && filter[1] instanceof Number
                    ? ((Number) value).doubleValue() != ((Number) filter[1]).doubleValue()
                    : !Objects.equals(value, filter[1])) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Values of different types are ordered by their class names, not by Firestore's fixed
        // type order (null, booleans, numbers, strings, and on up to maps).
        if (a.getClass() != b.getClass() || !(a instanceof Comparable)) {
            return a.getClass().getName().compareTo(b.getClass().getName());
        }
        return ((Comparable) a).compareTo(b);
    }
}
