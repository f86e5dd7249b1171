/*
 * Holds one Wi-Fi name and password pair and whether it is an example; the Long id defaults to 0.
 */
package com.soltato.bound.database

import androidx.annotation.Keep

@Keep
data class WifiRecordBean(val id: Long = 0,
                          val wifiName: String,
                          val wifiPwd: String,
                          val isExample:Boolean)
