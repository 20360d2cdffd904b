/*
 * Room entity for the recent_searched_keyword table: one row per stored search keyword, with its
 * search count, its creation date as text and the owning user id.
 */
package com.dordetor.core.sql;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName= "recent_searched_keyword")
public class RecentSearchedKeyword { 
	/**
	 * With autoGenerate, Room treats a keywordId of 0 as unset on insert and assigns the next id.
	 */
	@PrimaryKey(autoGenerate = true)
	private int keywordId;
	@ColumnInfo(name = "keyword")
	private String keyword;
	@ColumnInfo(name = "searchCount")
	private int searchCount;
	@ColumnInfo(name = "dateCreated") 
	private String dateCreated;
	@ColumnInfo(name = "userId")
	private String userId;

	public String getDateCreated() {
		return dateCreated;
	}

	public String getKeyword() {
		return keyword;
	}

	public int getKeywordId() {
		return keywordId;
	}

	public int getSearchCount() {
		return searchCount;
	}

	public String getUserId() {
		return userId;
	}

	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setKeywordId(int keywordId) {
		this.keywordId = keywordId;
	}

	public void setSearchCount(int searchCount) {
		this.searchCount = searchCount;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	} 
}
