/*
 * Outcome of a version update: none, or done with a count of transformed custom products,
 * optionally needing reinitialisation.
 */
package com.briratia.hau.food.application.core.repository

sealed class VersionUpdateResult {
    object NoUpdatePerformed : VersionUpdateResult()
    data class UpdatePerformed(val numberOfTransformedCustomProducts: Int) : VersionUpdateResult()
    data class UpdatePerformedReinitNeeded(val numberOfTransformedCustomProducts: Int) : VersionUpdateResult()
}
