// Stand-in for Firebase Auth's GetTokenResult (not served here): the token is "uid:<uid>".
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
