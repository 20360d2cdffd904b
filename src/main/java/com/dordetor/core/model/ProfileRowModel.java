/*
 * Describes one row of a profile screen list: a title, an int icon id and a row type. The row type
 * is meant to be one of the PROFILE_ROW_TYPE constants, but setRowType stores any int without
 * checking it.
 */
package com.dordetor.core.model;

public class ProfileRowModel {
    /**
     * Row type codes run consecutively from 0 to 10, one per section kind. All eleven values are
     * distinct, so they can serve as switch cases.
     */
    public static final int PROFILE_ROW_TYPE_PROFILE_IMAGE_SECTION = 0;
    public static final int PROFILE_ROW_TYPE_LOGIN_SECTION = 1;
    public static final int PROFILE_ROW_TYPE_RECENT_VIEWED_SECTION = 2;
    public static final int PROFILE_ROW_TYPE_HELP_CENTER_SECTION = 3;
    public static final int PROFILE_ROW_TYPE_FEEDBACK_SECTION = 4;
    public static final int PROFILE_ROW_TYPE_RATE_SECTION = 5;
    public static final int PROFILE_ROW_TYPE_SHARE_SECTION = 6;
    public static final int PROFILE_ROW_TYPE_SETTINGS_SECTION = 7;
    public static final int PROFILE_ROW_TYPE_BUYER_FEATURES_SECTION = 8;
    public static final int PROFILE_ROW_TYPE_SELLER_FEATURES_SECTION = 9;
    public static final int PROFILE_ROW_TYPE_SELL_ON_DORDETOR_SECTION = 10;


    private String title;
    private int iconResId;
    private int rowType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getRowType() {
        return rowType;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }
}
