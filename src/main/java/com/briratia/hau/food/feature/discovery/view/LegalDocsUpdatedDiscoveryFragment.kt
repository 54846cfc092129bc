/*
 * Shows a full-screen discovery screen telling the user that the legal documents changed.
 * onCreateView inflates the generic discovery layout, binds a DiscoveryItem, hides the activity's
 * navigation chrome and wires the button to go back through the router. onViewCreated then
 * rebuilds the message with two tappable links and fits the guidelines to the system insets. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.discovery.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyHyperlinkSpan
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.matchGuidelineWithBottomInsets
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentGenericDiscoveryBinding

import org.koin.android.ext.android.getKoinScope

class LegalDocsUpdatedDiscoveryFragment : BaseFragment() {

    private val router by lazy { getKoinScope().get<BaseRouter>() }

    private var _binding: FragmentGenericDiscoveryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override val title: String = "Legal Docs Updated Discovery"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGenericDiscoveryBinding.inflate(inflater, container, false)
        binding.discoveryItem = DiscoveryItem(
            R.string.legal_updated_docs_discovery_title,
            R.string.legal_updated_docs_discovery_message,
            android.R.string.ok,
            R.drawable.discovery_legal
        )
        // Lets bound expressions in the layout observe this fragment's lifecycle.
        binding.lifecycleOwner = this

        getMainActivity()?.let {
            it.enterFullscreen()
            it.hideBottomNavigationBar()
            it.disableNavigationDrawer()
        }

        // Hands this fragment's nav controller to the router, so the goBack in the click listener
        // acts on it.
        router.navController = navController
        binding.discoveryButton.setOnClickListener {
            router.goBack()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisclaimerText(binding.discoveryMessage)
        binding.topGuideline.matchGuidelineWithTopInsets()
        binding.bottomGuideline.matchGuidelineWithBottomInsets()
    }

    /**
     * The message resource takes the two link labels as format arguments; each label is then
     * located in the formatted text and given a hyperlink span in the theme's hyperlink colour.
     */
    private fun setDisclaimerText(discoveryMessage: TextView) {
        val termsOfUse = getString(R.string.profile_termsofuse)
        val privacyPolicyUrl = getString(R.string.profile_privacy)
        // Relies on the discoveryItem bound in onCreateView, which runs before onViewCreated calls
        // this method.
        val disclaimer = getString(binding.discoveryItem!!.messageId, termsOfUse, privacyPolicyUrl)
        val messageSpan = SpannableString(disclaimer)
        applyHyperlinkSpan(termsOfUse, websiteTermsUrl, messageSpan, ColorUtils.getColor(requireContext(), R.attr.hyperlink))

        applyHyperlinkSpan(privacyPolicyUrl, websitePrivacyUrl, messageSpan, ColorUtils.getColor(requireContext(), R.attr.hyperlink))

        discoveryMessage.text = messageSpan
        // Without LinkMovementMethod the spans would be drawn but would not respond to taps.
        discoveryMessage.movementMethod = LinkMovementMethod.getInstance()

        // no highlight when a link is tapped
        discoveryMessage.highlightColor = Color.TRANSPARENT
    }

    companion object
}
