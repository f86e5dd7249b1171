/*
 * Holds one saved Wi-Fi name and password, with id defaulting to 0.
 */
package com.soltato.bound.data

import androidx.annotation.Keep

@Keep
data class Record(
    val id: Long = 0,
    val wifiName: String,
    val wifiPwd: String
)
