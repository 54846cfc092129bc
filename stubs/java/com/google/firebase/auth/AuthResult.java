// Stand-in for Firebase Auth (not served here): result of a sign-in; not the real service.
package com.google.firebase.auth;

public interface AuthResult {
    /**
     * Only getUser exists here; the library also offers getAdditionalUserInfo and getCredential.
     */
    FirebaseUser getUser();
}
