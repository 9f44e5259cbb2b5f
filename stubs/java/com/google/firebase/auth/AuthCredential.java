// Stand-in for Firebase Auth's AuthCredential (not served here): a provider identity.
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String id;
    final String email;
    final String displayName;

    AuthCredential(String provider, String id, String email, String displayName) {
        this.provider = provider;
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    String key() {
        return provider + ":" + id;
    }
}
