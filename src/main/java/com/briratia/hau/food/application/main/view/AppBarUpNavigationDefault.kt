package com.briratia.hau.food.application.main.view

/**
 * Fallback for up navigation that never handles the navigation itself.
 */
internal val AppBarUpNavigationDefault: () -> Boolean = { false }
