/*
 * Plain holder of a name and year; the menu adapter shows name as each row's title.
 */
package com.dordetor.core;

public class MyDordetorFragmentComposer {

    public final static String TAG = "MyDordetorFragmentComposer";
    public String name;
    public String year;

    public MyDordetorFragmentComposer(String name, String year) {
        this.name = name;
        this.year = year;
    }
}
