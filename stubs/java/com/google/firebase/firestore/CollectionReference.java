// Stand-in for Firebase Firestore's CollectionReference (not served here).
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.ArrayList;

public class CollectionReference extends Query {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    CollectionReference(String collection) {
        super(collection, new ArrayList<>(), new ArrayList<>());
    }

    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return document(id.toString());
    }

    /**
     * The id is used as a plain map key, while Firebase reads slashes as path segments and throws
     * on an empty id.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(collection, id);
    }
}
