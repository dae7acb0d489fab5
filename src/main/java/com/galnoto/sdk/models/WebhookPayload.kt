/*
 * Immutable holder of nine string fields, six of them nullable; being a data class gives value
 * equality, copy and toString.
 */
package com.galnoto.sdk.models

data class WebhookPayload(
    val status: String,
    val utr: String?,
    val order_id: String,
    val amount: String,
    val customer_mobile: String?,
    val method: String,
    val merchentMobile: String?,
    val remark1: String?,
    val remark2: String?
)
