// Stand-in for Firebase Auth's GoogleAuthProvider (not served here): a JWT ID token is keyed by its "sub".
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // A null ID token throws here and the access token is ignored, while Firebase Auth accepts
        // either token alone.
        String[] parts = idToken.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
                return new AuthCredential("google.com", claims.getString("sub"), claims.optString("email", null), claims.optString("name", null));
            } catch (JSONException | IllegalArgumentException e) {
                return new AuthCredential("google.com", idToken, null, null);
            }
        }
        return new AuthCredential("google.com", idToken, null, null);
    }
}
