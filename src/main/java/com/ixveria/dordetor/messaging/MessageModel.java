/*
 * Keeps an in-memory set of message items both in insertion order and indexed by id, seeded with
 * three entries when the class loads.
 */
package com.ixveria.dordetor.messaging;

import com.dordetor.buyer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageModel {

    /**
     * A list of sample (dummy) items.
     */
    public static List<MessageItem> ITEMS = new ArrayList<>();

    /**
     * A map of sample (dummy) items, by ID.
     */
    public static Map<String, MessageItem> ITEM_MAP = new HashMap<>();

    static {
        // Items are added in the order 2, 3, 1, so ITEMS keeps that order while lookups by id go
        // through ITEM_MAP.
        addItem(new MessageItem("2", "Item 2", R.color.primary_call_action, Calendar.getInstance()));
        addItem(new MessageItem("3", "Item 3", R.color.primary_call_action, Calendar.getInstance()));
        addItem(new MessageItem("1", "Item 1", R.color.secondary_call_action, Calendar.getInstance()));
    }

    /**
     * A repeated id adds a second list entry but replaces the earlier map entry, so the list and
     * the map can then differ in size.
     */
    public static void addItem(MessageItem item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }

    /**
     * A dummy item representing a piece of content.
     */
    public static class MessageItem {
        public String id;
        public String content;
        public int color;
        public Calendar timePosted;

        public MessageItem(String id, String content, int color, Calendar calendar) {
            this.id = id;
            this.content = content;
            this.color = color;
            this.timePosted = calendar;
        }

        @Override
        public String toString() {
            // List widgets that display toString therefore show the message text.
            return content;
        }
    }
}
