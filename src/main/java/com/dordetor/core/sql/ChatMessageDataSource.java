/*
 * Keeps chat messages per signed-in user in the chat_message table and serves them back by thread:
 * paged history, the newest body, unread bodies, and a bulk mark-as-read. Every query and write
 * filters on the user name from User.getUserName, so two accounts on one device see separate rows.
 * Incoming timestamps are parsed with oriFormat and stored in the DB format; on the way out they
 * are read back with dbFormat and shown with newFormat. open() must be called first, since it
 * assigns the database field the other methods share.
 */
package com.dordetor.core.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessageDataSource {

	private SupportSQLiteDatabase database;
	private SupportSQLiteOpenHelper dbHelper;
	/**
	 * Pattern of the dateCreated strings passed to createChatMessage: month/day/year with a
	 * 12-hour clock and AM/PM marker, parsed in English.
	 */
	SimpleDateFormat oriFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
	/**
	 * SimpleDateFormat is not thread-safe, so these shared instances limit each object of this
	 * class to one thread at a time.
	 */
	SimpleDateFormat dbFormat = Utils.getLocalDBDateFormat();
	SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
		
	public ChatMessageDataSource (Context ctx) {
		
		dbHelper = AppRoomDatabase.getInstance(ctx).getOpenHelper();
		
	}

	
	public void open() {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
	}
	
	/**
	 * Returns true only when a new row was inserted; a chatId the user already has, a dateCreated
	 * that does not match oriFormat, or any other exception yields false. isRead is stored as the
	 * given string, which the unread query later compares with 'false' and updateAllToReadMessage
	 * sets to "true".
	 */
	public boolean createChatMessage(Context ctx, String chatId, String chatType, String fromM, String toM, String subject, String body, String reference, String referenceType, String dateCreated, String threadId, String isRead) {
		try {			
			Date dOri = oriFormat.parse(dateCreated);
			String dbDateCreated = dbFormat.format(dOri);
			String userId = User.getUserName(ctx);
			if (!isChatExists(ctx, chatId)) {
				ContentValues additionalTaskValues = new ContentValues();
				additionalTaskValues.put("chatId", chatId);
				additionalTaskValues.put("type", chatType);
				additionalTaskValues.put("fromM", fromM);
				additionalTaskValues.put("toM", toM);
				additionalTaskValues.put("subject", subject);
				additionalTaskValues.put("body", body);
				additionalTaskValues.put("reference", reference);
				additionalTaskValues.put("referenceType", referenceType);
				additionalTaskValues.put("threadId", threadId);
				additionalTaskValues.put("isRead", isRead);
				additionalTaskValues.put("userId", userId);
				additionalTaskValues.put("dateCreated", dbDateCreated);
				database.insert("chat_message", SQLiteDatabase.CONFLICT_NONE, additionalTaskValues);
				return true;
			}
			else
				return false;
		} catch (ParseException e) {
			Utils.printException(e);
			return false;
		} catch (Exception ex) {
			Utils.printException(ex);
			return false;
		}
	}	

	public List<ThreadModel> getChatMessage(Context ctx, String threadId, int limit, int offset) {
		String userId = User.getUserName(ctx);
		List<ThreadModel> chatMessageList = new ArrayList<ThreadModel>();
		
		// Newest first, paged by LIMIT and OFFSET: with limit 20 and offset 40 the call returns
		// messages 41 to 60 of the thread.
		String sql = 
				"SELECT chatId, type, fromM, toM, subject, body, reference, referenceType, userId, datetime(dateCreated) FROM chat_message WHERE userId=? AND threadId=?"
					+ " ORDER BY datetime(dateCreated) DESC"
					+ " LIMIT " + limit
					+ " OFFSET " + offset;
		Cursor tmpCursor = database.query(sql, new Object[] { userId, threadId });
		Date formattedDate = null;
		if(tmpCursor.getCount() > 0) {
			tmpCursor.moveToFirst();
			do {				
				try {
					// A row whose date text fails to parse with dbFormat is logged and left out,
					// so the list can be shorter than limit.
					formattedDate = dbFormat.parse(tmpCursor.getString(9));
					String targetFormattedDate = newFormat.format(formattedDate);
					// Each message is built with the folder "inbox" and 0 as its last two
					// arguments.
					ThreadModel tempThreadModel = new ThreadModel(tmpCursor.getString(0), tmpCursor.getString(1), tmpCursor.getString(2), tmpCursor.getString(3), tmpCursor.getString(4), tmpCursor.getString(5), tmpCursor.getString(6), tmpCursor.getString(7), targetFormattedDate, "inbox", 0);
					chatMessageList.add(tempThreadModel);
				} catch (ParseException e) {
					Utils.printException(e);
				}
			} while (tmpCursor.moveToNext());
			
		} 		
		tmpCursor.close();
		return chatMessageList;
	}
	
	
	/**
	 * Returns the body of the newest message in the thread, or an empty string when the thread has
	 * none for this user.
	 */
	public String getLatestMessage(Context ctx, String threadId) {
		String userId = User.getUserName(ctx);
		String msgStr = "";
		String sql = "SELECT body FROM chat_message WHERE threadId=? AND userId=? ORDER BY datetime(dateCreated) DESC"
					+ " LIMIT 1";
		Cursor tmpCursor = database.query(sql, new Object[] { threadId, userId });
		if(tmpCursor.getCount() > 0) {
			tmpCursor.moveToFirst();
			do {				
				try {
					msgStr = tmpCursor.getString(0);
				} catch (Exception e) {
				}
			} while (tmpCursor.moveToNext());			
		}
		tmpCursor.close();
		return msgStr;
	}
	
	public List<String> getUnreadChatMessage(Context ctx, String threadId) {
		String userId = User.getUserName(ctx);
		List<String> unreadMsg = new ArrayList<String>();
		
		// Oldest first, and only rows whose isRead text is exactly 'false'; a null or any other
		// value is not counted as unread.
		String sql = "SELECT body FROM chat_message WHERE threadId=? AND userId=? AND isRead='false' ORDER BY datetime(dateCreated) ASC";
		Cursor tmpCursor = database.query(sql, new Object[] { threadId, userId });
		if(tmpCursor.getCount() > 0) {
			tmpCursor.moveToFirst();
			do {				
				try {
					unreadMsg.add(tmpCursor.getString(0));					
				} catch (Exception e) {
				}
			} while (tmpCursor.moveToNext());
						
		} 
		tmpCursor.close();
		return unreadMsg;
	}
	
	/**
	 * A lookup error is logged and treated as "not present", which lets createChatMessage go on to
	 * insert.
	 */
	public boolean isChatExists(Context ctx, String chatId) {
		String userId = User.getUserName(ctx);
		boolean tmpDuplicateChat = false;
		String sql;
		
		try {
			sql = "select 1 from chat_message where chatId=? AND userId=?";
		
			Cursor tmpCursor = database.query(sql, new Object[] { chatId, userId });
			if(tmpCursor.getCount()>0) {
				tmpDuplicateChat = true;
			}
			tmpCursor.close();
		} catch (Exception e) {
			Utils.printException(e);					
		}
		
		return tmpDuplicateChat;
	} 
	
	/**
	 * Sets isRead to "true" on every message of the thread for this user, whatever its current
	 * value.
	 */
	public void updateAllToReadMessage(Context ctx, String threadId) {
		String userId = User.getUserName(ctx);
		
		String isRead= "true";
		ContentValues args = new ContentValues();
		args.put("isRead", isRead);
		
		database.update("chat_message", SQLiteDatabase.CONFLICT_NONE, args, "threadId=? AND userId=?", new Object[] { threadId, userId });
	} 
}
