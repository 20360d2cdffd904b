/*
 * Holds one question-and-answer record: thread ids, question and answer texts with their dates,
 * seller and user ids, an answered flag, a log, status and category, plus product id, title, URL
 * and a viewed value. Every field is a String, dates included, and all access goes through plain
 * getters and setters.
 */
package com.dordetor.core.sql;

public class QNA {
	 
	
	/**
	 * Fills the core fields only; product id, title, URL and viewed stay null.
	 */
	public QNA(String threadDetailId, String threadId, String question, String answer, String qDate, String aDate,
			String sellerId, String userId, String isAnswered, String transLog, String status, String qnaCategory) {
		super();
		setThreadDetailId(threadDetailId);
		setThreadId(threadId);
		setQuestion(question);
		setAnswer(answer);
		setQDate(qDate);
		setADate(aDate);
		setSellerId(sellerId);
		setUserId(userId);
		setIsAnswered(isAnswered);
		setTransLog(transLog);
		setStatus(status);
		setQnaCategory(qnaCategory);
	}


	private String threadDetailId;
	private String threadId;
	
	private String question;
	private String answer;
	/**
	 * Dates are kept as text; records built by QNADataSource.getQNAItem carry whatever was stored,
	 * which for aDate can be the literal text null.
	 */
	private String qDate;
	private String aDate;
	
	private String sellerId;
	/**
	 * In records built from the qna table this holds the buyerId column.
	 */
	private String userId;
	/**
	 * Kept as text like every other field; no conversion to a boolean happens here.
	 */
	private String isAnswered;
	private String transLog;
	
	private String status;

	/**
	 * Compared with the filter in QNADataSource.getQNAItem, where A in any letter case selects
	 * every category.
	 */
	private String qnaCategory; // category

	private String productId;
	private String productTitle;
	private String productUrl;

	private String viewed;

	
	
	
	/**
	 * Fills the same core fields as the shorter constructor, then product id, title and URL.
	 */
	public QNA(String threadDetailId, String threadId, String question, String answer, String qDate, String aDate,
			String sellerId, String userId, String isAnswered, String transLog, String status, String qnaCategory,
			String viewed, String productId, String productTitle, String productUrl) {
		super();
		setThreadDetailId(threadDetailId);
		setThreadId(threadId);
		setQuestion(question);
		setAnswer(answer);
		setQDate(qDate);
		setADate(aDate);
		setSellerId(sellerId);
		setUserId(userId);
		setIsAnswered(isAnswered);
		setTransLog(transLog);
		setStatus(status);
		setQnaCategory(qnaCategory);
		setProductId(productId);
		setProductTitle(productTitle);
		setProductUrl(productUrl);
	}

	public String getADate() {
		return aDate;
	}

	public String getAnswer() {
		return answer;
	}

	public String getIsAnswered() {
		return isAnswered;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public String getQDate() {
		return qDate;
	}

	public String getQnaCategory() {
		return qnaCategory;
	}

	public String getQuestion() {
		return question;
	}

	public String getSellerId() {
		return sellerId;
	}

	public String getStatus() {
		return status;
	}

	public String getThreadDetailId() {
		return threadDetailId;
	}

	public String getThreadId() {
		return threadId;
	}

	public String getTransLog() {
		return transLog;
	}

	public String getUserId() {
		return userId;
	}

	public String getViewed() {
		return viewed;
	}

	public void setADate(String aDate) {
		this.aDate = aDate;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setIsAnswered(String isAnswered) {
		this.isAnswered = isAnswered;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}


	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public void setQDate(String qDate) {
		this.qDate = qDate;
	}

	public void setQnaCategory(String qnaCategory) {
		this.qnaCategory = qnaCategory;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setThreadDetailId(String threadDetailId) {
		this.threadDetailId = threadDetailId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public void setTransLog(String transLog) {
		this.transLog = transLog;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public void setViewed(String viewed) {
		this.viewed = viewed;
	}

}
