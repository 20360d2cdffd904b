// Stand-in for the shop's servers (test/run only): chat tokens from the local ejabberd (stubs/xmpp) through its HTTP API.
package com.dordetor.stub;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat server started by stubs/xmpp/start.sh logs users in with X-OAUTH2: the password is an
 * OAuth token that ejabberd issued itself with the scope sasl_auth, for an account that exists.
 * Both are made through mod_http_api, which that server opens to loopback callers on port 5280.
 */
public final class Ejabberd {
    public static final String DOMAIN = "chat.example";

    private static final String API = "http://127.0.0.1:5280/api/";
    private static final int TOKEN_SECONDS = 86400;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Ejabberd() {
    }

    /**
     * Registers user@chat.example (user is the local part) with a random password unless it exists,
     * and returns a new token for it with the scope sasl_auth; null when the chat server does not
     * answer or refuses.
     */
    public static String issueToken(String user) {
        try {
            byte[] secret = new byte[16];
            RANDOM.nextBytes(secret);
            StringBuilder password = new StringBuilder();
            for (byte b : secret) {
                password.append(String.format("%02x", b));
            }
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("user", user);
            account.put("host", DOMAIN);
            account.put("password", password.toString());
            int code = post("register", account).code;
            // 409: the account is already there.
            if (code != 200 && code != 409) {
                return null;
            }
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("jid", user + "@" + DOMAIN);
            request.put("ttl", TOKEN_SECONDS);
            request.put("scopes", "sasl_auth");
            Answer answer = post("oauth_issue_token", request);
            if (answer.code != 200) {
                return null;
            }
            Map<?, ?> result = new Gson().fromJson(answer.body, Map.class);
            return result == null ? null : (String) result.get("token");
        } catch (IOException e) {
            return null;
        }
    }

    private static final class Answer {
        final int code;
        final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Answer post(String command, Map<String, Object> args) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(API + command).openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(15000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(args).getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream s = in) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = s.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
            }
            return new Answer(code, body.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }
}
