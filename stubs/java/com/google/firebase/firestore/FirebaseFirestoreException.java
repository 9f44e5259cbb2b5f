// Stand-in for Firebase Firestore's FirebaseFirestoreException (not served here).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public enum Code { ABORTED }

    FirebaseFirestoreException(String message) {
        super(message);
    }

    /**
     * The code is dropped, unlike Firebase, which keeps it for getCode.
     */
    public FirebaseFirestoreException(String message, Code code) {
        super(message);
    }
}
