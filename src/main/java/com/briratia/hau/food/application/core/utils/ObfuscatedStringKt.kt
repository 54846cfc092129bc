@file:JvmName("ObfuscatedStringKt")

package com.briratia.hau.food.application.core.utils

fun Collection<String>.toObfuscatedList(): List<ObfuscatedString> = map(::ObfuscatedString)

fun Collection<ObfuscatedString>.toStringList(): List<String> = map { it.value }

/**
 * Duplicate values collapse into one entry in the set.
 */
fun Collection<ObfuscatedString>.toStringSet(): Set<String> = map { it.value }.toSet()
