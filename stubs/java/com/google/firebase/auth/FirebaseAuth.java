// Stand-in for Firebase Auth (not served here): in-memory accounts and e-mail action codes; not the real service.
package com.google.firebase.auth;

import android.os.SystemClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final long ACTION_CODE_LIFETIME_MILLIS = 60 * 60 * 1000L;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Where the e-mail action links point; tests may set it to the host the app's intent filter takes. */
    public static volatile String actionLinkBase = "https://localhost/__/auth/action";

    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private final Map<String, ActionCode> actionCodes = new HashMap<>();
    private FirebaseUser currentUser;
    private String languageCode;
    private String lastActionCode;
    private String lastActionLink;

    private static final class ActionCode {
        final String uid;
        final int operation;
        final long expiresAt;

        ActionCode(String uid, int operation, long expiresAt) {
            this.uid = uid;
            this.operation = operation;
            this.expiresAt = expiresAt;
        }
    }

    public static FirebaseAuth getInstance() {
        // There is one in-memory instance with no FirebaseApp behind it, so accounts and codes
        // live only in this object, unlike the library, which keeps them on the Firebase backend.
        return INSTANCE;
    }

    public synchronized void useAppLanguage() {
        languageCode = Locale.getDefault().toLanguageTag();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        // This only clears the field; the stub has no AuthStateListener support, while the library
        // notifies its listeners on sign-out.
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        return signIn(newAccount(null, null));
    }

    /**
     * There is no password strength check here; the library fails passwords under six characters
     * with FirebaseAuthWeakPasswordException.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!EMAIL.matcher(email).matches()) return Tasks.forException(invalidEmail());
        if (find(email) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        return signIn(newAccount(email, password));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!EMAIL.matcher(email).matches()) return Tasks.forException(invalidEmail());
        FirebaseUser user = find(email);
        if (user == null) return Tasks.forException(userNotFound());
        if (!user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid."));
        }
        return signIn(user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!EMAIL.matcher(email).matches()) return Tasks.forException(invalidEmail());
        FirebaseUser user = find(email);
        if (user == null) return Tasks.forException(userNotFound());
        return sendActionCode(user, ActionCodeResult.PASSWORD_RESET);
    }

    public synchronized Task<ActionCodeResult> checkActionCode(String code) {
        try {
            ActionCode actionCode = validCode(code);
            return Tasks.forResult(new ActionCodeResult(actionCode.operation, accounts.get(actionCode.uid).email));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Void> applyActionCode(String code) {
        try {
            accounts.get(useCode(code, ActionCodeResult.VERIFY_EMAIL).uid).emailVerified = true;
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Void> confirmPasswordReset(String code, String newPassword) {
        try {
            accounts.get(useCode(code, ActionCodeResult.PASSWORD_RESET).uid).password = newPassword;
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    // ---- test hooks ----

    /** The action code of the last verification or password-reset e-mail "sent". */
    public static synchronized String getLastActionCode() {
        return INSTANCE.lastActionCode;
    }

    /** The link of the last action e-mail: actionLinkBase?mode=...&oobCode=...&lang=... */
    public static synchronized String getLastActionLink() {
        return INSTANCE.lastActionLink;
    }

    /** Whether the account with this uid has applied its verification code (for the replacement server). */
    public static synchronized boolean isEmailVerified(String uid) {
        FirebaseUser user = INSTANCE.accounts.get(uid);
        return user != null && user.emailVerified;
    }

    /** Forgets every account, code and session. */
    public static synchronized void resetForTest() {
        INSTANCE.accounts.clear();
        INSTANCE.actionCodes.clear();
        INSTANCE.currentUser = null;
        INSTANCE.lastActionCode = null;
        INSTANCE.lastActionLink = null;
    }

    // ---- used by FirebaseUser ----

    synchronized boolean exists(FirebaseUser user) {
        return accounts.get(user.uid) == user;
    }

    synchronized Task<Void> delete(FirebaseUser user) {
        if (!exists(user)) return Tasks.forException(userNotFound());
        accounts.remove(user.uid);
        actionCodes.values().removeIf(code -> code.uid.equals(user.uid));
        if (currentUser == user) currentUser = null;
        return Tasks.forResult(null);
    }

    synchronized Task<Void> sendActionCode(FirebaseUser user, int operation) {
        if (!exists(user)) return Tasks.forException(userNotFound());
        if (user.email == null) return Tasks.forException(invalidEmail());
        String code = UUID.randomUUID().toString().replace("-", "");
        actionCodes.put(code, new ActionCode(user.uid, operation, SystemClock.elapsedRealtime() + ACTION_CODE_LIFETIME_MILLIS));
        lastActionCode = code;
        // No e-mail is sent; the code and link are only kept for the test hooks, whereas the
        // library has the backend e-mail them.
        lastActionLink = actionLinkBase + "?mode=" + (operation == ActionCodeResult.VERIFY_EMAIL ? "verifyEmail" : "resetPassword")
                + "&oobCode=" + code + (languageCode == null ? "" : "&lang=" + languageCode);
        return Tasks.forResult(null);
    }

    static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier.");
    }

    private static FirebaseAuthInvalidCredentialsException invalidEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }

    private FirebaseUser newAccount(String email, String password) {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email, password);
        accounts.put(user.uid, user);
        return user;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        // The task is already complete when returned, unlike the library's, which completes after
        // a network round trip.
        return Tasks.forResult(() -> user);
    }

    private FirebaseUser find(String email) {
        for (FirebaseUser user : accounts.values()) {
            if (email.equalsIgnoreCase(user.email)) return user;
        }
        return null;
    }

    private ActionCode validCode(String code) throws FirebaseAuthException {
        ActionCode actionCode = actionCodes.get(code);
        if (actionCode == null) {
            throw new FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid or was already used.");
        }
        if (SystemClock.elapsedRealtime() > actionCode.expiresAt) {
            throw new FirebaseAuthException("ERROR_EXPIRED_ACTION_CODE", "The action code has expired.");
        }
        return actionCode;
    }

    private ActionCode useCode(String code, int operation) throws FirebaseAuthException {
        ActionCode actionCode = validCode(code);
        if (actionCode.operation != operation) {
            throw new FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is for another operation.");
        }
        actionCodes.remove(code);
        return actionCode;
    }
}
