/*
 * Sends a one-off "query" IQ of type get in namespace urn:xmpp:mam:tmp to a peer, with a "with"
 * child naming that peer, and reports the reply through SlotGrantedListener. requestSlot stores
 * the listener and records the IQ's stanza id. It then registers this object as an async listener
 * filtered on that id before sending. processStanza removes itself on the first matching reply and
 * hands either error text or SlotIQ's put and get values to the listener. The static block
 * registers SlotIQProvider so replies with that element and namespace parse into SlotIQ. The
 * listener and id are single fields, so one instance serves one request at a time.
 */
package com.dordetor.core.chat;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.provider.IntrospectionProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class MessageArchiveIQStanza implements StanzaListener {
    private XMPPTCPConnection connection;
    private SlotGrantedListener listener;
    private String id;

    public interface SlotGrantedListener {
        void slotGranted(String put, String get);
        void slotDenied(String error);
    }

    public MessageArchiveIQStanza(XMPPTCPConnection connection) {
        this.connection = connection;
    }

    @Override
    public void processStanza(Stanza stanza) {
        // Unregistering first guarantees one callback per request, even if further stanzas carry
        // the same id.
        connection.removeAsyncStanzaListener(this);
        // An error reply goes to slotDenied as "descriptive text (error)", or as the bare error
        // string when there is no descriptive text.
        if (((IQ) stanza).getType() == IQ.Type.error) {
            XMPPError error = stanza.getError();
            String descriptiveText = error.getDescriptiveText(null);
            String errorString = error.toString();
            String errorText = descriptiveText != null ?
                    String.format("%s (%s)", descriptiveText, errorString) :
                    errorString;
            listener.slotDenied(errorText);
            return;
        }
        // Relies on the provider registered below having parsed the non-error reply into SlotIQ.
        SlotIQ slot = (SlotIQ) stanza;
        listener.slotGranted(slot.getPut(), slot.getGet());
    }

    public void requestSlot(final String to, SlotGrantedListener listener) {
        this.listener = listener;
        IQ iq = new IQ("query") {
            @Override
            protected IQChildElementXmlStringBuilder
            getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.append(" xmlns='urn:xmpp:mam:tmp' queryid='f27'");
                xml.rightAngleBracket();
                xml.element("with", to);
                return xml;
            }
        };
        iq.setType(IQ.Type.get);
        iq.setFrom(connection.getUser());
        iq.setTo(to);
        // The id is captured and the listener registered before sending, so a fast reply cannot
        // arrive unmatched.
        id = iq.getStanzaId();
        connection.addAsyncStanzaListener(this, new StanzaFilter() {
            @Override
            public boolean accept(Stanza packet) {
                return id != null && id.equals(packet.getStanzaId());
            }
        });
        // If sending fails, the listener is removed again and the failure is reported through
        // slotDenied.
        try {
            connection.sendStanza(iq);
        } catch (InterruptedException | org.jivesoftware.smack.SmackException.NotConnectedException e) {
            e.printStackTrace();
            connection.removeAsyncStanzaListener(this);
            listener.slotDenied(e.toString());
        }
    }

    static {
        ProviderManager.addIQProvider("query", "urn:xmpp:mam:tmp", new SlotIQProvider());
    }

    public static class SlotIQ extends IQ {
        private String put;
        private String get;

        public SlotIQ() {
            super("query", "urn:xmpp:mam:tmp");
        }

        public String getGet() {
            return get;
        }

        public String getPut() {
            return put;
        }

        public void setGet(String get) {
            this.get = get;
        }

        public void setPut(String put) {
            this.put = put;
        }

        @Override
        protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder iqChildElementXmlStringBuilder) {
            return null;
        }
    }

    /**
     * Smack's introspection provider builds a SlotIQ and fills put and get through their setters
     * by matching child element names.
     */
    public static class SlotIQProvider extends IntrospectionProvider.IQIntrospectionProvider {
        public SlotIQProvider() {
            super(SlotIQ.class);
        }
    }
}
