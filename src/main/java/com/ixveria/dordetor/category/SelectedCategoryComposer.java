package com.ixveria.dordetor.category;

/**
 * Plain holder for a name, an icon and an ID.
 */
public class SelectedCategoryComposer {

    public static final String TAG = "SelectedCategoryComposer";
    public String              name;
    public int                 icon;
    public int                 ID;

    /**
     * Arguments map in order: name to name, icon to icon, id to ID.
     */
    public SelectedCategoryComposer(String name, int icon, int id) {
        this.name = name;
        this.icon = icon;
        ID = id;
    }
}
