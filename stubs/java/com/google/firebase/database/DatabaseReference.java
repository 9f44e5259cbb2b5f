// Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static long lastPushTime;

    DatabaseReference(List<String> path) {
        super(path, null, 0);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Keys here are a dash and 15 hex digits of a strictly rising microsecond counter, not
     * Firebase's 20-character push IDs, though both sort in creation order.
     */
    public DatabaseReference push() {
        long time;
        synchronized (DatabaseReference.class) {
            time = Math.max(System.currentTimeMillis() * 1000, lastPushTime + 1);
            lastPushTime = time;
        }
        return child(String.format("-%015x", time));
    }

    public Task<Void> setValue(Object value) {
        FirebaseDatabase.write(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            FirebaseDatabase.write(child(entry.getKey()).path, entry.getValue());
        }
        return Tasks.forResult(null);
    }
}
