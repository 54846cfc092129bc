// Stand-in for Firebase Auth (not served here): an ID token "idtoken.<uid>.<email-or-empty>"; not the real service.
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
