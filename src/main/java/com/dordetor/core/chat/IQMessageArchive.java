/*
 * Builds a Smack IQ with a query child that writes the namespace as raw text and adds a with
 * element holding the jid from setJid, escaped for XML.
 */
package com.dordetor.core.chat;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class IQMessageArchive extends IQ {

    private String jid;

    protected IQMessageArchive(String jid) {
        super("query");
    }

    @Override
    protected IQChildElementXmlStringBuilder
    getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.append(" xmlns='urn:xmpp:mam:tmp'>");
        xml.append(" <with>" + StringUtils.escapeForXml(jid) + "</with>");
        return xml;
    }


    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
