/*
 * Holds five text fields for a news entry, set only through setters. With no constructor, every
 * field starts as null.
 */
package com.dordetor.core.model;

public class NewsModel {
	
	/**
	 * The hit count and dates are kept as raw strings and are never parsed here.
	 */
	private String title, description, duration, hitsCount, postedDate;

	public String getDescription() {
		return description;
	}

	public String getDuration() {
		return duration;
	}

	public String getHitsCount() {
		return hitsCount;
	}

	public String getPostedDate() {
		return postedDate;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setHitsCount(String hitsCount) {
		this.hitsCount = hitsCount;
	}

	public void setPostedDate(String postedDate) {
		this.postedDate = postedDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
