/*
 * Gson response wrapper that pairs a numeric code and a description with the Data tag tree as its
 * payload.
 */
package com.dordetor.core.model

import com.google.gson.annotations.SerializedName

data class PMessagesResponse (
    @SerializedName("code") val code: Int,
    @SerializedName("description") val description: String,
    @SerializedName("data") val data: Data)
