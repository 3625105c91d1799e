/*
 * Stand-in for FirebaseUI's AuthUI: the sign-in service is not rebuilt, so there is no session
 * on its side to end and sign-out completes at once.
 */
package com.firebase.ui.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AuthUI {

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    /**
     * Returns an already completed task; its listeners run on the main thread as usual.
     */
    public Task<Void> signOut(Context context) {
        return Tasks.forResult(null);
    }
}
