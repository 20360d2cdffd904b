package com.dordetor.library.XMLParser;

import com.dordetor.library.util.Utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads plain XML answers (the member info of User.asp, the PayPal SOAP replies) into a DOM.
 * Names are matched as written, prefix included, e.g. "SOAP-ENV:Body".
 */
public class XMLDOMParser {

    /** The parsed document, or null when the text is null or not well-formed XML. */
    public Document getDomElement(String xml) {
        if (xml == null) {
            return null;
        }
        try {
            InputSource source = new InputSource(new StringReader(xml));
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            Utils.printException(e);
            return null;
        }
    }

    /**
     * The text of the first descendant of item named tag, e.g. "0" for
     * &lt;info&gt;&lt;error&gt;0&lt;/error&gt;&lt;/info&gt; and "error". A missing element gives "".
     */
    public String getValue(Element item, String tag) {
        NodeList nodes = item.getElementsByTagName(tag);
        return getElementValue(nodes.item(0));
    }

    private String getElementValue(Node element) {
        StringBuilder value = new StringBuilder();
        if (element != null) {
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child.getNodeType() == Node.TEXT_NODE
                        || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                    value.append(child.getNodeValue());
                }
            }
        }
        return value.toString();
    }
}
