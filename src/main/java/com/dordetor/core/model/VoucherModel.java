/*
 * Mutable holder for one voucher, filled field by field through setters. It keeps codes, discount
 * details, dates and status as text, a criteria string array, and one criterion's type, title and
 * value. Nothing is set at construction, so until a setter runs, objects read as null,
 * discountValue as 0 and criteriaValue as 0.0.
 */
package com.dordetor.core.model;

public class VoucherModel extends BaseModel {

    private String[] criterias;
    private String discountDesc;
    private String discountType;
    /**
     * An int here, while VoucherCodeListModel keeps its discount value as a Double, so copying
     * from that class needs an explicit conversion.
     */
    private int discountValue;
    private String marketingMessage;
    private String tnc;
    private String voucherCode;
    private String voucherType;
    /**
     * Start date, end date and status are plain strings with no parsing or ordering check.
     */
    private String startDate;
    private String endDate;
    private String status;
    private String criteriaType;
    private String criteriaTitle;
    /**
     * Primitive, so getCriteriaValue boxes it and never returns null.
     */
    private double criteriaValue;

    public String getCriteriaTitle() {
        return criteriaTitle;
    }

    public String getCriteriaType() {
        return criteriaType;
    }

    public Double getCriteriaValue() {
        return criteriaValue;
    }

    /**
     * Returns the stored array itself, so changes to its elements are seen by this object;
     * setCriterias likewise keeps the caller's array rather than a copy.
     */
    public String[] getCriterias() {
        return criterias;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getDiscountType() {
        return discountType;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMarketingMessage() {
        return marketingMessage;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTnc() {
        return tnc;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setCriteriaTitle(String cTitle) {
        criteriaTitle = cTitle;
    }

    public void setCriteriaType(String cType) {
        criteriaType = cType;
    }

    public void setCriteriaValue(double cValue) {
        criteriaValue = cValue;
    }

    public void setCriterias(String[] mCriterias) {
        criterias = mCriterias;
    }

    public void setDiscountDesc(String mDiscountDesc) {
        discountDesc = mDiscountDesc;
    }

    public void setDiscountType(String mDiscountType) {
        discountType = mDiscountType;
    }

    public void setDiscountValue(int mDiscountValue) {
        discountValue = mDiscountValue;
    }

    public void setEndDate(String mEndDate) {
        endDate = mEndDate;
    }

    public void setMarketingMessage(String mMarketingMessage) {
        marketingMessage = mMarketingMessage;
    }

    public void setStartDate(String mStartDate) {
        startDate = mStartDate;
    }

    public void setStatus(String mStatus) {
        status = mStatus;
    }

    public void setTnc(String mTnc) {
        tnc = mTnc;
    }

    public void setVoucherCode(String mVoucherCode) {
        voucherCode = mVoucherCode;
    }

    public void setVoucherType(String mVoucherType) {
        voucherType = mVoucherType;
    }

}
