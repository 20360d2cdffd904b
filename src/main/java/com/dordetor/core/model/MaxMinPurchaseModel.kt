/*
 * Mutable purchase-quantity limits: a max and a min count, each with its own nullable warning
 * message and its own Type.
 */
package com.dordetor.core.model

data class MaxMinPurchaseModel(
    var maxQty: Int,
    var minQty: Int,
    var maxWarnMsg: String?,
    var minWarnMsg: String?,
    var maxType: Type,
    var minType: Type
) {
    enum class Type {
        NO,
        PerBuyer,
        OnTransaction
    }
}
