/*
 * Runtime-visible marker that tags a class or function with an AuthenticationType.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.core.network.AuthenticationType

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authentication(val type: AuthenticationType)
