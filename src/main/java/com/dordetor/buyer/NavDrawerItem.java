package com.dordetor.buyer;

/**
 * One row of the FragmentDrawer list. Only the title is shown.
 */
public class NavDrawerItem {
    private String title;

    public NavDrawerItem() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
