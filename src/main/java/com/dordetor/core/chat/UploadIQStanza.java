package com.dordetor.core.chat;

import java.io.IOException;

import org.jivesoftware.smack.ExceptionCallback;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Asks the server's HTTP upload service (XEP-0363, namespace urn:xmpp:http:upload:0) for an upload
 * slot: a URL to PUT the file to and the URL it can be fetched from afterwards. The answer, or the
 * error or timeout instead of it, is reported once through SlotGrantedListener.
 */
public class UploadIQStanza {

    public static final String NAMESPACE = "urn:xmpp:http:upload:0";

    private final XMPPTCPConnection connection;

    public interface SlotGrantedListener {
        void slotGranted(String put, String get);

        void slotDenied(String reason);
    }

    static {
        ProviderManager.addIQProvider(SlotIQ.ELEMENT, NAMESPACE, new SlotIQProvider());
    }

    public UploadIQStanza(XMPPTCPConnection connection) {
        this.connection = connection;
    }

    /**
     * Sends &lt;request filename='..' size='..'/&gt; to the upload service.
     *
     * @param to       the upload service, e.g. upload.chat.example
     * @param filename name of the file, without folders
     * @param size     size of the file in bytes
     */
    public void requestSlot(String to, final String filename, final long size, final SlotGrantedListener listener)
            throws SmackException.NotConnectedException {
        IQ iq = new IQ("request", NAMESPACE) {
            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.attribute("filename", filename);
                xml.attribute("size", String.valueOf(size));
                xml.setEmptyElement();
                return xml;
            }
        };
        iq.setType(IQ.Type.get);
        iq.setTo(to);
        try {
            connection.sendIqWithResponseCallback(iq, new StanzaListener() {
                @Override
                public void processStanza(Stanza stanza) {
                    SlotIQ slot = (SlotIQ) stanza;
                    listener.slotGranted(slot.getPut(), slot.getGet());
                }
            }, new ExceptionCallback() {
                @Override
                public void processException(Exception exception) {
                    // An error answer (e.g. file too large, not allowed) or no answer in time.
                    listener.slotDenied(exception.getMessage());
                }
            });
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            listener.slotDenied(e.toString());
        }
    }

    /**
     * The &lt;slot/&gt; answer: put and get are the url attributes of its put and get children.
     */
    public static class SlotIQ extends IQ {
        public static final String ELEMENT = "slot";

        private String put;
        private String get;

        public SlotIQ() {
            super(ELEMENT, NAMESPACE);
        }

        public String getPut() {
            return put;
        }

        public void setPut(String put) {
            this.put = put;
        }

        public String getGet() {
            return get;
        }

        public void setGet(String get) {
            this.get = get;
        }

        @Override
        protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
            xml.rightAngleBracket();
            xml.halfOpenElement("put").attribute("url", put).closeEmptyElement();
            xml.halfOpenElement("get").attribute("url", get).closeEmptyElement();
            return xml;
        }
    }

    public static class SlotIQProvider extends IQProvider<SlotIQ> {
        @Override
        public SlotIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
            SlotIQ slot = new SlotIQ();
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.START_TAG) {
                    if ("put".equals(parser.getName())) {
                        slot.setPut(parser.getAttributeValue(null, "url"));
                    } else if ("get".equals(parser.getName())) {
                        slot.setGet(parser.getAttributeValue(null, "url"));
                    }
                } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                    break;
                }
            }
            return slot;
        }
    }
}
