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
     * Arguments map in order: string to name, icon to icon, i to ID.
     */
    public SelectedCategoryComposer(String string, int icon, int i) {
        name = string;
        this.icon = icon;
        ID = i;
    }
}
