// Stand-in for Firebase Auth's FirebaseUser (not served here): an in-memory user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private String email;
    private String displayName;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // The token is uid: followed by the id, not a signed ID token as Firebase Auth returns.
        return Tasks.forResult(new GetTokenResult("uid:" + uid));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.users) {
            String owner = FirebaseAuth.credentials.get(credential.key());
            if (owner != null && !owner.equals(uid)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("This credential is already associated with a different user account."));
            }
            FirebaseAuth.credentials.put(credential.key(), uid);
            take(credential);
            return Tasks.forResult(new AuthResult(false));
        }
    }

    void take(AuthCredential credential) {
        if (credential.email != null) {
            email = credential.email;
        }
        if (credential.displayName != null) {
            displayName = credential.displayName;
        }
    }
}
