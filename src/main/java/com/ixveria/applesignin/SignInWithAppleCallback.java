package com.ixveria.applesignin;

import androidx.annotation.NonNull;

/**
 * Outcome of a SignInWithAppleService sign-in, told on the main thread.
 */
public interface SignInWithAppleCallback {

    /**
     * The user signed in: the authorization code and the identity token (a JWT whose claims carry the
     * user's id and, with the email scope, the email) that Apple sent to the redirect URL.
     */
    void onSignInWithAppleSuccess(@NonNull String authorizationCode, @NonNull String idToken);

    /** The user closed the sign-in or cancelled it on Apple's page. */
    void onSignInWithAppleCancel();

    void onSignInWithAppleFailure(@NonNull Throwable throwable);
}
