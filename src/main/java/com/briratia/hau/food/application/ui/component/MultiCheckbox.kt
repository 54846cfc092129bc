package com.briratia.hau.food.application.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briratia.hau.food.application.ui.model.MultiCheckboxState
import com.briratia.hau.hngry.R

/**
 * On/Off State checkbox component
 *
 * @param state defines current state of the checkbox (Checked/Unchecked/Mixed)
 * @param modifier Modifier to be applied to checkbox layout
 */
@Composable
internal fun MultiCheckbox(
    modifier: Modifier,
    state: MultiCheckboxState
) {
    // Every state needs its own drawable, because this `when` is used as a value and must cover
    // all states. With no content description, the meaning has to come from nearby content.
    Image(
        painter = painterResource(
            id = when (state) {
                MultiCheckboxState.Unchecked -> R.drawable.ic_checkbox_unchecked
                MultiCheckboxState.Checked -> R.drawable.ic_checkbox_checked
                MultiCheckboxState.Mixed -> R.drawable.ic_checkbox_mixed
            }
        ),
        contentDescription = null,
        modifier = modifier
            .size(28.dp)
    )
}
