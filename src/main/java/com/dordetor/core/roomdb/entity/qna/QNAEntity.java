/*
 * Defines the Room row for the qna table: one question-and-answer entry per threadDetailId. The
 * entry records its thread, product, question and answer texts with their dates, seller and buyer
 * ids, answered flag, log text, status, category and creation time. QNADao_Impl reads every field
 * through the getters when binding insert and update statements, so each column here must have a
 * matching getter.
 */
package com.dordetor.core.roomdb.entity.qna;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "qna")
public class QNAEntity {
    /**
     * threadDetailId is the primary key and defaults to an empty string. An entity inserted
     * without setting it takes the key "", which collides with any other row left the same way.
     */
    @NonNull
    @PrimaryKey()
    private String threadDetailId = "";
    @NonNull
    private String threadId = "";
    @NonNull
    private String productId = "";
    @NonNull
    private String question = "";
    @NonNull
    private String answer = "";
    /**
     * qDate is text, and the per-product queries sort on datetime(qDate), so the value must be in
     * a form SQLite's datetime() can parse to be ordered correctly.
     */
    @NonNull
    private String qDate = "";
    @NonNull
    private String aDate = "";
    @NonNull
    private String sellerId = "";
    @NonNull
    private String buyerId = "";
    @NonNull
    private String isAnswered = "";
    @NonNull
    private String transLog = "";
    @NonNull
    private String status = "";
    @NonNull
    private String qnaCategory = "";
    @NonNull
    private String dateCreated = "";

    /**
     * getaDate and getADate return the same field, and setaDate/setADate and setqDate/setQDate
     * likewise write the same fields. QNADao_Impl reads through getQDate and getADate.
     */
    @NonNull
    public String getaDate() {
        return aDate;
    }

    @NonNull
    public String getAnswer() {
        return answer;
    }

    @NonNull
    public String getBuyerId() {
        return buyerId;
    }

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * The answered flag is stored as a string, not a boolean, so callers compare its text value.
     */
    @NonNull
    public String getIsAnswered() {
        return isAnswered;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getqDate() {
        return qDate;
    }

    @NonNull
    public String getQuestion() {
        return question;
    }

    @NonNull
    public String getSellerId() {
        return sellerId;
    }

    @NonNull
    public String getStatus() {
        return status;
    }

    @NonNull
    public String getThreadDetailId() {
        return threadDetailId;
    }

    @NonNull
    public String getThreadId() {
        return threadId;
    }

    @NonNull
    public String getTransLog() {
        return transLog;
    }

    @NonNull
    public String getADate() {
        return aDate;
    }

    @NonNull
    public String getQDate() {
        return qDate;
    }

    @NonNull
    public String getQnaCategory() {
        return qnaCategory;
    }

    public void setaDate(@NonNull String aDate) {
        this.aDate = aDate;
    }

    public void setAnswer(@NonNull String answer) {
        this.answer = answer;
    }

    public void setBuyerId(@NonNull String buyerId) {
        this.buyerId = buyerId;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setIsAnswered(@NonNull String isAnswered) {
        this.isAnswered = isAnswered;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    public void setqDate(@NonNull String qDate) {
        this.qDate = qDate;
    }

    public void setQuestion(@NonNull String question) {
        this.question = question;
    }

    public void setSellerId(@NonNull String sellerId) {
        this.sellerId = sellerId;
    }

    public void setStatus(@NonNull String status) {
        this.status = status;
    }

    public void setThreadDetailId(@NonNull String threadDetailId) {
        this.threadDetailId = threadDetailId;
    }

    public void setThreadId(@NonNull String threadId) {
        this.threadId = threadId;
    }

    public void setTransLog(@NonNull String transLog) {
        this.transLog = transLog;
    }

    public void setQDate(@NonNull String qDate) {
        this.qDate = qDate;
    }

    public void setADate(@NonNull String aDate) {
        this.aDate = aDate;
    }

    public void setQnaCategory(@NonNull String qnaCategory) {
        this.qnaCategory = qnaCategory;
    }
}
