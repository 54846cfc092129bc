/*
 * Builds the power set recursively: every subset of the tail appears both with and without the
 * first element.
 */
package com.briratia.hau.food.core.extensions

fun <T> Collection<T>.powerSet(): Set<Set<T>> =
    if (isEmpty()) setOf(setOf()) else {
        val rest = this.drop(1)
        val item = this.take(1).toSet()
        val restPowerSet = rest.powerSet()
        restPowerSet.map { item + it }.toSet() + restPowerSet
    }
