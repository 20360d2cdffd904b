/*
 * Holds fourteen string keys, each with an E_ prefix, and an enum of eight type values for the
 * promotion package; the keys are compile-time constants, usable as switch labels.
 */
package com.dordetor.core.promotion;

public class EdmKeys {
    public static final String HEADER = "E_HEADER";// E_HEADER
    public static final String NLTYPE = "E_NLTYPE";
    public static final String NLTYPE_CATEGORY = "E_NLTYPE_CATEGORY";
    public static final String NLTYPE_DYNAMIC = "E_NLTYPE_DYNAMIC";
    public static final String NLTYPE_HYBRID = "E_NLTYPE_HYBRID";
    public static final String NLTYPE_HYBRID_SECTION = "E_NLTYPE_HYBRID_SECTION";
    public static final String NLTYPE_PRODUCT = "E_NLTYPE_PRODUCT";
    public static final String NLTYPE_STATIC = "E_NLTYPE_STATIC";
    public static final String SECTION_NUM = "E_SECTION_NUM";
    public static final String API_BASE_URL = "E_API_BASE_URL";
    public static final String TITLE = "E_TITLE";
    public static final String BGCOLOR = "E_BGCOLOR";

    public static final String SECTIONS = "E_SECTIONS";
    public static final String PRODUCTS = "E_PRODUCTS";

    /**
     * Six values have a matching NLTYPE_ key string; NLTypeMerchant and NLTYPEFeatured have none.
     * Reordering the values changes their ordinal numbers.
     */
    public enum NLType {
        NLTypeStatic,

        NLTypeDynamic,

        NLTypeHybrid,

        NLTypeHybridSection,

        NLTypeCategory,

        NLTypeProduct,

        NLTypeMerchant,

        NLTYPEFeatured,


    }
}
