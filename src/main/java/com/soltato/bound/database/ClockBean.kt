/*
 * Holds one clock's name, count direction, time strings and colors as a serializable data class;
 * id defaults to 0.
 */
package com.soltato.bound.database

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ClockBean(
    val id: Int = 0,
    val name: String,
    val isCountDown: Boolean,
    val time: String,
    val goneTime: String,
    val backgroundRes: Int,//保存的drawable id
    val backgroundColor:Int,
    val textColor:Int
) : Serializable
