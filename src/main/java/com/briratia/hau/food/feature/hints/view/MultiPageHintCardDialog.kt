/*
 * Shows a full-width dialog of hint pages built with Compose, where every page value comes from
 * the fragment's argument bundle rather than from fields. newInstance spreads a list of HintCard
 * into parallel per-page lists, one list per kind of resource, so that index i in each list
 * belongs to page i. Card reads those lists through getResource and shows the pages in a pager
 * that the user cannot swipe. The action button steps forward one page at a time, and on the last
 * page it posts a fragment result under the caller's tag and dismisses. The close button posts a
 * different result and also dismisses.
 */
package com.briratia.hau.food.feature.hints.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.application.ui.utils.setupAnimation
import com.briratia.hau.food.application.ui.utils.setupDialogPosition
import com.briratia.hau.food.feature.hints.business.HintCard
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.hngry.R
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class MultiPageHintCardDialog : DialogFragment(), KoinComponent {

  /**
   * Looks up the resource id for one page in one of the per-page lists. It returns null when the
   * list is missing or the index is past its end, for example index 3 on a 3-item list, and
   * callers then skip that element.
   */
  private fun getResource(key: String, index: Int): Int? {
    // The bundle is read again on every call, so each recomposition sees the stored arguments and
    // no cached copy.
    val resources = requireArguments().getIntegerArrayList(key)

    return if (resources == null || index >= resources.size) {
      null
    } else {
      resources[index]
    }
  }

  @Composable
  @OptIn(ExperimentalPagerApi::class)
  fun Card(modifier: Modifier) {
    // The pager state is remembered, so the current page survives recomposition; only the action
    // button changes it, because user scrolling is turned off below.
    val pagerState: PagerState = rememberPagerState()
    // The flag comes from the first page only (see newInstance); a missing or null value is read
    // as false.
    val hasCloseButton = requireArguments().getBoolean("has_close_button")
    // The page count comes from the title list alone, so every other list is expected to have the
    // same length; without arguments it is 0.
    val numberOfPages = requireArguments().getIntegerArrayList("title_res")?.size ?: 0
    val currentCoroutineScope = rememberCoroutineScope()

    Column(
      modifier = modifier
        .fillMaxWidth()
        .background(
          color = HngryTheme.colors.primaryOrange,
          shape = RoundedCornerShape(10.dp)
        )
        .border(
          width = 1.dp,
          color = HngryTheme.colors.secondaryOrange,
          shape = RoundedCornerShape(10.dp)
        ),
      verticalArrangement = Arrangement.SpaceEvenly,
      horizontalAlignment = Alignment.Start
    ) {
      if (hasCloseButton) {
        // Close button accessibility!
        val accessibilityHintText = stringResource(R.string.card_hint_close_accessibility_hint_android)

        // Keying remember on this fragment keeps one lambda instance across recompositions, so the
        // Button and the clickable modifier get the same callback.
        val onCloseButtonClicked = remember(this@MultiPageHintCardDialog) {
          {
            // The result is posted before dismiss so the listening fragment receives it even
            // though this dialog is going away.
            notifyTargetFragment(HintCardResult.CloseButtonClicked)
            dismiss()
          }
        }

        // The clickable modifier adds onClickLabel for accessibility services; both it and the
        // Button call the same close handler.
        Button(
          onClick = onCloseButtonClicked,
          modifier = Modifier
            .clickable(
              enabled = true,
              onClickLabel = accessibilityHintText,
              onClick = onCloseButtonClicked
            )
            .align(Alignment.End),
          elevation = null,
          colors = ButtonDefaults.textButtonColors(backgroundColor = Color.Transparent),
          contentPadding = PaddingValues(
            start = 10.dp,
            top = 10.dp,
            end = 10.dp,
            bottom = 1.dp
          )
        ) {
          Image(
            painter = painterResource(id = R.drawable.ic_close_white),
            contentDescription = accessibilityHintText,
            modifier = Modifier.size(24.dp)
          )
          Text(text = stringResource(R.string.button_close), modifier = Modifier.padding(start = 4.dp), color = HngryTheme.colors.primaryWhite)
        }
      }

      // Pages can change only by code, through animateScrollToPage in the action handler. The
      // weight with fill = false lets the pager shrink so the action button below stays visible.
      HorizontalPager(
        count = numberOfPages,
        state = pagerState,
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight()
          .weight(2f, fill = false),
        contentPadding = PaddingValues(0.dp),
        userScrollEnabled = false
      ) { page ->
        Page(
          modifier = Modifier.padding(horizontal = 35.dp),
          page = page,
          hasCloseButton = hasCloseButton
        )
      }

      // No dots if there is only one page
      if (numberOfPages > 1) {
        // Dots take pageCount and currentPage from the same state, so they follow the pager's
        // animated page changes.
        CirclePageIndicator(
          totalPages = pagerState.pageCount,
          currentPage = pagerState.currentPage
        )
      }

      // The label follows the current page, so each page can have its own button text; with no
      // resource for that page the button shows an empty label.
      val actionButtonText = getResource("action_button_text_res", pagerState.currentPage)?.let {
        stringResource(it)
      } ?: ""

      // Button also advances the page
      val onActionButtonClicked: () -> Unit = {
        if (pagerState.currentPage < (numberOfPages - 1)) {
          // animateScrollToPage suspends, so it runs in the composition's coroutine scope instead
          // of in the click callback itself.
          currentCoroutineScope.launch {
            // With 3 pages: on page 0 this scrolls to 1, on page 1 it scrolls to 2, and on page 2
            // the check 2 < 2 fails, so the else branch reports and dismisses. With 0 pages, 0 <
            // -1 fails at once.
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
          }
        } else {
          notifyTargetFragment(HintCardResult.ActionButtonClicked)
          dismiss()
        }
      }

      // As with the close button, the clickable modifier only adds an accessibility label; the
      // click logic lives in onActionButtonClicked.
      Button(
        onClick = onActionButtonClicked,
        modifier = Modifier
          .heightIn(min = 50.dp)
          .wrapContentHeight()
          .widthIn(min = 120.dp)
          .padding(horizontal = 16.dp, vertical = 20.dp)
          .align(Alignment.CenterHorizontally)
          .weight(1f, fill = false)
          .clickable(
            enabled = true,
            onClickLabel = actionButtonText,
            onClick = onActionButtonClicked
          ),
        elevation = null,
        shape = RoundedCornerShape(CornerSize(40.dp)),
        border = BorderStroke(1.dp, HngryTheme.colors.darkSecondaryOrange),
        colors = ButtonDefaults.buttonColors(backgroundColor = HngryTheme.colors.secondaryOrange)
      ) {
        Text(
          text = actionButtonText,
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 35.dp, vertical = 10.dp),
          color = HngryTheme.colors.primaryWhite,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.subtitle2
        )
      }
    }
  }

  @Composable
  private fun Page(modifier: Modifier, page: Int, hasCloseButton: Boolean) {
    val scrollState = rememberScrollState()

    // Without a close button, the 40 dp top padding keeps the title clear of the card's top edge.
    // Each page scrolls on its own, so long text stays reachable when the pager is height-limited.
    Column(
      modifier = Modifier
        .padding(top = if (hasCloseButton) 0.dp else 40.dp)
        .fillMaxWidth()
        .wrapContentHeight()
        .verticalScroll(scrollState),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      getResource("title_res", page)?.let {
        Text(
          text = stringResource(it),
          modifier = modifier
            .align(Alignment.CenterHorizontally)
            .semantics { heading() },
          color = HngryTheme.colors.primaryWhite,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.h3
        )
      }

      getResource("description_res", page)?.let {
        Text(
          text = stringResource(it),
          modifier = modifier
            .padding(top = 20.dp)
            .align(Alignment.CenterHorizontally),
          color = HngryTheme.colors.primaryWhite,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.body1
        )
      }

      getResource("image_res", page)?.let {
        Image(
          painter = painterResource(id = it),
          contentDescription = null,
          modifier = Modifier
            .padding(top = 27.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        )
      }

      getResource("animation_res", page)?.let {
        // The composition loads asynchronously, and its value stays empty until the raw resource
        // is parsed.
        val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(it))
        // The fixed 180:140 aspect ratio reserves space for the animation.
        val localModifier = Modifier
          .aspectRatio(ratio = 180f / 140f)
          .padding(top = 27.dp)

        LottieAnimation(
          lottieComposition.value,
          modifier = localModifier,
          iterations = LottieConstants.IterateForever,
          contentScale = ContentScale.Fit
        )
      }
    }
  }

  /**
   * The listener must register for the same key that was passed as tag to newInstance. It receives
   * the result's code under the "result" key. If no tag is stored, an empty key is used.
   */
  fun notifyTargetFragment(result: HintCardResult) {
    setFragmentResult(
      requireArguments().getString("tag") ?: "",
      bundleOf("result" to result.code)
    )
  }

  @Composable
  fun CirclePageIndicator(totalPages: Int = 1, currentPage: Int = 1) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(6.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center
    ) {
      for (i in 0 until totalPages) {
        Box(
          modifier = Modifier
            .padding(horizontal = 4.dp)
            .size(10.dp)
            .clip(CircleShape)
            .border(
              width = 1.dp,
              color = HngryTheme.colors.primaryWhite,
              shape = CircleShape
            )
            .background(
              color = if (i == currentPage) {
                HngryTheme.colors.primaryWhite
              } else {
                HngryTheme.colors.primaryOrange
              }
            )
        )
      }// for
    }// Row
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Removes the default dialog frame so the composed card supplies its own background and
    // border; the theme sets the width.
    setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Both helpers run before the view is returned, which is while the dialog window exists but
    // has not yet been shown.
    setupDialogPosition()
    setupAnimation()

    return ComposeView(requireContext()).apply {
      setContent {
        // Card reads HngryTheme.colors, so it has to run inside HngryTheme.
        HngryTheme {
          Card(Modifier)
        }
      }
    }
  }

  companion object {
    /**
     * Builds the dialog with all page data stored in its arguments, so getResource can read it
     * back after the fragment is recreated.
     */
    fun newInstance(
      hintCardPages: List<HintCard>,
      tag: String
    ): MultiPageHintCardDialog {
      val retValue = MultiPageHintCardDialog()

      // NOTE IMPORTANT
      // fragment arguments in android are always retained when an fragment gets recreated
      // this happens if app is in background and android decides to destroy the fragment instance
      // this data MUST be parcelable -> bundleOf has data extensions for primitive data types and
      // nested object which extend Parcelable
      retValue.arguments = bundleOf(
        "title_res" to hintCardPages.map { it.titleRes },
        "description_res" to hintCardPages.map { it.descriptionRes },
        "image_res" to hintCardPages.map { it.imageRes },
        "animation_res" to hintCardPages.map { it.animationRes },
        "has_close_button" to hintCardPages.firstOrNull()?.hasCloseButton,
        "action_button_text_res" to hintCardPages.map { it.actionButtonTextRes },
        "tag" to tag
      )

      return retValue
    }
  }// end companion
}
