package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import org.koin.core.scope.Scope

/**
 * Lazily resolves a [RenewTicketCommand] from the given scope.
 */
internal class RenewTicketCommandSecond(private val scope: Scope) : () -> RenewTicketCommand {
    /**
     * Each call repeats the lookup; nothing is cached in this class.
     */
    override fun invoke(): RenewTicketCommand {
        return scope.get()
    }
}
