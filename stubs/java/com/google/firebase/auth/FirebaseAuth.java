// Stand-in for Firebase Auth (not served here): users and linked credentials kept in static in-memory maps.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    static final Map<String, FirebaseUser> users = new HashMap<>();
    static final Map<String, String> credentials = new HashMap<>();
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /**
     * A new user is made even while an anonymous one is signed in, where Firebase Auth returns
     * that user.
     */
    public Task<AuthResult> signInAnonymously() {
        synchronized (users) {
            currentUser = newUser();
            return Tasks.forResult(new AuthResult(true));
        }
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (users) {
            String uid = credentials.get(credential.key());
            if (uid != null) {
                currentUser = users.get(uid);
                return Tasks.forResult(new AuthResult(false));
            }
            currentUser = newUser();
            credentials.put(credential.key(), currentUser.getUid());
            currentUser.take(credential);
            return Tasks.forResult(new AuthResult(true));
        }
    }

    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        FirebaseUser user = currentUser;
        if (user == null) {
            return Tasks.forException(new FirebaseException("No user is signed in."));
        }
        return user.getIdToken(forceRefresh);
    }

    /**
     * No auth state listeners are told of the sign-out here, unlike Firebase Auth.
     */
    public void signOut() {
        currentUser = null;
    }

    private FirebaseUser newUser() {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        users.put(user.getUid(), user);
        return user;
    }
}
