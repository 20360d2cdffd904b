/*
 * Models a Smack IQ of type get whose connectionRequest child, in the given namespace, carries a
 * username and a password. The child content is built from the current field values each time the
 * IQ is serialized, so values changed through the setters before sending are used.
 */
package com.dordetor.core.chat;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class IQConnectionRequest extends IQ {

    protected String username;
    protected String password;

    public IQConnectionRequest(String username, String password) {
        super("connectionRequest", "urn:broadband-forum-org:cwmp:xmppConnReq-1-0");
        this.username = username;
        this.password = password;
        this.setType(Type.get);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        String xmlBuilder = String.format("<username>%s</username><password>%s</password>",
                StringUtils.escapeForXml(username), StringUtils.escapeForXml(password));
        xml.rightAngleBracket();
        xml.append(xmlBuilder);
        return xml;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
