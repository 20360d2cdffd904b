package com.dordetor.core.model;

/**
 * Header of one profile menu section: its title, icon drawable and colour bar.
 */
public class SidebarModel {

    private String title;
    private int icon;
    private int color;

    public SidebarModel(String title, int icon, int color) {
        this.title = title;
        this.icon = icon;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }
}
