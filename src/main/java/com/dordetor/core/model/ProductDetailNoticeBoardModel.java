/*
 * Holds one notice board entry as plain mutable fields. The constructor stores all twelve values
 * as given, and the getters and setters read and replace them with no checks or conversions. Every
 * field except isexpired has a setter, so the expired flag can only be set through the
 * constructor. Date arguments are stored as the same objects the caller passed, so later changes
 * to those Date instances show through the getters.
 */
package com.dordetor.core.model;

import java.util.Date;

public class ProductDetailNoticeBoardModel {
    private int id ;
    private String userid ;
    private Date postdate ;
    private Date startdate ;
    private Date enddate ;
    private String title ;
    private String Content ;
    private String status ;
    private String category;
    private Date lastupdate ;
    private String couponcode;
    /**
     * A boxed Boolean, so it can be null, and getIsexpired returns it without unboxing. Callers
     * that test it as a primitive must handle null first.
     */
    private Boolean isexpired;

    public ProductDetailNoticeBoardModel(int id, String userid, Date postdate, Date startdate, Date enddate, String title, String content, String status, String category, Date lastupdate, String couponcode, Boolean isexpired) {
        this.id = id;
        this.userid = userid;
        this.postdate = postdate;
        this.startdate = startdate;
        this.enddate = enddate;
        this.title = title;
        // The field is the capitalised Content and the parameter is the lowercase content, so no
        // this. prefix is needed to tell them apart.
        Content = content;
        this.status = status;
        this.category = category;
        this.lastupdate = lastupdate;
        this.couponcode = couponcode;
        this.isexpired = isexpired;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return Content;
    }

    public String getCouponcode() {
        return couponcode;
    }

    /**
     * Returns the stored Date itself, so a caller that modifies it also changes this model's end
     * date.
     */
    public Date getEnddate() {
        return enddate;
    }

    public int getId() {
        return id;
    }

    public Boolean getIsexpired() {
        return isexpired;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public Date getPostdate() {
        return postdate;
    }

    public Date getStartdate() {
        return startdate;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setPostdate(Date postdate) {
        this.postdate = postdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
