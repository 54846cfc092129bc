/*
 * Defines the app's fixed palette as Compose Color constants, each built from a 32-bit ARGB
 * literal whose top byte is alpha and whose other three bytes are red, green and blue.
 */
package com.briratia.hau.food.application.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The leading FF alpha byte makes this colour fully opaque, as it does for each colour here except
 * the one with 0x33.
 */
val Pri_Orange_F8B207 = Color(0xFFF8B207)
val Sec_Orange_DC9C00 = Color(0xFFDC9C00)
val Pri_Gray_36_5B5B5B = Color(0xFF5B5B5B)
val Sec_Gray_58_949494 = Color(0xFF949494)
val Sec_Gray_85_D8D8D8 = Color(0xFFD8D8D8)
val Pri_White_FFFFFF = Color(0xFFFFFFFF)
val Dark_Pri_Gray_08_151515 = Color(0xFF151515)
val Dark_Pri_Gray_60_989898 = Color(0xFF989898)
val Dark_Sec_Gray_53_878787 = Color(0xFF878787)
val Dark_Sec_Gray_16_292929 = Color(0xFF292929)
val Dark_Sec_Orange_CE9200 = Color(0xFFCE9200)
val Dark_Pri_Black_000000 = Color(0xFF000000)
/**
 * The alpha byte 0x33 is 51 of 255, so this black draws at about 20% opacity over whatever lies
 * beneath.
 */
val Black_33_000000 = Color(0x33000000)
val Pri_Gray_98_F9F9F9 = Color(0xFFF9F9F9)
val Gray_EBEBEB = Color(0xFFEBEBEB)
val Green_F2FFF6 = Color(0xFFF2FFF6)
val Green_C2FFD5 = Color(0xFFC2FFD5)
val Green_2AA753 = Color(0xFF2AA753)
val Yellow_F5E9CE = Color(0xFFF5E9CE)
val Dark_Yellow_CEE9F5 = Color(0xFF5C4000)
val Blue_C2D1F2 = Color(0xFFC2D1F2)
val Dark_Blue_082460 = Color(0xFF082460)
val Blue_ECF2FF = Color(0xFFECF2FF)
val Dark_Blue_2A3F6C = Color(0xFF2A3F6C)
val Gray_F1F1F1 = Color(0xFFF1F1F1)
val Dark_Gray_2B2B2B = Color(0xFF2B2B2B)
val Light_Orange_FFEAB6 = Color(0xFFFFEAB6)
val Dark_Orange_634100 = Color(0xFF634100)
val Signal_Green_25_1A6633 = Color(0xFF1A6633)
