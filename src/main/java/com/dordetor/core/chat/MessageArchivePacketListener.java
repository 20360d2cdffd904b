/*
 * Logs the string form of each stanza it receives at debug level, and does nothing else.
 */
package com.dordetor.core.chat;

import android.util.Log;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public class MessageArchivePacketListener implements StanzaListener {
    @Override
    public void processStanza(Stanza packet) {
      Log.d("Sayaa Packet", "wwww "+packet.toString());
    }
}
