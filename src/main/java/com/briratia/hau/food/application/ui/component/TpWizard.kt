/*
 * Composable building blocks for a paged wizard screen: a header with a title and an optional
 * close button, a body of text, and a footer with one or two rounded action buttons and a step
 * progress indicator. The footer measures itself and reports its height through
 * onFooterHeightChange, and TpWizardBody takes a footerHeight that adds empty space of that size
 * under the text. A caller can pass the footer's reported height into the body so the text keeps
 * room for the footer. Colors come from WizardStyle values wrapped in Color, and from HngryTheme.
 */
package com.briratia.hau.food.application.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.core.view.StepProgressView
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R

/**
 * Shows a single string resource in a column padded 40 dp horizontally and 20 dp vertically. A
 * non-null footerHeight adds a spacer of that height below the text, and null adds nothing.
 */
@Composable
fun TpWizardBody(
    modifier: Modifier,
    style: WizardStyle,
    @StringRes bodyTextId: Int,
    textAlignment: TextAlign = TextAlign.Center,
    footerHeight: Dp? = null
) {
    Column(
        modifier
            .padding(horizontal = 40.dp, vertical = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The Text has no width modifier and the column aligns children to the start. So a short
        // one-line text sits at the start edge, and textAlignment only shows when the text wraps
        // onto several lines.
        Text(
            text = stringResource(id = bodyTextId),
            color = Color(style.textColor),
            textAlign = textAlignment,
            style = MaterialTheme.typography.body1
        )
        // The lambda argument is not used; the spacer reads footerHeight directly, which the let
        // has already shown to be non-null.
        footerHeight?.let {
            Spacer(modifier = Modifier.height(footerHeight))
        }
    }
}

/**
 * Builds the footer: an optional gradient and divider, a row with an optional outlined left button
 * and an always-present filled right button, then either a step progress view or a fixed spacer.
 * Its measured height is reported to onFooterHeightChange after each placement.
 */
@Composable
fun TpWizardFooter(
    modifier: Modifier,
    style: WizardStyle,
    totalPages: Int,
    currentPage: Int = 0,
    @StringRes rightButtonTextId: Int,
    @StringRes leftButtonTextId: Int? = null,
    rightButtonAccessibilityActionText: String? = null,
    leftButtonAccessibilityActionText: String? = null,
    rightButtonClickListener: () -> Unit,
    leftButtonClickListener: (() -> Unit)? = null,
    onFooterHeightChange: ((Dp) -> Unit)? = null
) {
    // Density is read during composition because the onGloballyPositioned callback below runs
    // outside composition, where LocalDensity.current cannot be read.
    val density = LocalDensity.current
    // The gradient background is applied only when the style asks for it, with stops running from
    // transparent at the top to the theme's blackWhite color. Otherwise the plain Modifier adds
    // nothing to the chain.
    val footerModifier = if (style.hasFooterGradient) {
        Modifier
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0f to Color.Transparent,
                        25f to HngryTheme.colors.blackWhite
                    ),
                    startY = 0f,
                    endY = 100f
                )
            )
    } else {
        Modifier
    }

    // Both the listener and the text id must be present for the button to show. With only one of
    // them the button is hidden and the right button is centered. This check is also what keeps
    // the !! operators inside the left button from throwing.
    val hasLeftButton = leftButtonClickListener != null && leftButtonTextId != null

    Column(
        modifier
            .fillMaxWidth()
            .then(footerModifier)
            .onGloballyPositioned {
                // Converts the measured pixel height to Dp; for example, 150 px at density 2.0
                // gives 75 dp. This runs each time the footer is positioned, so the callback can
                // receive the same value more than once.
                onFooterHeightChange?.invoke(with(density) { it.size.height.toDp() })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 1 dp divider uses footerBorderColor and appears only together with the gradient.
        if (style.hasFooterGradient)
            Divider(color = Color(style.footerBorderColor), thickness = 1.dp)

        Row(
            Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = if (hasLeftButton)
                Arrangement.SpaceBetween
            else
                Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Left button
            if (hasLeftButton) {
                // A 40 dp corner radius gives a pill shape, because the corners are clamped to
                // half of the button's size.
                val shape = RoundedCornerShape(CornerSize(40.dp))
                OutlinedButton(
                    onClick = leftButtonClickListener!!,
                    modifier = Modifier
                        .heightIn(min = 50.dp)
                        .widthIn(min = 120.dp)
                        .padding(top = 20.dp, bottom = 15.dp)
                        .semantics {
                            // Gives the click action an accessibility label; with a null label, no
                            // custom text is supplied.
                            onClick(
                                label = leftButtonAccessibilityActionText,
                                action = null
                            )
                        },
                    elevation = null,
                    shape = shape,
                    border = BorderStroke(1.dp, HngryTheme.colors.primaryOrange),
                ) {
                    Text(
                        text = stringResource(id = leftButtonTextId!!),
                        modifier = Modifier.padding(horizontal = 35.dp, vertical = 8.dp),
                        color = HngryTheme.colors.primaryOrange,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button
                    )
                }
            }
            // Right button
            val shape = RoundedCornerShape(CornerSize(40.dp))
            // The right button is always drawn, filled with primaryOrange and carrying
            // primaryWhite text, whether or not the left button is shown.
            val colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = HngryTheme.colors.primaryOrange
                )
            Button(
                onClick = rightButtonClickListener, modifier = Modifier
                    .heightIn(min = 50.dp)
                    .widthIn(min = 120.dp)
                    .padding(top = 20.dp, bottom = 15.dp)
                    .semantics {
                        onClick(
                            label = rightButtonAccessibilityActionText,
                            action = null
                        )
                    },
                elevation = null,
                shape = shape,
                colors = colors
            ) {
                Text(
                    text = stringResource(id = rightButtonTextId),
                    modifier = Modifier.padding(horizontal = 35.dp, vertical = 8.dp),
                    color = HngryTheme.colors.primaryWhite,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button
                )
            }
        }

        // For example, totalPages 4 and currentPage 1 give a four-step indicator with one step
        // completed. With totalPages 0 or less, no indicator is created and a 26 dp spacer keeps
        // the footer's bottom spacing instead.
        if (totalPages > 0) {
            // composePixelSize is given in pixels, so 16 dp is converted at the current density. For
            // example, a density of 2.0 gives 32 px.
            val bottomMarginInPx = with(density) {
                16.dp.toPx()
            }
            // Pagination
            AndroidView(
                factory = { context ->
                    StepProgressView(
                        context = context,
                        attrs = null
                    )
                },
                update = { view ->
                    view.apply {
                        // The attributes are set in update, which runs after the view is created
                        // and again on recomposition, so a later currentPage or totalPages is
                        // pushed to a view that already exists.
                        setViewAttributes(
                            steps = totalPages,
                            completed = currentPage,
                            orientation = StepProgressView.ProgressViewOrientation.Horizontal,
                            circleColor = style.paginationColor,
                            composePixelSize = bottomMarginInPx
                        )
                    }
                },
                modifier = Modifier.padding(bottom = 10.dp)
            )
        } else {
            // This stands in for the progress view's height, so the footer keeps a similar bottom
            // margin when there is no pagination.
            Spacer(modifier = Modifier.height(26.dp))
        }
    }
}

