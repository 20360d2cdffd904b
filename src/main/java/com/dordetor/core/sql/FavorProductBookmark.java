/*
 * Plain value holder for one user's named bookmark, with its id, name, creation text and owner,
 * and no logic of its own.
 */
package com.dordetor.core.sql;

public class FavorProductBookmark {
	/**
	 * Defaults to 0 until setBookmarkId is called.
	 */
	private int bookmarkId;
	private String bookmarkName;
	private String dateCreated;
	private String userId;
	
	
	public int getBookmarkId() {
		return bookmarkId;
	}
	public String getBookmarkName() {
		return bookmarkName;
	}
	public String getDateCreated() {
		return dateCreated;
	}
	public String getUserId() {
		return userId;
	}
	public void setBookmarkId(int bookmarkId) {
		this.bookmarkId = bookmarkId;
	}
	public void setBookmarkName(String bookmarkName) {
		this.bookmarkName = bookmarkName;
	}
	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
