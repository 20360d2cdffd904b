/*
 * Root tag node of the tree; unlike Child it has no TagValue, and its Childs list is declared
 * non-null.
 */
package com.dordetor.core.model

import com.google.gson.annotations.SerializedName

data class Data(


    @SerializedName("TagName") val tagName:String,
    @SerializedName("Attributes") val attributes : Attributes,
    @SerializedName("Childs") val childs: List<Child>)
