/*
 * Accepts only stanzas that are IQMessageArchive instances, wherever Smack asks for a packet
 * filter.
 */
package com.dordetor.core.chat;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Stanza;

public class MessageArchiveFilter implements PacketFilter {


    @Override
    public boolean accept(Stanza stanza) {
        return stanza instanceof IQMessageArchive;
    }
}
