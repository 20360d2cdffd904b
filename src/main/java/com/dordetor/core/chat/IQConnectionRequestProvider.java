/*
 * Turns a connectionRequest child element into an IQConnectionRequest by reading the username and
 * password text from the XML stream. A field missing from the stanza stays an empty string.
 */
package com.dordetor.core.chat;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IQConnectionRequestProvider extends IQProvider {
    public IQConnectionRequestProvider() {

    }

    @Override
    public Element parse(XmlPullParser parser, int depth)
            throws IOException, XmlPullParserException {

        // Moves past the current tag before the scan starts.
        int eventType = parser.next();
        String username = "";
        String password = "";

        outerloop:
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String element = parser.getName();
                    // nextText returns the element's text and leaves the parser on its end tag. A
                    // repeated element replaces the earlier value.
                    if ("username".equals(element)) {
                        username = parser.nextText();
                    } else if ("password".equals(element)) {
                        password = parser.nextText();
                    }
                    break;

                case XmlPullParser.END_TAG:
                    // The depth argument is not used. The scan stops at the first END_TAG at fixed
                    // depth 3, or else at END_DOCUMENT.
                    if (parser.getDepth() == 3) {

                        break outerloop;
                    }
                    break;
            }
            eventType = parser.next();
        }

        return new IQConnectionRequest(username, password);
    }
}
