/*
 * One node of a tag tree read by Gson: a name, an optional value, its Attributes, and an optional
 * list of nested Child nodes that can go to any depth.
 */
package com.dordetor.core.model

import com.google.gson.annotations.SerializedName

data class Child(
    @SerializedName("TagName") val tagName:String,
    @SerializedName("TagValue") val tagValue:String? = null,
    @SerializedName("Attributes") val attributes : Attributes,
    @SerializedName("Childs") val childs:List<Child>? = null
)
