/*
 * Records in SharedPreferences which banners the user has dismissed, using two string sets:
 * permanent dismissals by banner name, and temporary ones paired with an expiry.
 * setBannerAsDismissed picks the set from the banner's dismiss type. dismissedBanners merges the
 * permanent names with the temporary ones whose expiry is still ahead. Expired entries are skipped
 * on read but stay stored.
 */
package com.briratia.hau.food.feature.banners.business

import android.content.SharedPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerDismissType
import com.briratia.hau.food.feature.banners.business.model.BannerType
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime

class BannerPreferences(private val sharedPreferences: SharedPreferences) {

  private val permanentlyDismissedBanners: Set<String>
    get() = sharedPreferences.getStringSet(KEY_PERMANENTLY_DISMISSED, emptySet())!!

  // Entries are stored as "<banner>,<epoch seconds until dismissed>"
  private val temporarilyDismissedBanners: Set<String>
    get() =
      sharedPreferences.getStringSet(KEY_TEMPORARILY_DISMISSED, emptySet())
          ?.mapNotNull {
            val parts = it.split(",")
            val timestamp = parts.lastOrNull()?.toLong()
            val disabledUntil = timestamp?.let(Instant::ofEpochSecond)
            // For example, 'X,1000' read at epoch second 900 yields X; from second 1000 on it is
            // dropped, because isAfter is strict.
            if (disabledUntil?.isAfter(Instant.now()) == true) parts.firstOrNull() else null
          }
          ?.toSet()
          ?: emptySet()

  val dismissedBanners: Set<String> get() = permanentlyDismissedBanners + temporarilyDismissedBanners

  fun setBannerAsDismissed(banner: BannerType) = when (banner.dismissType) {
    BannerDismissType.PermanentDismiss -> setBannerPermanentlyDismissed(banner)
    is BannerDismissType.TemporaryDismiss -> setBannerTemporarilyDismissed(banner)
    BannerDismissType.NeverDismiss -> {
    }
  }

  private fun setBannerPermanentlyDismissed(type: BannerType) {
    // plus builds a new set instead of changing the one that was read, and that new set is what
    // gets written back.
    val storedValues = sharedPreferences.getStringSet(KEY_PERMANENTLY_DISMISSED, emptySet())
    sharedPreferences
        .edit()
        .putStringSet(
            KEY_PERMANENTLY_DISMISSED,
            storedValues?.plus(type.name)
        )
        .apply()
  }

  private fun setBannerTemporarilyDismissed(type: BannerType) {
    val storedValues = sharedPreferences.getStringSet(KEY_TEMPORARILY_DISMISSED, emptySet())
    val dueDateTime = OffsetDateTime
        .now()
        .plusSeconds((type.dismissType as BannerDismissType.TemporaryDismiss).duration)
    sharedPreferences.edit()
        .putStringSet(
            KEY_TEMPORARILY_DISMISSED,
            storedValues?.plus("${type.name},${dueDateTime.toEpochSecond()}")
        )
        .apply()
  }

  companion object {
    private const val KEY_PERMANENTLY_DISMISSED = "key_permanently_dismissed"
    private const val KEY_TEMPORARILY_DISMISSED = "key_temporarily_dismissed"
  }
}
