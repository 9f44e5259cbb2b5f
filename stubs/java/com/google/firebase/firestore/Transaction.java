// Stand-in for Firebase Firestore's Transaction (not served here): writes are applied when the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Transaction {

    public interface Function<TResult> {

        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<DocumentReference> refs = new ArrayList<>();
    final List<Map<String, Object>> updates = new ArrayList<>();

    Transaction() {
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        return documentRef.snapshot();
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        // A field name left without a value at the end is dropped, whereas Firebase throws for an
        // uneven list.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        refs.add(documentRef);
        updates.add(fields);
        return this;
    }
}
