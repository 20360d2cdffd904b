/*
 * Runs in two steps: doInBackground on a worker thread fetches and writes the file and then stores
 * the message, and its Boolean result goes to onPostExecute on the main thread, which is the only
 * place the callback fires. The message is stored only after the file has been fully written, so a
 * listener never sees a stored message whose image file is missing.
 */
package com.dordetor.core.chat;

import android.os.AsyncTask;

import com.dordetor.library.util.LLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image of an image message into Util.IMAGE_PATH, then stores the message in the
 * conversation database and reports it through DoneDownload on the main thread. The file is named
 * like the images ChatAdapter saves: hex of "receiver_sender", "_", and the last segment of the
 * url. When the download fails nothing is stored and success is not called.
 */
public class SavedImageAsync extends AsyncTask<String, Void, Boolean> {

    private static final String TAG = "SavedImageAsync";

    /**
     * Called on the main thread, once per task, and only when the download succeeded.
     */
    public interface DoneDownload {
        void success(ChatMessage msg, ConversationDB conversationDB);
    }

    private final DoneDownload doneDownload;
    private final ChatMessage message;
    private final ConversationDB conversationDB;

    public SavedImageAsync(DoneDownload doneDownload, ChatMessage message, ConversationDB conversationDB) {
        this.doneDownload = doneDownload;
        this.message = message;
        this.conversationDB = conversationDB;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        // Only the first url is used, so execute must be given at least one.
        String url = urls[0];
        File directory = new File(Util.IMAGE_PATH);
        directory.mkdirs();
        // For a url ending in "/img/pic.jpg" the name is the hex part followed by "_pic.jpg"; a
        // url without '/' is used whole, because lastIndexOf returns -1.
        String fileName = Util.bin2hex(message.getReceiver() + "_" + message.getSender()) + "_"
                + url.substring(url.lastIndexOf('/') + 1);
        File file = new File(directory, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            // A non-200 answer returns before the output file is opened, so there is nothing to
            // delete.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LLog.e(TAG, "download of " + url + " answered " + connection.getResponseCode());
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            LLog.e(TAG, "download of " + url + " failed: " + e.getMessage());
            // Removes a partly written file so that a broken image is not left under the expected
            // name.
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        LLog.i(TAG, "image saved to " + file.getAbsolutePath());
        conversationDB.open();
        conversationDB.addMessage(message);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        // When saved is false, the callback is skipped.
        if (saved) {
            doneDownload.success(message, conversationDB);
        }
    }
}
