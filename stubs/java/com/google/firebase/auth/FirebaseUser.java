// Stand-in for Firebase Auth (not served here): an in-memory account (e-mail/password or anonymous); not the real service.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    final String uid;
    final String email;
    volatile String password;
    volatile String displayName;
    volatile boolean emailVerified;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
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

    /** No provider here supplies a photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    /**
     * The token the replacement server accepts: "idtoken.<uid>.<email-or-empty>", with "#unverified" appended while an
     * e-mail account has not applied its verification code (the real token's email_verified claim).
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (!FirebaseAuth.getInstance().exists(this)) return Tasks.forException(FirebaseAuth.userNotFound());
        return Tasks.forResult(new GetTokenResult("idtoken." + uid + "." + (email == null ? "" : email)
                + (email != null && !emailVerified ? "#unverified" : "")));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (!FirebaseAuth.getInstance().exists(this)) return Tasks.forException(FirebaseAuth.userNotFound());
        // Only the display name changes; Firebase's request can also set a photo URI, which this
        // stub lacks.
        if (request.displayName != null) displayName = request.displayName;
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(this);
    }

    public Task<Void> sendEmailVerification() {
        return FirebaseAuth.getInstance().sendActionCode(this, ActionCodeResult.VERIFY_EMAIL);
    }

    /** Throws for an account that no longer exists, as the caller expects. */
    public Task<Void> reload() throws FirebaseAuthInvalidUserException {
        // Firebase's reload reports a deleted account through a failed task; this stub throws at
        // the call instead.
        if (!FirebaseAuth.getInstance().exists(this)) throw FirebaseAuth.userNotFound();
        return Tasks.forResult(null);
    }
}
