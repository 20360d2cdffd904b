package com.dordetor.core.chat;

/**
 * The chat token answer of the token endpoint: the XMPP token, the jabber id it logs in, and its
 * lifetime as sent in "expires_in".
 */
public class TokenModel {

    private String token;
    private String jabberId;
    private long expired;

    public TokenModel() {
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setJabberId(String jabberId) {
        this.jabberId = jabberId;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }
}
