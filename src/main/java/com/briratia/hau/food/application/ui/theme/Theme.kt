/*
 * Builds the app's Compose theme: two fixed HngryColors palettes, the Lato and Reklame font
 * families, and a Material Typography set in Lato. HngryTheme picks the dark or light palette from
 * its flag, which defaults to the system setting, and exposes it through LocalHngryColors. It
 * reads Material colors from the current Context's view-system theme with createMdcTheme. It then
 * wraps content in MaterialTheme with those colors and HngryTypography. Code that reads
 * LocalHngryColors outside HngryTheme gets a placeholder palette of unspecified colors.
 */
package com.briratia.hau.food.application.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.accompanist.themeadapter.material.createMdcTheme
import com.briratia.hau.hngry.R

/**
 * Light palette. Several entries are the same in both palettes, for example
 * primaryOrange, secondaryOrange and switchUncheckedTrackColor.
 */
private val lightHngryColors = HngryColors(
    textPrimary = Pri_Gray_36_5B5B5B,
    textSecondary = Sec_Gray_58_949494,
    textTertiary = Sec_Gray_58_949494,
    divider = Sec_Gray_85_D8D8D8,
    primaryOrange = Pri_Orange_F8B207,
    secondaryOrange = Sec_Orange_DC9C00,
    darkSecondaryOrange = Dark_Sec_Orange_CE9200,
    primaryWhite = Pri_White_FFFFFF,
    blackWhite = Pri_White_FFFFFF,
    wizardListBackground = Pri_White_FFFFFF,
    switchUncheckedTrackColor = Pri_Gray_36_5B5B5B,
    primary03 = Pri_Gray_98_F9F9F9,
    itemSelectedBackground = Green_F2FFF6,
    itemSelectedBorder = Green_2AA753,
    itemBorder = Sec_Gray_85_D8D8D8,
    itemTextSelected = Signal_Green_25_1A6633,
    secondary0302 = Gray_EBEBEB,
    fridgeBackground = Yellow_F5E9CE,
    zeroDegreeBackground = Blue_ECF2FF,
    freezerBackground = Blue_C2D1F2,
    pantryBackground = Gray_F1F1F1,
    primary04 = Pri_White_FFFFFF,
    lightOrangeBackground = Light_Orange_FFEAB6
)

/**
 * Dark palette; it must set every HngryColors field, as the light one does. Here blackWhite
 * becomes black while primaryWhite stays white, so those two fields differ only in dark mode.
 */
private val darkHngryColors = HngryColors(
    textPrimary = Dark_Pri_Gray_60_989898,
    textSecondary = Pri_Gray_36_5B5B5B,
    textTertiary = Dark_Sec_Gray_53_878787,
    divider = Pri_Gray_36_5B5B5B,
    primaryOrange = Pri_Orange_F8B207,
    secondaryOrange = Sec_Orange_DC9C00,
    darkSecondaryOrange = Dark_Sec_Orange_CE9200,
    primaryWhite = Pri_White_FFFFFF,
    blackWhite = Color.Black,
    wizardListBackground = Dark_Sec_Gray_16_292929,
    switchUncheckedTrackColor = Pri_Gray_36_5B5B5B,
    primary03 = Dark_Pri_Black_000000,
    itemSelectedBackground = Green_C2FFD5,
    itemSelectedBorder = Green_2AA753,
    itemBorder = Dark_Pri_Gray_60_989898,
    itemTextSelected = Signal_Green_25_1A6633,
    secondary0302 = Dark_Sec_Gray_16_292929,
    fridgeBackground = Dark_Yellow_CEE9F5,
    zeroDegreeBackground = Dark_Blue_2A3F6C,
    freezerBackground = Dark_Blue_082460,
    pantryBackground = Dark_Gray_2B2B2B,
    primary04 = Dark_Pri_Gray_08_151515,
    lightOrangeBackground = Dark_Orange_634100,
)

/**
 * The regular file gives no weight or style, so it is the Normal-weight upright entry. Italic
 * exists only at that weight, so other weight and style pairs resolve to the closest listed font.
 */
val latoFontFamily = FontFamily(
    Font(R.font.lato_regular),
    Font(R.font.lato_black, weight = FontWeight.Black),
    Font(R.font.lato_bold, weight = FontWeight.Bold),
    Font(R.font.lato_light, weight = FontWeight.Light),
    Font(R.font.lato_italic, style = FontStyle.Italic),
)

/**
 * Single-face family; HngryTypography does not use it, so text that wants it must set it directly.
 */
val reklameFontFamily = FontFamily(
    Font(R.font.reklame_script_regular)
)

/**
 * Styles not set here (h1, body2, caption, overline) keep Material's default sizes and the default
 * font family rather than Lato.
 */
private val HngryTypography = Typography(
    h2 = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        lineHeight = 24.sp
    ),
    h3 = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 22.sp,

    ),
    h4 = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 21.sp,
        lineHeight = 26.sp,

    ),
    h5 = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 39.sp,

    ),
    h6 = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 15.sp
    ),
    subtitle1 = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 17.sp
    ),
    subtitle2 = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = 22.sp
    ),
    body1 = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 19.sp
    ),
    button = TextStyle(
        fontFamily = latoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 17.sp
    )
)

/**
 * Static local: reads are not tracked, so providing a new palette recomposes the whole provided
 * subtree. Inside HngryTheme the value changes only when darkTheme does.
 */
val LocalHngryColors = staticCompositionLocalOf<HngryColors> {
    // Fallback seen when no HngryTheme sits above the reader; every entry is Unspecified, so no
    // real color comes from here until a palette is provided.
    HngryColors(
        textPrimary = Color.Unspecified,
        textSecondary = Color.Unspecified,
        textTertiary = Color.Unspecified,
        divider = Color.Unspecified,
        primaryOrange = Color.Unspecified,
        secondaryOrange = Color.Unspecified,
        darkSecondaryOrange = Color.Unspecified,
        primaryWhite = Color.Unspecified,
        blackWhite = Color.Unspecified,
        wizardListBackground = Color.Unspecified,
        switchUncheckedTrackColor = Color.Unspecified,
        primary03 = Color.Unspecified,
        secondary0302 = Color.Unspecified,
        fridgeBackground = Color.Unspecified,
        zeroDegreeBackground = Color.Unspecified,
        freezerBackground = Color.Unspecified,
        itemSelectedBackground = Color.Unspecified,
        itemSelectedBorder = Color.Unspecified,
        itemBorder = Color.Unspecified,
        itemTextSelected = Color.Unspecified,
        pantryBackground = Color.Unspecified,
        primary04 = Color.Unspecified,
        lightOrangeBackground = Color.Unspecified
    )
}

@Composable
fun HngryTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit,
) {
    // A palette is chosen whole, so a field added to HngryColors needs a value in both palettes.
    val hngryColors =
        if (darkTheme) darkHngryColors else lightHngryColors
    // Only the first component of the returned parameters, the Material Colors read from the
    // Context's theme attributes, is kept; its typography and shapes are dropped. These colors
    // follow the Context theme, not the darkTheme argument.
    val (materialTheme) = createMdcTheme(LocalContext.current, LocalLayoutDirection.current)
    // Provided outside MaterialTheme, so content sees both the custom palette and the Material
    // values.
    CompositionLocalProvider(LocalHngryColors provides (hngryColors)) {
        // The !! requires createMdcTheme to have produced colors; a null value throws before any
        // content is composed.
        MaterialTheme(colors = materialTheme!!, HngryTypography, content = content)
    }
}
