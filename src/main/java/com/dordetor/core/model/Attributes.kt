/*
 * Holds the id, type, from and to fields that Gson fills from the JSON keys of the same names.
 */
package com.dordetor.core.model

import com.google.gson.annotations.SerializedName

data class Attributes(

    @SerializedName("id") val id:Int,
    @SerializedName("type") val type:String,
    @SerializedName("from") val from:String,
    @SerializedName("to") val to: String
)
