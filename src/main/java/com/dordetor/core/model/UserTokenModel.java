package com.dordetor.core.model;

/**
 * One OAuth token as UserToken stores it. expires_in holds the absolute expiry time in
 * milliseconds (the time of issue plus the lifetime), while expires_sec keeps the lifetime in
 * seconds as the server sent it.
 */
public class UserTokenModel {

    private String access_token;
    private String token_type;
    private long expires_in;
    private String refresh_token;
    private long expires_sec;

    public UserTokenModel(String access_token, String token_type, long expires_in, String refresh_token, long expires_sec) {
        this.access_token = access_token;
        this.token_type = token_type;
        this.expires_in = expires_in;
        this.refresh_token = refresh_token;
        this.expires_sec = expires_sec;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_sec() {
        return expires_sec;
    }
}
