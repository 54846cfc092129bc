/*
 * Builds the legal notice text by inserting the privacy policy and imprint phrases into a format
 * string. It turns each phrase into a link to its URL, colored from a theme attribute, and makes
 * the TextView respond to taps on those links.
 */
package com.briratia.hau.food.feature.consent.view

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyHyperlinkSpan
import com.briratia.hau.hngry.R

internal fun BaseFragment.setupLegalLinks(
  textView: TextView,
  @StringRes legalTextId: Int = R.string.consent_overview_privacy_policy_and_imprint,
  @AttrRes colorAttrId: Int = R.attr.consent_text_secondary
) {
  val privacyPolicyString = getString(R.string.consent_overview_privacy_policy)
  val imprintString = getString(R.string.consent_overview_imprint)
  // The resource given as legalTextId must take two format arguments, privacy policy first and
  // imprint second. Inserting the phrases this way means they appear in the text exactly as they
  // are passed to applyHyperlinkSpan.
  val spanMapText = getString(legalTextId, privacyPolicyString, imprintString)

  val autoLinkSpanMap = SpannableString(spanMapText).apply {
    this@setupLegalLinks.applyHyperlinkSpan(
      privacyPolicyString, websitePrivacyUrl,
      this, ColorUtils.getColor(requireContext(), colorAttrId)
    )
    this@setupLegalLinks.applyHyperlinkSpan(
      imprintString,
      websiteImprintUrl,
      this,
      ColorUtils.getColor(requireContext(), colorAttrId)
    )
  }
  textView.run {
    text = autoLinkSpanMap
    // Link spans respond to taps only with LinkMovementMethod set. The transparent highlight hides
    // the tap highlight.
    movementMethod = LinkMovementMethod.getInstance()
    setHighlightColor(Color.TRANSPARENT)
  }
}
