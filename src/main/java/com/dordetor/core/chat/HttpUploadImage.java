/*
 * Uploads a local file to an HTTPS URL as the body of a PUT request marked image/jpeg, then reads
 * the whole response body as UTF-8 text. The file is copied through a FileChannel into the
 * connection's output stream in chunks, and the response lines are joined without separators.
 * Returns the response text, or null when any IOException occurs. The finally block closes the
 * streams and disconnects.
 */
package com.dordetor.core.chat;

import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

import javax.net.ssl.HttpsURLConnection;

public class HttpUploadImage {

    /**
     * requestURL must be an https URL. Otherwise the cast throws ClassCastException, which this
     * method does not catch.
     */
    public String ImageHttpRequest(String requestURL, String filePath) {
        File file = new File(filePath);
        HttpsURLConnection connection = null;
        FileInputStream fileInputStream = null;
        BufferedReader reader = null;
        String responseMessage = null;
        try {
            URL url = new URL(requestURL);
            connection = (HttpsURLConnection) url.openConnection();
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT"); //Use a PUT request to upload the file.
            connection.addRequestProperty("Content-Type", "image/jpeg"); //Set request head message
            // The length is taken before the copy, so the file must not change size until it has
            // been sent.
            connection.addRequestProperty("Content-Length", String.valueOf(file.length()));
            connection.setReadTimeout(30 * 1000); //Set read timeout to be 30 seconds
            connection.setConnectTimeout(30 * 1000); //Set connection timeout to be 30 seconds
            connection.connect();
            OutputStream outputStream = connection.getOutputStream();
            fileInputStream = new FileInputStream(file);
            FileChannel in = fileInputStream.getChannel();
            WritableByteChannel out = Channels.newChannel(outputStream);
            // Each transferTo call moves at most maxCount bytes starting at pos, and pos advances
            // by the count actually moved. Example: if every call moves the full count, a
            // 20000-byte file goes as 8384, 8384 and 3232 bytes.
            long pos = 0, size = in.size();
            int maxCount = 8384;
            while (pos < size) {
                long size1;
                size1 = in.transferTo(pos, maxCount, out);
                if (size1 > 0) {
                    pos += size1;
                }
            }
            if (in.isOpen()) {
                in.close();
            }
            // Closing out also closes outputStream, which ends the request body before the
            // response is read.
            if (out.isOpen()) {
                out.close();
            }
            // For an error status, getInputStream throws IOException, so the method returns null.
            InputStream inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream, "utf8"));
            String line;
            StringBuffer buffer = new StringBuffer();
            // readLine drops line terminators, so a multi-line response comes back as one string.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            responseMessage = buffer.toString();
            Log.d("ResponseMessage", responseMessage);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(reader);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return responseMessage;
    }

    /**
     * Swallows errors from close, so the remaining cleanup in finally still runs.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

}
