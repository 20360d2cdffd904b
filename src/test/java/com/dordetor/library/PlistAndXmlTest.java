/*
 * Tests the two legacy XML readers under Robolectric. Plist.objectFromXml turns a plist into the
 * Java shapes callers cast to: a dict becomes a HashMap keyed by its key strings, an array an
 * ArrayList in document order, integer and real values their text as a String, and true a Boolean.
 * Malformed or unknown input raises XmlParseException, while XMLDOMParser returns null for broken
 * XML.
 */
package com.dordetor.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dordetor.library.XMLParser.XMLDOMParser;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.plist.Plist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.HashMap;

/** The two readers of the legacy XML answers: Plist (property lists) and XMLDOMParser (plain XML). */
@RunWith(RobolectricTestRunner.class)
public class PlistAndXmlTest {

    @Test
    @SuppressWarnings("unchecked")
    public void nestedPlistGivesTheMapsListsAndStringsCallersCastTo() throws Exception {
        String xml = "<?xml version=\"1.0\"?><plist version=\"1.0\"><dict>"
                + "<key>Total</key><integer> 2 </integer>"
                + "<key>Items</key><array>"
                + "<dict><key>Title</key><string>Red shoe</string><key>Price</key><real>12.5</real>"
                + "<key>New</key><true/></dict>"
                + "<string>second</string></array></dict></plist>";
        HashMap<String, Object> root = (HashMap<String, Object>) Plist.objectFromXml(xml);
        // The integer's text " 2 " comes back as "2", so the value is trimmed and stays a string
        // rather than a number.
        assertEquals("2", root.get("Total"));
        ArrayList<Object> items = (ArrayList<Object>) root.get("Items");
        HashMap<String, Object> first = (HashMap<String, Object>) items.get(0);
        assertEquals("Red shoe", first.get("Title"));
        assertEquals("12.5", first.get("Price"));
        assertEquals(Boolean.TRUE, first.get("New"));
        assertEquals("second", items.get(1));
    }

    @Test
    public void malformedOrForeignDocumentRaisesXmlParseException() {
        // Each of the four must throw: a null input, a string element that is never closed, an
        // element type plists do not have, and plain text that is not XML.
        String[] bad = {null, "<plist><dict><key>A</key><string>x</dict></plist>",
                "<plist><dict><key>A</key><color>red</color></dict></plist>", "Problem connecting"};
        for (String xml : bad) {
            try {
                Plist.objectFromXml(xml);
                fail("no exception for " + xml);
            } catch (XmlParseException expected) {
                // the callers' catch handles it
            }
        }
    }

    @Test
    public void domParserReadsTheFirstNamedElementAndRefusesBrokenXml() {
        XMLDOMParser parser = new XMLDOMParser();
        Document doc = parser.getDomElement("<info><error>0</error><name>A &amp; B</name>"
                + "<o><name>inner</name></o></info>");
        Element info = (Element) doc.getElementsByTagName("info").item(0);
        // getValue decodes entities and returns "" for a name that is absent. The outer name "A &
        // B" wins over the one nested in o, so the first match in document order is taken.
        assertEquals("0", parser.getValue(info, "error"));
        assertEquals("A & B", parser.getValue(info, "name"));
        assertEquals("", parser.getValue(info, "missing"));
        assertNull(parser.getDomElement("<info><error>0</info>"));
    }
}
