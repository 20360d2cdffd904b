/*
 * Plain data holder with one int and two public strings, and no behaviour.
 */
package com.dordetor.core.model;

public class BannerModel {
    public int imgResId;
    public String imgUrl;
    public String url;
}
