/*
 * Adds no navigation of its own; only BaseRouter's members apply.
 */
package com.briratia.hau.food.feature.login.router

import com.briratia.hau.food.application.core.router.BaseRouter

class NewPasswordRouter : BaseRouter()
