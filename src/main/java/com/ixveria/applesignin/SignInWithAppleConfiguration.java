package com.ixveria.applesignin;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a Sign in with Apple request asks for: the app's Services ID (client id), the redirect URL
 * registered for it with Apple, where the sign-in ends, and the scopes (see SignInWithAppleScope).
 */
public final class SignInWithAppleConfiguration {

    private final String clientId;
    private final String redirectUri;
    private final List<String> scopes;

    public SignInWithAppleConfiguration(@NonNull String clientId, @NonNull String redirectUri,
            @NonNull List<String> scopes) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
    }

    @NonNull
    public String getClientId() {
        return clientId;
    }

    @NonNull
    public String getRedirectUri() {
        return redirectUri;
    }

    @NonNull
    public List<String> getScopes() {
        return scopes;
    }
}
