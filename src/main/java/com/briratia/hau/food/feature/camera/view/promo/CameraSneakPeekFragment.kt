/*
 * Shows a full-screen Compose promo in which an orange band, rotated by -35 degrees, slides down
 * off the screen and back over a darkened drawable on a loop. A button at the bottom calls the
 * view model's dismiss. onCreateView hides the host's chrome, gives the router the nav controller
 * and hosts the screen in a ComposeView. onViewCreated then records the system bar height in
 * systemBarsHeightPx, and the screen reads that value whenever it composes.
 */
package com.briratia.hau.food.feature.camera.view.promo

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.application.ui.theme.Pri_Orange_F8B207
import com.briratia.hau.food.application.ui.theme.latoFontFamily
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.promo.CameraSneakPeekRouter
import com.briratia.hau.food.feature.camera.business.promo.CameraSneakPeekViewModel
import com.briratia.hau.hngry.R
import kotlin.math.abs
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CameraSneakPeekFragment : BaseFragment(), KoinComponent {

    private val viewModel: CameraSneakPeekViewModel by viewModel()

    /**
     * Sum of the top and bottom system bar insets, written by the insets listener. It is a plain
     * field rather than Compose state, so a change does not recompose the screen by itself; it is
     * picked up at the next composition.
     */
    private var systemBarsHeightPx = 0

    override val title: String = "CameraSneakPeek"

    @Composable
    fun CameraSneakPeekScreen(modifier: Modifier = Modifier) {

        val context = LocalContext.current

        // The result is the pixel inset multiplied by density, despite the Dp in the name; it is
        // added to the raw screen height below.
        val systemBarsHeightDp = systemBarsHeightPx * requireContext().resources.displayMetrics.density

        val heightPx = context.resources.displayMetrics.heightPixels + systemBarsHeightDp

        // Half the screen width, converted to dp. For example, 1080 px at density 2.625 gives 540
        // / 2.625 ≈ 205.7 dp. It is used as the title's top padding and the button's bottom
        // padding.
        val padding = context.resources.displayMetrics.widthPixels / 2f / context.resources.displayMetrics.density

        // Starts true, so the band first sits at offset 0 over the screen.
        var isCovered by remember { mutableStateOf(true) }

        val transition = updateTransition(
            targetState = isCovered,
            label = "transition"
        )

        // The band's vertical offset: 0 while covered and heightPx while uncovered, which pushes
        // it past the bottom edge. The spec reads isCovered after the toggle, so covering eases in
        // and uncovering eases out, each over 300 ms.
        val height by transition.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = 300,
                    easing = when {
                        isCovered -> EaseIn
                        else -> EaseOut
                    }
                )
            },
            label = "height",
        ) { if (it) ZERO_F else heightPx }

        // Only used while covered. When covering, it rises from 0.3 back to 1 over 600 ms, so the
        // band fades in as it slides up.
        val alpha by transition.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = LOG_DURATION_MS,
                    easing = EaseOut
                )
            },
            label = "alpha",
        ) { if (it) 1f else 0.3f }

        // Keyed on a constant, so it runs once per composition entry. Timing: 2000 ms, then
        // uncover and wait 1300 ms. Each loop then covers, waits 600 + 2000 ms, uncovers and waits
        // 1300 ms, which is 3900 ms per cycle.
        LaunchedEffect(true) {
            delay(SHORT_GAP_MS * 10)
            isCovered = !isCovered
            delay(LONG_GAP_MS)
            while (true) {
                isCovered = !isCovered
                // Matches the alpha animation's 600 ms, so the fade-in finishes before the pause
                // starts.
                delay(600L)
                delay(SHORT_GAP_MS * 10)
                isCovered = !isCovered
                delay(LONG_GAP_MS)
            }
        }

        val nSitePainter = painterResource(id = R.drawable.pre_promo_nsite)
        val colorFilter = ColorFilter.colorMatrix(
            ColorMatrix().apply {
                // Scales RGB by 0.7 and keeps alpha, which darkens the drawable without making it
                // transparent.
                setToScale(0.7f, 0.7f, 0.7f, 1f)
            }
        )

        // Modifiers draw outer first: the orange background, then the drawable, then the band, and
        // the column's children last, on top of the band.
        Column(
            modifier = modifier.fillMaxSize()
                .background(color = HngryTheme.colors.primaryOrange)
                .paint(
                    painter = nSitePainter,
                    sizeToIntrinsics = true,
                    contentScale = ContentScale.FillHeight,
                    colorFilter = colorFilter
                )
                .drawWithContent {

                    // Orange band shifted down by the animated height and rotated around its center
                    val rect = Rect(
                        offset = Offset(ZERO_F, abs(height)),
                        size = size
                    )

                    // mapRect below replaces this with the axis-aligned bounds of the rectangle
                    // rotated about its own centre. Those larger bounds are what get drawn.
                    val rectF = RectF(
                        rect.left,
                        rect.top,
                        rect.right,
                        rect.bottom
                    )

                    val matrix = Matrix()

                    matrix.setRotate(-35f, rect.center.x, rect.center.y)

                    matrix.mapRect(rectF)

                    val transform = this

                    val center = transform.center

                    val drawContext = transform.drawContext

                    val oldSize = drawContext.size

                    // Saved and restored so the rotation only affects the band, not drawContent or
                    // later drawing.
                    drawContext.canvas.save()
                    drawContext.transform.rotate(degrees = -35f, pivot = center)

                    // The fading alpha only applies while covered; an uncovering band is drawn
                    // fully opaque.
                    drawRect(
                        Pri_Orange_F8B207,
                        alpha = if (isCovered) alpha else 1f,
                        topLeft = rectF.topLeftOffset(),
                        size = rectF.sizeOf()
                    )
                    drawContext.canvas.restore()
                    drawContext.size = oldSize
                    // Drawn after the restore, so the text and button appear unrotated and above
                    // the band.
                    drawContent()
                },
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val text = stringResource(id = R.string.camera_sneak_peak_title)

            val title = MaterialTheme.typography.h1.copy(
                color = HngryTheme.colors.primaryWhite,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = latoFontFamily,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = modifier.padding(horizontal = 50.dp).padding(top = padding.dp),
                text = text, style = title
            )
            // A spacer between the title and the button, which SpaceBetween pushes to the top and
            // bottom.
            Spacer(modifier = modifier)
            OutlinedButton(
                onClick = { viewModel.dismiss() },
                modifier = modifier.heightIn(min = 50.dp).padding(bottom = padding.dp),
                shape = RoundedCornerShape(40.dp),
                border = BorderStroke(1.dp, HngryTheme.colors.primaryWhite),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = HngryTheme.colors.primaryOrange)
            ) {
                Text(text = "Not now")
            }
        }
    }

    /**
     * Converts Android's RectF to the Compose Offset and Size types that drawRect expects.
     */
    private fun RectF.topLeftOffset(): Offset = Offset(this.left, this.top)

    private fun RectF.sizeOf(): Size = Size(this.width(), this.height())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.d("onCreateView")

        // Skipped silently when there is no main activity.
        getMainActivity()?.run {
            enterFullscreen()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        // Resolved through KoinComponent's get. This is done before the screen exists, so the
        // router already holds the nav controller when dismiss is pressed.
        get<CameraSneakPeekRouter>().setNavController(controller = getNavController())

        return ComposeView(requireContext()).apply {
            setContent {
                HngryTheme {
                    CameraSneakPeekScreen()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->

            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Only the vertical sum is kept; side insets are ignored.
            systemBarsHeightPx = systemBars.top + systemBars.bottom

            // Returned unconsumed, so the insets still reach the view's children.
            insets
        }
    }

    companion object {
        private const val ZERO_F = 0f

        /**
         * SHORT_GAP_MS is used only multiplied by ten, as a 2000 ms wait.
         */
        private const val SHORT_GAP_MS = 200L
        private const val LONG_GAP_MS = 1300L

        /**
         * Used for the alpha tween, and equal to the 600 ms wait after covering.
         */
        private const val LOG_DURATION_MS = 600
    }
}