/**
 * Lays out the wizard title centered at the bottom of a Box, with an optional text close button at
 * the top end. The close button appears only when hasCloseButton is true and a closeClickListener
 * is given; if either is missing, only the title is shown.
 */
@Composable
fun TpWizardHeader(
    modifier: Modifier,
    style: WizardStyle,
    hasCloseButton: Boolean,
    @StringRes titleTextId: Int,
    closeClickListener: (() -> Unit)? = null,
) {
    Box(
        modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        if (hasCloseButton) {
            closeClickListener?.let {
                val colors =
                    ButtonDefaults.textButtonColors(
                        backgroundColor = Color.Transparent
                    )

                // The button's 33 dp top padding places it inside the 80 dp top padding of the
                // title, so it does not overlap the title text.
                TextButton(
                    onClick = it,
                    modifier = Modifier
                        .padding(top = 33.dp)
                        .align(Alignment.TopEnd),
                    colors = colors
                ) {
                    Text(
                        text = stringResource(id = R.string.wizard_close_button),
                        color = Color(style.closeTextColor),
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }

        // The Box takes its size from its children, so the title's 80 dp top and 20 dp bottom
        // padding set the header's height, and BottomCenter pins the title to the lower edge.
        Text(
            text = stringResource(id = titleTextId),
            modifier = Modifier
                .padding(top = 80.dp, bottom = 20.dp)
                .padding(horizontal = 20.dp)
                .align(Alignment.BottomCenter),
            color = Color(style.textColor),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
    }
}
