/*
 * Plain holder for a product attribute's title and description, set and read through accessors
 * without any parsing.
 */
package com.dordetor.core.model;

public class ProductAttributeModel{
    private String attrTitle,attrDesc;

    public String getAttrDesc() {
        return attrDesc;
    }

    public String getAttrTitle() {
        return attrTitle;
    }

    public void setAttrDesc(String attrDesc) {
        this.attrDesc = attrDesc;
    }

    public void setAttrTitle(String attrTitle) {
        this.attrTitle = attrTitle;
    }
}
