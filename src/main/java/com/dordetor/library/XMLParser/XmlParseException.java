package com.dordetor.library.XMLParser;

/**
 * Thrown by Plist.objectFromXml when the text is not a well-formed property list. It is checked,
 * so every caller handles a bad or truncated server answer.
 */
public class XmlParseException extends Exception {

    public XmlParseException(String message) {
        super(message);
    }

    public XmlParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
