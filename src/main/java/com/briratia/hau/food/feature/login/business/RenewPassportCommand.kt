/*
 * Renews the stored passport through the login web service on the IO dispatcher, but only once
 * more than the renew period has passed. On success it stores the returned passport. The
 * last-renew time is written after any attempt, success or error, so a failing backend is tried
 * again only after another period.
 */
package com.briratia.hau.food.feature.login.business

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.daysBetween
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.preferences.OffsetDateTimePreference
import com.briratia.hau.food.core.preferences.SecureStringPreference
import com.briratia.hau.food.feature.login.repository.remote.LoginWebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.OffsetDateTime

class RenewPassportCommand(
	private val passportPreference: SecureStringPreference,
	private val lastPassportRenewPreference: OffsetDateTimePreference,
	private val loginWebService: LoginWebService
) {

	companion object {
		/**
		 * Renewal needs strictly more than this many days, so a gap of 7 days skips and a gap of 8
		 * renews.
		 */
		private const val renewPeriodDays = 7
	}

	suspend operator fun invoke() {
		withContext(Dispatchers.IO) {
			val currentPassport =
				passportPreference.get().takeIf { it.isNotBlank() } ?: run {
					Log.i("Skip passport renew because no current passport exists")
					// This returns from the withContext block only, which ends invoke without
					// touching the last-renew time.
					return@withContext
				}
			val lastPassportRenew = lastPassportRenewPreference.get()
			val now = OffsetDateTime.now()
			val daysBetweenRenew = daysBetween(lastPassportRenew, now)
			if (daysBetweenRenew > renewPeriodDays) {
				when (val result = loginWebService.renewPassport(currentPassport)) {
					is Result.Success -> {
						Log.i("Passport renew succeeded")
						passportPreference.put(result.data)
					}
					is Result.Error -> {
						Log.w("Passport renew failed", result.exception)
					}
				}
				// Only update last passport renew time if we tried to renew the passport in the backend with a success or an error
				lastPassportRenewPreference.put(OffsetDateTime.now())
			} else {
				Log.i("Skip passport renew because it was already renewed $daysBetweenRenew ago")
			}
		}
	}
}
