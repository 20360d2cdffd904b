/*
 * Plain order record; every field is nullable and none carries a Gson key annotation.
 */
package com.dordetor.core.model

data class OrderDetailsModel(
    val orderID: String?,
    val orderDate: String?,
    val orderStatus: String?,
    val sellerID: String?)
