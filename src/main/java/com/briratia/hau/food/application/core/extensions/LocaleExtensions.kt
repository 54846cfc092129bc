package com.briratia.hau.food.application.core.extensions

import java.util.Locale

/** Returns Language and Region (país) in format 'xx_yy'. */
fun Locale.getLanguageAndRegion() = "${this.language}_${this.country}"
