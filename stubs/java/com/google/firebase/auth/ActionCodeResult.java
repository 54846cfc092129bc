// Stand-in for Firebase Auth (not served here): what an e-mail action code is for and whose it is; not the real service.
package com.google.firebase.auth;

public class ActionCodeResult {
    public static final int PASSWORD_RESET = 0;
    /**
     * Only two operations exist here; the library also defines others, such as RECOVER_EMAIL.
     */
    public static final int VERIFY_EMAIL = 1;

    private final int operation;
    private final Info info;

    ActionCodeResult(int operation, String email) {
        this.operation = operation;
        this.info = new Info(email);
    }

    public int getOperation() {
        return operation;
    }

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private final String email;

        Info(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
