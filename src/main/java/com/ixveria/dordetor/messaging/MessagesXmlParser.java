/*
 * Reads XML from the messaging service with a pull parser and turns it into lists of ThreadModel
 * for thread and message listings, or into a PostMessageResponseModel for a post reply. Each
 * public parse method reads the stream as UTF-8, moves to the root tag and hands off to the reader
 * for that root. Each reader walks its direct children, sends known tags to readBody or
 * readImageList and passes unknown ones to skip. Every helper leaves the parser on the END_TAG of
 * the element it was given, so the calling loop's next() steps to the following sibling.
 * Attributes are read by position, which makes their order part of the format.
 */
package com.ixveria.dordetor.messaging;

import android.util.Xml;

import com.dordetor.core.model.ThreadModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses XML responses of the messaging service into thread, message
 * and post-response models.
 */
public class MessagesXmlParser {
    // We don't use namespaces

    private static final String namespace = null;

    /**
     * Precondition: the parser sits on the start tag named tagName. Returns the element's text, or
     * an empty string if it has none, and throws XmlPullParserException if the element holds a
     * nested tag instead of text.
     */
    private String readBody(XmlPullParser parser, String tagName) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String bodyText = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);

        return bodyText;
    }

    /**
     * Returns an empty list when the element has no image children, and skips any child that is
     * not an image, together with its subtree.
     */
    private List<ThreadModel.MessageMedia> readImageList(XmlPullParser parser, String tagName) throws IOException, XmlPullParserException {
        List<ThreadModel.MessageMedia> imageList = new ArrayList<ThreadModel.MessageMedia>();

        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;
            String imageTagName = parser.getName();
            // Starts by looking for the image tag
            if (imageTagName.equals("image")) {
                // An image without a type attribute is skipped entirely and not added to the list.
                String mediaTypeName = parser.getAttributeValue(null, "type");
                if (mediaTypeName == null) {
                    skip(parser);
                    continue;
                }
                ThreadModel.MessageMedia messageMedia = new ThreadModel.MessageMedia();
                // The type is compared ignoring case: "base64" and "url" map to their own source
                // types, and any other value, such as "file", becomes mediaSourceTypeOther.
                if (mediaTypeName.equalsIgnoreCase("base64"))
                    messageMedia.mediaSourceType = ThreadModel.MediaSourceType.mediaSourceTypeBase64;
                else if (mediaTypeName.equalsIgnoreCase("url"))
                    messageMedia.mediaSourceType = ThreadModel.MediaSourceType.mediaSourceTypeURL;
                else
                    messageMedia.mediaSourceType = ThreadModel.MediaSourceType.mediaSourceTypeOther;
                // The element's text becomes the media value; for a base64 image that is the
                // encoded data itself.
                messageMedia.mediaValue = readBody(parser, "image");
                imageList.add(messageMedia);
            } else
                skip(parser);
        }
        return imageList;
    }

    private ThreadModel readMessage(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "message");

        // The first four attributes are taken as id, sender, recipient and store temp id, in that
        // order. An element with fewer than four attributes makes getAttributeValue throw
        // IndexOutOfBoundsException.
        String messageId = parser.getAttributeValue(0);
        String from = parser.getAttributeValue(1);
        String to = parser.getAttributeValue(2);
        String toStoreTempID = parser.getAttributeValue(3);

        // Children that never appear keep these defaults, so a message without images still yields
        // an empty, non-null media list.
        List<ThreadModel.MessageMedia> messageMediaList = new ArrayList<>();
        String subject = "";
        String body = "";
        String createdDate = "";

        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;
            String name = parser.getName();

            if (name.equals("subject"))
                subject = readBody(parser, name);
            else if (name.equals("body"))
                body = readBody(parser, name);
            else if (name.equals("createdon"))
                createdDate = readBody(parser, name);
            else if (name.equals("images"))
                messageMediaList = readImageList(parser, name);
            else
                skip(parser);
        }
        // Messages get empty reference type and reference id values, along with the same fixed
        // "inbox" and 0 arguments that readThread passes.
        return new ThreadModel(messageId, from, to, toStoreTempID,
                subject, body, "", "", createdDate, "inbox", 0, messageMediaList);
    }

    /**
     * Each message child is parsed by readMessage, and any other child is skipped along with its
     * subtree.
     */
    private List<ThreadModel> readMessages(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<ThreadModel> threadList = new ArrayList<ThreadModel>();

        parser.require(XmlPullParser.START_TAG, namespace, "messages");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the message tag
            if (name.equals("message"))
                threadList.add(readMessage(parser));
            else
                skip(parser);
        }
        return threadList;
    }

    // Extracts the text value of the current tag.
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        // For <body></body> the first next() returns END_TAG, so "" is returned with the parser
        // already on the end tag. For <body>hi</body> next() gives TEXT, and nextTag() then moves
        // onto </body>.
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    private ThreadModel readThread(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "thread");

        // Uses the same positional rule as readMessage: thread id, sender, recipient and store
        // temp id are the first four attributes.
        String threadid = parser.getAttributeValue(0);
        String from = parser.getAttributeValue(1);
        String to = parser.getAttributeValue(2);
        String toStoreTempID = parser.getAttributeValue(3);
        String reftype = "";
        String refID = "";
        String subject = "";
        String body = "";
        String createdDate = "";

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            // Starts by looking for the entry tag
            String name = parser.getName();
            if (name.equals("subject"))
                subject = readBody(parser, "subject");
            else if (name.equals("body"))
                body = readBody(parser, "body");
            else if (name.equals("reference")) {
                // A reference element's first attribute, if present, is the reference id, and its
                // text is the reference type; without attributes refID stays empty.
                if (parser.getAttributeCount() > 0)
                    refID = parser.getAttributeValue(0);
                reftype = readBody(parser, "reference");
            } else if (name.equals("createdon")) {
                createdDate = readBody(parser, "createdon");
            } else
                skip(parser);
        }
        // Unlike readMessage, this builds thread models without a media list.
        return new ThreadModel(threadid, from, to, toStoreTempID, subject, body, reftype, refID, createdDate, "inbox", 0);
    }

    private List<ThreadModel> readThreads(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<ThreadModel> threadList = new ArrayList<ThreadModel>();

        parser.require(XmlPullParser.START_TAG, namespace, "threads");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the thread tag
            if (name.equals("thread"))
                threadList.add(readThread(parser));
            else
                skip(parser);
        }
        return threadList;
    }

    // Skips tags the parser isn't interested in. Uses depth to handle nested tags. i.e.,
    // if the next tag after a START_TAG isn't a matching END_TAG, it keeps going until it
    // finds the matching END_TAG (as indicated by the value of "depth" being 0).
    private void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Trace: starting on <a> in <a><b/>x</a>, depth is 1. <b> raises it to 2, </b> lowers it
        // to 1, the text is ignored, and </a> brings it to 0, leaving the parser on </a>.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * The stream is closed in finally whether parsing succeeds or throws, so callers must not
     * reuse it.
     */
    public List<ThreadModel> parseMessages(InputStream in) throws IOException, XmlPullParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "utf-8");
            // nextTag moves past the XML declaration and whitespace to the root start tag, and
            // throws if anything else comes first; readMessages then requires that root to be
            // "messages".
            parser.nextTag();
            return readMessages(parser);
        } finally {
            in.close();
        }
    }

    public PostMessageResponseModel parsePostMessageResponse(InputStream in) throws IOException, XmlPullParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "utf-8");
            parser.nextTag();
            return readResponse(parser);
        } finally {
            in.close();
        }
    }

    public List<ThreadModel> parseThreads(InputStream in) throws IOException, XmlPullParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "utf-8");
            parser.nextTag();
            return readThreads(parser);
        } finally {
            in.close();
        }
    }

    /**
     * Expects a "message" root. The "thread" child's text gives the thread id, and an "error"
     * child gives the code from its first attribute and the type from its second. Values whose
     * elements are absent stay empty strings.
     */
    public PostMessageResponseModel readResponse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "message");

        String threadid = "";
        String error_code = "";
        String error_type = "";
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the entry tag
            if (name.equals("thread"))
                threadid = readBody(parser, "thread");
            else if (name.equals("error")) {
                error_code = parser.getAttributeValue(0);
                error_type = parser.getAttributeValue(1);
                // After its attributes are read, skip consumes the rest of the error element so
                // the loop resumes at its next sibling.
                skip(parser);
            } else
                skip(parser);
        }

        return new PostMessageResponseModel(threadid, error_code, error_type);
    }
}
