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
import com.google.accompanist.themeadapter.material.MdcTheme
import com.briratia.hau.hngry.R

/**
 * Light palette. Several entries are the same in both palettes, for example
 * background_VariantBright, background_VariantActive and content_Primary.
 */
private val lightHngryColors = HngryColors(
    background_Primary = Pri_Gray_36_5B5B5B,
    background_Secondary = Sec_Gray_58_949494,
    background_Switch = Sec_Gray_58_949494,
    background_VariantPrimary = Sec_Gray_85_D8D8D8,
    background_VariantBright = Pri_Orange_F8B207,
    background_VariantActive = Sec_Orange_DC9C00,
    background_VariantCooking = Dark_Sec_Orange_CE9200,
    background_VariantINeutralBg = Pri_White_FFFFFF,
    background_VariantIStatusDefaultBg = Pri_White_FFFFFF,
    background_VariantIStatusDefaultBorder = Pri_White_FFFFFF,
    content_Primary = Pri_Gray_36_5B5B5B,
    content_Secondary = Pri_Gray_98_F9F9F9,
    content_Positive = Green_F2FFF6,
    content_PositiveBright = Green_2AA753,
    content_VariantCooking = Sec_Gray_85_D8D8D8,
    content_VariantDarkGreen = Signal_Green_25_1A6633,
    content_VariantINeutralText = Gray_EBEBEB,
    content_VariantIWarningText = Yellow_F5E9CE,
    content_VariantIInfoText = Blue_ECF2FF,
    content_VariantIInfoBorder = Blue_C2D1F2,
    content_VariantIFeatureBg = Gray_F1F1F1,
    content_VariantIFeatureBorder = Pri_White_FFFFFF,
    content_VariantITooltipBg = Light_Orange_FFEAB6
)

/**
 * Dark palette, with the same field set as lightHngryColors.
 */
private val darkHngryColors = HngryColors(
    background_Primary = Dark_Pri_Gray_60_989898,
    background_Secondary = Pri_Gray_36_5B5B5B,
    background_Switch = Dark_Sec_Gray_53_878787,
    background_VariantPrimary = Pri_Gray_36_5B5B5B,
    background_VariantBright = Pri_Orange_F8B207,
    background_VariantActive = Sec_Orange_DC9C00,
    background_VariantCooking = Dark_Sec_Orange_CE9200,
    background_VariantINeutralBg = Pri_White_FFFFFF,
    background_VariantIStatusDefaultBg = Color.Black,
    background_VariantIStatusDefaultBorder = Dark_Sec_Gray_16_292929,
    content_Primary = Pri_Gray_36_5B5B5B,
    content_Secondary = Dark_Pri_Black_000000,
    content_Positive = Green_C2FFD5,
    content_PositiveBright = Green_2AA753,
    content_VariantCooking = Dark_Pri_Gray_60_989898,
    content_VariantDarkGreen = Signal_Green_25_1A6633,
    content_VariantINeutralText = Dark_Sec_Gray_16_292929,
    content_VariantIWarningText = Dark_Yellow_CEE9F5,
    content_VariantIInfoText = Dark_Blue_2A3F6C,
    content_VariantIInfoBorder = Dark_Blue_082460,
    content_VariantIFeatureBg = Dark_Gray_2B2B2B,
    content_VariantIFeatureBorder = Dark_Pri_Gray_08_151515,
    content_VariantITooltipBg = Dark_Orange_634100,
)

/**
 * The regular and italic files take the default Normal weight. A requested weight or style that is
 * not listed falls back to the closest listed font.
 */
val latoFontFamily = FontFamily(
    Font(R.font.lato_regular),
    Font(R.font.lato_black, weight = FontWeight.Black),
    Font(R.font.lato_bold, weight = FontWeight.Bold),
    Font(R.font.lato_light, weight = FontWeight.Light),
    Font(R.font.lato_italic, style = FontStyle.Italic),
)

/**
 * Only one file, so every weight and style is drawn from the regular script face.
 */
val reklameFontFamily = FontFamily(
    Font(R.font.reklame_script_regular)
)

/**
 * Styles not set here (h1, body2, caption, overline) keep the Material defaults, so they do not
 * use LatoFontFamily.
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
 * The default is all Color.Unspecified, so reading LocalHngryColors outside HngryTheme gives
 * unspecified colours instead of failing. Because the local is static, providing a different
 * palette recomposes the whole subtree rather than only the readers.
 */
val LocalHngryColors = staticCompositionLocalOf<HngryColors> {
    HngryColors(
        background_Primary = Color.Unspecified,
        background_Secondary = Color.Unspecified,
        background_Switch = Color.Unspecified,
        background_VariantPrimary = Color.Unspecified,
        background_VariantBright = Color.Unspecified,
        background_VariantActive = Color.Unspecified,
        background_VariantCooking = Color.Unspecified,
        background_VariantINeutralBg = Color.Unspecified,
        background_VariantIStatusDefaultBg = Color.Unspecified,
        background_VariantIStatusDefaultBorder = Color.Unspecified,
        content_Primary = Color.Unspecified,
        content_Secondary = Color.Unspecified,
        content_VariantINeutralText = Color.Unspecified,
        content_VariantIWarningText = Color.Unspecified,
        content_VariantIInfoText = Color.Unspecified,
        content_VariantIInfoBorder = Color.Unspecified,
        content_Positive = Color.Unspecified,
        content_PositiveBright = Color.Unspecified,
        content_VariantCooking = Color.Unspecified,
        content_VariantDarkGreen = Color.Unspecified,
        content_VariantIFeatureBg = Color.Unspecified,
        content_VariantIFeatureBorder = Color.Unspecified,
        content_VariantITooltipBg = Color.Unspecified
    )
}

@Composable
fun HngryTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit,
) {
    // darkTheme follows the system setting unless the caller passes it. That one flag picks both
    // palettes wholesale, so the two palettes must set every HngryColors field.
    val hngryColors =
        if (darkTheme) darkHngryColors else lightHngryColors
    // Only the colours are taken from the Android view theme found through the current Context.
    // The destructuring takes the first component, and `!!` throws if that theme yields no
    // colours.
    val (materialTheme) = MdcTheme.createMdcTheme(LocalContext.current, LocalLayoutDirection.current)
    CompositionLocalProvider(LocalHngryColors provides (hngryColors)) {
        // Typography comes from HngryTypography, not from the view theme. Shapes keep the Material
        // defaults.
        MaterialTheme(colors = materialTheme!!, HngryTypography, content = content)
    }
}
