package com.dordetor.core.chat;

import com.dordetor.library.util.LLog;

import javax.security.auth.callback.CallbackHandler;

import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Mechanisms;
import org.jivesoftware.smack.sasl.SASLMechanism;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/**
 * The SASL mechanism the chat logs in with: X-OAUTH2, the token login that ejabberd offers for
 * tokens it issued with the sasl_auth scope. The single message is base64("\0" + jid + "\0" +
 * token); XMPP.login passes the bare jid as user name and the chat token as password. XMPP
 * blacklists every password mechanism, so this is the one left to choose.
 */
public class OAuth extends SASLMechanism {

    public static final String NAME = "X-OAUTH2";

    private static final String TAG = "OAuth";

    public OAuth() {
    }

    /**
     * Registers this mechanism for every connection (once) and tells whether the server of the
     * connection offers it. Before the connection has received the server's features this is
     * false.
     */
    public boolean testConnection(XMPPTCPConnection connection) {
        synchronized (OAuth.class) {
            if (!SASLAuthentication.getRegisterdSASLMechanisms().containsKey(OAuth.class.getName())) {
                SASLAuthentication.registerSASLMechanism(new OAuth());
            }
        }
        Mechanisms mechanisms = connection.getFeature(Mechanisms.ELEMENT, Mechanisms.NAMESPACE);
        boolean offered = mechanisms != null && mechanisms.getMechanisms().contains(NAME);
        LLog.d(TAG, NAME + (offered ? " offered by " : " not offered by ") + connection.getXMPPServiceDomain());
        return offered;
    }

    @Override
    protected void authenticateInternal(CallbackHandler cbh) throws SmackException {
        throw new UnsupportedOperationException("X-OAUTH2 takes the token as password, not from a CallbackHandler");
    }

    @Override
    protected byte[] getAuthenticationText() throws SmackException {
        // SASLMechanism base64-encodes these bytes into the <auth/> element.
        return toBytes('\u0000' + authenticationId + '\u0000' + password);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Lower values are tried first; 400 is ahead of Smack's own X-OAUTH2 (410), which sends the
     * same message.
     */
    @Override
    public int getPriority() {
        return 400;
    }

    @Override
    public void checkIfSuccessfulOrThrow() throws SmackException {
        // One message, no server proof to check: the server's <success/> ends the exchange.
    }

    @Override
    protected SASLMechanism newInstance() {
        return new OAuth();
    }
}
