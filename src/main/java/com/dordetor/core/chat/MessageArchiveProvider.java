/*
 * An IQ provider whose parse advances the XML pull parser over consecutive start tags and returns
 * null. The loop stops at the first event that is not a start tag, such as text or an end tag, and
 * reads each tag's name without keeping it.
 */
package com.dordetor.core.chat;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MessageArchiveProvider extends IQProvider {



    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws IOException,
            XmlPullParserException {
        Element ma = new Element() {
            @Override
            public CharSequence toXML() {
                return null;
            }
        };

        int eventType = parser.next();

        while (eventType == XmlPullParser.START_TAG){

            String tag = parser.getName();
            eventType = parser.next();

        }

        return null;
    }



}
