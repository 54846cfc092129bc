/*
 * Holds a suspending function returning T for callers to invoke later.
 */
package com.briratia.hau.food.core.sync

class Executable<T>(val execute: suspend () -> T)
