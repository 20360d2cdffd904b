package com.ixveria.applesignin;

/**
 * Scopes of a Sign in with Apple request: the user data the app asks Apple to share.
 */
public final class SignInWithAppleScope {

    public static final String name = "name";
    public static final String email = "email";

    private SignInWithAppleScope() {
    }
}
