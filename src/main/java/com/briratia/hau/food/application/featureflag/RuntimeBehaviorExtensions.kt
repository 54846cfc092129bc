/*
 * Returns the entitlement flag unchanged, so the result always equals isEntitled.
 */
package com.briratia.hau.food.application.featureflag

fun RuntimeBehavior.xtraHngryUnlocked(isEntitled: Boolean): Boolean =
    isEntitled
