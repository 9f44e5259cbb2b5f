// Stand-in for Firebase Firestore's FirebaseFirestoreException (not served here).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    FirebaseFirestoreException(String message) {
        super(message);
    }
}
