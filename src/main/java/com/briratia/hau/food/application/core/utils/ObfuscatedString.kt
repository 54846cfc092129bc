/*
 * Wraps a string so that equality and hashing use the raw value, while toString returns the value
 * passed through toLog.
 */
package com.briratia.hau.food.application.core.utils

import com.briratia.hau.food.core.extensions.toLog

class ObfuscatedString(val value: String) {
    override fun equals(other: Any?): Boolean = (other as? ObfuscatedString)?.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toLog()
}
