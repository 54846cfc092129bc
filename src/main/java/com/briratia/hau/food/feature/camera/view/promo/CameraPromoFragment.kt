/*
 * Runs a full-screen promo in three steps: a Lottie animation with timed captions, then a video,
 * then an animated promo page with two buttons. The view model's screenViewState is collected into
 * a local state, and each step moves to the next itself: the animation's end sets VIDEO, and the
 * video's end sets CAMERA_INTRODUCTION. The exoPlayer field is shared by VideoView, the player
 * listener and setupMedia, so VideoView must assign it before its effect calls setupMedia.
 * onCreateView enters fullscreen and hides navigation, and only the "okay" button on the last page
 * calls exitFullscreen.
 */
package com.briratia.hau.food.feature.camera.view.promo

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.application.ui.theme.Pri_Orange_F8B207
import com.briratia.hau.food.application.ui.theme.latoFontFamily
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.openPageAsCustomTab
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.promo.CameraPromoRouter
import com.briratia.hau.food.feature.camera.business.promo.CameraPromoViewModel
import com.briratia.hau.hngry.R
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Hosts the promo screens in a ComposeView and gets the cache factory and router from Koin, which
 * is why it implements KoinComponent.
 */
class CameraPromoFragment : BaseFragment(), KoinComponent {

    /**
     * Factory for cached data sources used to load the promo video.
     */
    private val cacheFactory: CacheDataSource.Factory by inject(named("download-cache"))

    /**
     * The instance for the promo View Model.
     */
    private val viewModel: CameraPromoViewModel by viewModel()

