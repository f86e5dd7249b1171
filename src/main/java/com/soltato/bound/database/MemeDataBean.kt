/*
 * Holds one record's source URL string, with an id that defaults to 0.
 */
package com.soltato.bound.database

import androidx.annotation.Keep

@Keep
data class MemeDataBean(val id: Int = 0, val sourceUrl: String)
