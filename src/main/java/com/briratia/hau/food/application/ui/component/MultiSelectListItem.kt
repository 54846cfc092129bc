/*
 * Draws one full-width list entry with its label on the left and a MultiCheckbox pushed to the
 * right end. An optional ListDivider can follow the entry.
 */
package com.briratia.hau.food.application.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briratia.hau.food.application.ui.model.MultiCheckboxState
import com.briratia.hau.food.application.ui.theme.HngryTheme

@Composable
fun MultiSelectListItem(
    modifier: Modifier,
    text: String,
    checkboxState: MultiCheckboxState,
    hasDivider: Boolean,
    clickListener: () -> Unit
) {
    // The caller's modifier is applied to the text and the checkbox, not to the row itself
    val paddingModifier = modifier.padding(top = 9.dp, bottom = 12.dp)

    // The whole row is the click target, and it only calls clickListener without changing
    // checkboxState, so the caller must supply the updated state.
    Row(
        Modifier
            .fillMaxWidth()
            .background(HngryTheme.colors.wizardListBackground)
            .clickable { clickListener() },
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        // weight(1f, false) lets the label use whatever width the checkbox leaves without
        // stretching to fill it, so long text wraps instead of crowding out the checkbox.
        Text(
            text = text,
            modifier = paddingModifier
                .padding(
                    start = 20.dp,
                    end = 10.dp
                )
                .weight(1f, false),
            style = MaterialTheme.typography.body1.copy(color = HngryTheme.colors.textPrimary)
        )

        // Sharing paddingModifier gives the checkbox the same 9/12 dp vertical padding as the
        // label.
        MultiCheckbox(
            modifier = paddingModifier.padding(end = 20.dp),
            state = checkboxState
        )
    }

    // The divider is emitted beside the Row in the caller's layout, not inside the row.
    if (hasDivider) {
        ListDivider(Modifier)
    }
}
