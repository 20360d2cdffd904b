package com.dordetor.library.plist;

import android.util.Base64;
import android.util.Xml;

import com.dordetor.library.XMLParser.XmlParseException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads Apple property list XML, the answer format of the legacy .asp endpoints.
 *
 * Values map to: dict to HashMap&lt;String, Object&gt;, array to ArrayList&lt;Object&gt;, string, integer,
 * real and date to their text as a String (callers cast every leaf to String and parse numbers
 * themselves), true and false to Boolean, and data to the decoded byte[].
 */
public class Plist {

    /**
     * The value inside &lt;plist&gt; (or the root element itself when there is no plist wrapper),
     * usually a HashMap. An empty &lt;plist/&gt; gives null.
     *
     * @throws XmlParseException for null, malformed XML or an element that is not a plist type
     */
    public static Object objectFromXml(String xml) throws XmlParseException {
        if (xml == null) {
            throw new XmlParseException("No property list: the text is null");
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml.trim()));

            int event = parser.next();
            while (event != XmlPullParser.START_TAG) {
                if (event == XmlPullParser.END_DOCUMENT) {
                    throw new XmlParseException("No property list element");
                }
                event = parser.next();
            }

            if (!"plist".equals(parser.getName())) {
                return readValue(parser);
            }
            if (parser.nextTag() == XmlPullParser.END_TAG) {
                return null;
            }
            Object value = readValue(parser);
            parser.nextTag();
            parser.require(XmlPullParser.END_TAG, null, "plist");
            return value;
        } catch (XmlPullParserException | IOException | IllegalArgumentException e) {
            throw new XmlParseException("Malformed property list: " + e.getMessage(), e);
        }
    }

    /**
     * Reads the value whose start tag is the current event and leaves the parser on its end tag.
     */
    private static Object readValue(XmlPullParser parser)
            throws XmlPullParserException, IOException, XmlParseException {
        String name = parser.getName();
        switch (name) {
            case "dict":
                return readDict(parser);
            case "array":
                return readArray(parser);
            case "string":
                return parser.nextText();
            case "integer":
            case "real":
            case "date":
                return parser.nextText().trim();
            case "true":
            case "false":
                parser.nextTag();
                parser.require(XmlPullParser.END_TAG, null, name);
                return "true".equals(name);
            case "data":
                return Base64.decode(parser.nextText(), Base64.DEFAULT);
            default:
                throw new XmlParseException("Unknown property list element <" + name + "> at line "
                        + parser.getLineNumber());
        }
    }

    private static HashMap<String, Object> readDict(XmlPullParser parser)
            throws XmlPullParserException, IOException, XmlParseException {
        HashMap<String, Object> dict = new HashMap<>();
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, null, "key");
            String key = parser.nextText();
            if (parser.nextTag() != XmlPullParser.START_TAG) {
                throw new XmlParseException("Key \"" + key + "\" has no value at line "
                        + parser.getLineNumber());
            }
            dict.put(key, readValue(parser));
        }
        parser.require(XmlPullParser.END_TAG, null, "dict");
        return dict;
    }

    private static ArrayList<Object> readArray(XmlPullParser parser)
            throws XmlPullParserException, IOException, XmlParseException {
        ArrayList<Object> array = new ArrayList<>();
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            array.add(readValue(parser));
        }
        parser.require(XmlPullParser.END_TAG, null, "array");
        return array;
    }
}
