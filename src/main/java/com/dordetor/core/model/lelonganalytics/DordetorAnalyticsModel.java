/*
 * Holds the fields shared by every analytics event and shapes two of them on read: the referrer
 * comes back URI-encoded and the user id gets an "@1" suffix.
 */
package com.dordetor.core.model.lelonganalytics;

import com.dordetor.library.util.Utils;

/**
 * Fields common to every analytics event; DordetorAnalyticsService fills them.
 */
public class DordetorAnalyticsModel {
	private String siteId;
	private String userId;
	private String browserId;
	private String version;
	private String pageHeader;
	private String lastUserId;
	private String httpReferrer;

	public String getBrowserId() {
		return browserId;
	}

	public String getHttpReferrer() {
		// Encoding happens on each read, so the stored value stays raw and is encoded again on
		// every call.
		return Utils.uriencode(this.httpReferrer);
	}

	public String getLastUserId() {
		return lastUserId;
	}

	public String getPageHeader() {
		return pageHeader;
	}

	public String getSiteId() {
		return siteId;
	}

	public String getUserId() {
		// userId must be set before this call because isEmpty is called on it directly; "abc"
		// yields "abc@1", "abc@1" comes back unchanged, and an empty id stays empty.
		if (!this.userId.isEmpty()){
			if(!this.userId.contains("@1"))
				return String.format("%s@1", this.userId);
			else
				return this.userId;
		}
		else{
			return "";
		}
	}

	public String getVersion() {
		return version;
	}

	public void setBrowserId(String browserId) {
		this.browserId = browserId;
	}

	public void setHttpReferrer(String httpReferrer) {
		this.httpReferrer = httpReferrer;
	}

	public void setLastUserId(String lastUserId) {
		this.lastUserId = lastUserId;
	}

	public void setPageHeader(String pageHeader) {
		this.pageHeader = pageHeader;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