    /**
     * Assigned during VideoView's composition and read by the player listener and setupMedia, so
     * it is null until the video step first composes.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Chooses which step to show from viewState; while that is still null, nothing inside the Box
     * is visible.
     */
    @Composable
    fun CameraPromoScreen(modifier: Modifier = Modifier) {
        val viewState = remember { mutableStateOf<CameraPromoViewState?>(null) }

        // Keyed on a constant, so collection starts once when the screen enters composition and is
        // cancelled only when it leaves.
        LaunchedEffect(true) {
            viewModel.screenViewState.collect { state ->
                viewState.value = state
            }
        }

        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            // VideoView is declared before the animation, so the Box draws it underneath; when the
            // state becomes VIDEO, the animation slides away to the left and uncovers the playing
            // video.
            if (CameraPromoViewState.VIDEO == viewState.value) {
                VideoView(
                    modifier = modifier,
                    onVideoEnd = {
                        viewState.value = CameraPromoViewState.CAMERA_INTRODUCTION
                    })
            }

            // The exit moves the content left by its own full width (targetOffsetX = -width),
            // starting 300 ms after the state changes and taking 1000 ms.
            AnimatedVisibility(
                visible = CameraPromoViewState.LOTTIE_ANIMATION == viewState.value,
                modifier = modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = slideOutHorizontally(
                    animationSpec = tween(
                        durationMillis = 1000, delayMillis = 300
                    ),
                    targetOffsetX = { -it }),
                content = {
                    AnimationView(modifier = modifier, onAnimationEnd = {
                        viewState.value = CameraPromoViewState.VIDEO
                    })
                })
            // Fades the promo page in over 1000 ms; no exit is given because no code moves the
            // state on from CAMERA_INTRODUCTION.
            AnimatedVisibility(
                visible = CameraPromoViewState.CAMERA_INTRODUCTION == viewState.value,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 1000,
                    )
                ),
                content = {
                    PromoView(modifier = modifier)
                },
            )

        }
    }


    /**
     * Builds a player, shows it in a StyledPlayerView without controls and loads the stream, and
     * calls onVideoEnd when playback ends.
     */
    @Composable
    private fun VideoView(modifier: Modifier = Modifier, onVideoEnd: () -> Unit) {
        val context = LocalContext.current
        // 1f / (16f / 9f) is 0.5625, a 16:9 frame; for example, 1080 px wide at density 2.625
        // gives 1080 * 0.5625 / 2.625 = 231 dp.
        val height = calculateHeightBasedOnAspectRatio(context, 1f / (16f / 9f))

        // remember keeps one player per time this composable enters composition, and writing it to
        // the field lets getPlayerListener and setupMedia reach it.
        exoPlayer = remember {
            ExoPlayer.Builder(context)
                .build().apply {
                    repeatMode = Player.REPEAT_MODE_OFF
                    addListener(getPlayerListener(onVideoEnd))
                }
        }


        Box(
            modifier = modifier
                .fillMaxSize()
                .background(HngryTheme.colors.blackWhite)
                .testTag("PromoVideoView"),
            contentAlignment = Alignment.Center,
        ) {

            // The factory runs once when the view is created, so the player must already be in
            // exoPlayer when this line executes.
            AndroidView(factory = {
                StyledPlayerView(it).apply {
                    player = exoPlayer
                    useController = false
                }
            }, modifier = modifier
                .fillMaxWidth()
                .height(height.dp))

        }

        val url = "https://player.vimeo.com/external/737864611.m3u8?s=VIMEO_SIGNATURE_PLACEHOLDER"

        // Keyed on Unit, so the media is set up once on entry, and the player is released when
        // VideoView leaves composition, which happens when the state moves past VIDEO.
        DisposableEffect(Unit) {
            // Captures the current instance so that onDispose releases the player this effect set
            // up, whatever the field holds by then.
            val player = exoPlayer
            setupMedia(Uri.parse(url))
            onDispose {
                player?.release()
            }
        }
    }

    /**
     * Plays the Lottie card animation once, swaps captions by playback progress, and reports the
     * end through onAnimationEnd.
     */
    @Composable
    private fun AnimationView(modifier: Modifier = Modifier, onAnimationEnd: () -> Unit) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_camera_promo_update_card_products))
        // Progress runs from 0f to 1f; with isPlaying true and no iteration count given, the
        // animation plays once.
        val progressState = animateLottieCompositionAsState(composition.value, isPlaying = true)
        val text = remember { mutableStateOf("") }

        val context = LocalContext.current
        // At 1080 px and density 2.625 this gives 1080 * 0.77 / 2.625 = 316 dp.
        val height = calculateHeightBasedOnAspectRatio(context, 0.77f)

        // Progress bands: above 0.13 and below 0.6 shows the first caption, above 0.6 and below
        // 0.65 clears it, and above 0.65 shows the second; at 0.13 or below, or exactly 0.6 or
        // 0.65, the remembered text keeps its last value.
        if (progressState.progress == 1f) {
            onAnimationEnd()
        } else if (progressState.progress > .13f
            && progressState.progress < .6f
        ) {
            text.value = stringResource(id = R.string.camera_promo_animation_text_0)
        } else if (progressState.progress > .6f
            && progressState.progress < .65f
        ) {
            text.value = ""
        } else if (progressState.progress > .65f) {
            text.value = stringResource(id = R.string.camera_promo_animation_text_1)
        }

        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Pri_Orange_F8B207),
            contentAlignment = Alignment.Center
        ) {

            LottieAnimation(
                composition = composition.value,
                modifier = modifier
                    .fillMaxWidth()
                    .height(height.dp),
            )

            // The text is raised by a third of the animation height, using integer division; 316
            // dp gives an offset of -105 dp.
            Text(
                text = text.value,
                modifier = modifier
                    .padding(horizontal = 40.dp)
                    .offset(y = -(height / 3).dp),
                textAlign = TextAlign.Center,
                color = HngryTheme.colors.primaryWhite,
                maxLines = 2,
                style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Bold, fontFamily = latoFontFamily
                ),
            )
        }
    }

    /**
     * Plays a timed entrance for the promo page: the title, logo, body text and buttons fade in,
     * and a framed image scales, slides right and swings into place, all driven by one transition.
     */
    @Composable
    private fun PromoView(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        // Worked example at 1080 px and density 2.625: halfScreenWidth is 540 and width is 270 px,
        // and the image height is 540 * 0.9 / 2.625 * 1.41 = 261 dp.
        val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
        val halfScreenWidth = screenWidth / 2
        val width = halfScreenWidth / 2
        // image height derived from half the screen width
        val height = (halfScreenWidth * 0.9f / context.resources.displayMetrics.density * 1.41f).toInt()

        val triggered = remember { mutableStateOf(false) }
        // Every value below animates on this one boolean, each with its own duration and delay, so
        // flipping triggered once starts the whole sequence.
        val transitionState = updateTransition(triggered.value, label = "")
        val rotation by transitionState.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = 100,
                    easing = LinearOutSlowInEasing,
                    delayMillis = 20
                )
            }, label = "Rotation"
        ) {
            // Swings the framed image from -8 to 8 degrees over 100 ms, after a 20 ms delay.
            if (it) 8f else -8f
        }


        val scale by transitionState.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = CameraPromoScaleAnimationDuration,
                    easing = LinearOutSlowInEasing,
                    delayMillis = CameraPromoScaleAnimationDelay
                )
            }, label = "Scale"
        ) {
            if (it) 1f else 0f
        }

        val fridgeAlpha by transitionState.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = CameraPromoFridgeAlphaAnimationDuration,
                    easing = FastOutSlowInEasing,
                    delayMillis = CameraPromoFridgeAlphaAnimationDelay
                )
            }, label = "FridgeAlpha"
        ) { state -> if (state) 1f else 0f }

        val offset by transitionState.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = CameraPromoFridgeOffsetAnimationDuration,
                    easing = LinearOutSlowInEasing,
                    delayMillis = CameraPromoFridgeOffsetAnimationDelay
                )
            }, label = "Offset"
        ) {
            // width is in pixels, and it is divided by density where it is applied; 270 px at
            // density 2.625 gives an offset of 102 dp.
            if (it) width else 0f
        }

        val alpha by transitionState.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = CameraPromoAlphaAnimationDuration,
                    easing = FastOutSlowInEasing,
                    delayMillis = CameraPromoAlphaAnimationDelay
                )
            }, label = "Alpha"
        ) {
            if (it) 1f else 0f
        }

        // Flips triggered after the first composition, so every animated value starts at its false
        // target (hidden, unscaled, unshifted) and then animates to its true target.
        LaunchedEffect(true) {
            triggered.value = true
        }

        // A tween reaches its target exactly only when it finishes, so alpha equals 1f once the
        // fade-in is complete; the check runs on every composition from then on.
        if (abs(alpha) == 1f) {
            viewModel.logAllAnimationsShown()
        }

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = HngryTheme.colors.blackWhite)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            PromoViewTitle(alpha)

            PromoViewLogo(modifier, alpha)

            Spacer(modifier = modifier.height(40.dp))

            // In this Box the second Image is drawn over the first, so the framed, shadowed image
            // moves across the faded-in background image.
            Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart,) {
                Image(
                    modifier = modifier
                        .graphicsLayer(alpha = alpha)
                        .height(height.dp)
                        .align(Alignment.CenterStart)
                        .padding(40.dp),
                    painter = painterResource(id = R.drawable.camera_promo),
                    contentDescription = "",
                )
                Image(
                    modifier = modifier
                        .height(height.dp)
                        .scale(scale)
                        .offset(x = (offset / context.resources.displayMetrics.density).toInt().dp)
                        .rotate(rotation)
                        .padding(40.dp)
                        .align(Alignment.Center)
                        .border(width = 5.dp, color = HngryTheme.colors.primaryWhite)
                        .shadow(elevation = 4.dp)
                        .graphicsLayer(alpha = fridgeAlpha),
                    painter = painterResource(id = R.drawable.pre_promo_nsite),
                    contentDescription = "",
                )
            }

            Spacer(modifier = modifier.height(20.dp))

            PromoViewBody(modifier, alpha)

            // Records the choice in the view model first, then opens the page in a custom tab.
            PromoViewButton(
                modifier = Modifier.padding(top = 20.dp),
                alpha = alpha,
                filled = true,
                textRes = R.string.camera_promo_button_learn_more,
                onClick = {
                    viewModel.learnMore()
                    showLearnMoreWebsite()
                },
            )
            // The only place this screen undoes the enterFullscreen call from onCreateView.
            PromoViewButton(
                modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                alpha = alpha,
                filled = false,
                textRes = R.string.camera_promo_button_okay,
                onClick = {
                    viewModel.gotIt()
                    mainActivity?.exitFullscreen()
                },
            )
        }
    }

    @Composable
    private fun PromoViewTitle(alpha: Float) {
        Text(
            modifier = Modifier
                .padding(top = 40.dp, bottom = 20.dp)
                .padding(horizontal = 20.dp)
                .graphicsLayer(alpha = alpha),
            text = stringResource(id = R.string.camera_promo_title),
            style = MaterialTheme.typography.h3,
            color = HngryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    private fun PromoViewLogo(modifier: Modifier, alpha: Float) {
        Image(
            modifier = modifier
                .graphicsLayer(alpha = alpha)
                .fillMaxWidth()
                .height(40.dp),
            painter = painterResource(id = R.drawable.hngrynsite_header_logo_light),
            contentDescription = "",
        )
    }

    @Composable
    private fun PromoViewBody(modifier: Modifier, alpha: Float) {
        Text(
            modifier = modifier
                .graphicsLayer(alpha = alpha)
                .padding(horizontal = 40.dp, vertical = 20.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.camera_promo_body),
            color = HngryTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(fontFamily = latoFontFamily),
        )
    }

    /**
     * Draws a rounded outlined button that fades with alpha; filled selects the orange-on-white or
     * white-on-orange colour scheme.
     */
    @Composable
    private fun PromoViewButton(
        modifier: Modifier,
        alpha: Float,
        filled: Boolean,
        textRes: Int,
        onClick: () -> Unit
    ) {
        val colors: ButtonColors
        val textColor: Color
        val borderColor: BorderStroke

        // Both schemes use the same 1 dp orange border, so only the background and text colours
        // change.
        if (filled) {
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = HngryTheme.colors.primaryOrange
            )

            textColor = HngryTheme.colors.primaryWhite
            borderColor = BorderStroke(width = 1.dp, color = Pri_Orange_F8B207)

        } else {
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = HngryTheme.colors.blackWhite
            )

            textColor = HngryTheme.colors.primaryOrange
            borderColor = BorderStroke(width = 1.dp, color = Pri_Orange_F8B207)
        }

        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .graphicsLayer(alpha = alpha)
                .heightIn(min = 50.dp)
                .padding(horizontal = 40.dp)
                .fillMaxWidth()
                .background(HngryTheme.colors.blackWhite),
            shape = RoundedCornerShape(40.dp),
            border = borderColor,
            colors = colors,
            content = {
                Text(
                    text = stringResource(id = textRes),
                    textAlign = TextAlign.Center,
                    color = textColor,
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold, fontFamily = latoFontFamily
                    ),
                )
            })
    }

    /**
     * Converts a fraction of the screen width from pixels to whole dp, rounding down, for use with
     * .dp; for example, a ratio of 0.5 at 1080 px and density 3 gives 180.
     */
    private fun calculateHeightBasedOnAspectRatio(context: Context, ratio: Float) = (context.resources.displayMetrics.widthPixels * ratio / context.resources.displayMetrics.density).toInt()

    /**
     * Starts playback once the player is ready and reports the end, so prepare alone is enough to
     * begin the video.
     */
    private fun getPlayerListener(onVideoPlayEnd: () -> Unit): Player.Listener {
        return object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Each time the state changes to READY, play is called, and ENDED triggers
                // onVideoPlayEnd, which moves the screen on to the promo page.
                if (Player.STATE_READY == playbackState) {
                    exoPlayer?.play()
                } else if (Player.STATE_ENDED == playbackState) {
                    onVideoPlayEnd()
                }
            }
        }
    }

    /**
     * Sets the media source for the given uri and prepares the player.
     *
     * @param uri the uri of the video to play
     */
    private fun setupMedia(uri: Uri) {

        // Passing cacheFactory makes the media source read through the injected download cache
        // instead of a plain data source.
        val defaultMediaSourceFactory = DefaultMediaSourceFactory(requireContext()).setDataSourceFactory(cacheFactory)
        // The true argument resets the position to the start, and prepare must follow for the
        // player to reach STATE_READY.
        exoPlayer?.setMediaSource(defaultMediaSourceFactory.createMediaSource(MediaItem.fromUri(uri)), true)
        exoPlayer?.prepare()
    }


    /**
     * Opens the "learn more" website.
     */
    private fun showLearnMoreWebsite() {
        openPageAsCustomTab("https://www.foodapp.example")
    }

    /**
     * Hides the host activity's chrome before building the view, and gives the router this
     * fragment's navController.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        mainActivity?.apply {
            enterFullscreen()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        get<CameraPromoRouter>().setNavController(navController)

        return ComposeView(requireContext()).apply {
            setContent {
                HngryTheme {
                    CameraPromoScreen()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after the view exists, so the screen's collector is started by the time show
        // runs.
        viewModel.show()
    }

    override val title: String = "CameraPromo"

    companion object
}
