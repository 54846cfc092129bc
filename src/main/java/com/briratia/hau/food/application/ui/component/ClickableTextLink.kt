package com.briratia.hau.food.application.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * create a text with a clickable link part. like:
 *
 * The users <highlight_link>agreed</highlight_link> to terms...
 *
 * @param modifier modifier for component
 * @param textId string id of text which contain argument
 * @param linkId string id of clickable link
 * @param textStyle text style of "normal text"
 * @param linkStyle text style of "link text"
 * @param tag value of the tag
 * @param clickListener click action when user clicks on the text
 */
@Composable
fun ClickableTextLink(
    modifier: Modifier,
    @StringRes textId: Int,
    @StringRes linkId: Int,
    textStyle: TextStyle,
    linkStyle: SpanStyle,
    tag: String,
    clickListener: () -> Unit
) {
    val link = stringResource(id = linkId)
    // Without format arguments this returns the raw template, placeholder included, so the link's
    // position can be found in it.
    val text = stringResource(id = textId)
    val intactText = stringResource(id = textId, link)

    // The link starts where the first "%" sits. This requires one placeholder and nothing earlier
    // that changes length when formatted. For example, "The users %1$s to terms" with link
    // "agreed" gives start=10 and end=16.
    val start = text.indexOf("%")
    val end = start + link.length

    val annotatedString = buildAnnotatedString {
        append(intactText)
        addStyle(
            style = linkStyle,
            start = start,
            end = end
        )
        // attach the link text as annotation at the position of the placeholder

        addStringAnnotation(
            tag = tag,
            annotation = link,
            start = start,
            end = end
        )
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = tag, start = offset, end = offset)
                .firstOrNull()?.let {
                    clickListener()
                }
        }
    )
}
