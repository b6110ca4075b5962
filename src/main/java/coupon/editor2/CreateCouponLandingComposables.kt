/*
 * Holds five composable lambdas for the coupon landing screen: a title for an app bar slot, a
 * label text, a label wrapped in the theme's label style, an icon, and a placeholder for an image
 * that is still loading. Each instance is built once when the object initializes and is then
 * reused. Every lambda follows the same path. It checks its change flags against the composer's
 * skipping state, starts a trace event if tracing is active, emits its content and ends the trace.
 * Otherwise it skips to the end of its group. lambda-3 reads lambda-2 when it is invoked, so the
 * two stay linked.
 */
package coupon.editor2

import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.campaigns.IdRes
import app.campaigns.StringRes
import app.compose.internal.ComposableLambdas
import app.image.ImagePainter
import app.image.SubcomposeImageScope
import app.layout.AppBarScope
import app.material.AppTheme
import app.material.IconComponents
import app.material.TextComponents
import app.resources.PainterResources
import app.resources.ResourceResolver
import app.shape.Shapes
import app.unit.Dimensions

// Composable lambda singletons used by the coupon landing screen.
object CreateCouponLandingComposables {
  /**
   * App bar slot content that shows the landing title string. The AppBarScope receiver is never
   * read in the body. The numeric key given to composableLambdaInstance is passed again to
   * traceEventStart, so the trace entry matches this lambda.
   */
  val `lambda-1`: Function3<AppBarScope, Composer, Int, Unit> =
      ComposableLambdas.composableLambdaInstance(
          -372276330,
          false,
      ) { appBarScope: AppBarScope, composer: Composer, changed: Int ->
        if (((changed and 81) != 16 || !composer.skipping) == true) {
          // Tracing calls happen only while a trace is being recorded, so a normal render costs
          // just this check.
          if (isTraceInProgress()) {
            traceEventStart(
                -372276330,
                changed,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.ComposableSingletons\$CreateCouponLandingScreenKt.lambda-1.<anonymous> (CreateCouponLandingScreen.kt:86)",
            )
          }
          // The title is resolved through the composer, so the string lookup is part of
          // composition. The other positional arguments are fixed null, zero or false values.
          TextComponents.text(
              ResourceResolver.resolve(StringRes.landingTitle, composer, 0),
              null,
              0L,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              0,
              0,
              131070
          )
          // This uses the same guard as the start call, so an end event is written only when a
          // start event was written.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // Nothing changed and skipping is allowed, so the content emitted last time stays in
          // place and no trace events are written.
          composer.skipToGroupEnd()
        }
      }

  /**
   * Label text with no receiver. For that reason its change check uses a different mask from
   * lambda-1's.
   */
  val `lambda-2`: Function2<Composer, Int, Unit> =
      ComposableLambdas.composableLambdaInstance(
          122131335,
          false,
      ) { composer: Composer, changed: Int ->
        if (((changed and 11) != 2 || !composer.skipping) == true) {
          if (isTraceInProgress()) {
            traceEventStart(
                122131335,
                changed,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.ComposableSingletons\$CreateCouponLandingScreenKt.lambda-2.<anonymous> (CreateCouponLandingScreen.kt:113)",
            )
          }
          // This is the same text call as lambda-1, with only the resolved string resource
          // changed.
          TextComponents.text(
              ResourceResolver.resolve(StringRes.landingLabel, composer, 0),
              null,
              0L,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              0,
              0,
              131070
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }

  val `lambda-3`: Function2<Composer, Int, Unit> =
      ComposableLambdas.composableLambdaInstance(
          1430699480,
          false,
      ) { composer: Composer, changed: Int ->
        if (((changed and 11) != 2 || !composer.skipping) == true) {
          if (isTraceInProgress()) {
            traceEventStart(
                1430699480,
                changed,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.ComposableSingletons\$CreateCouponLandingScreenKt.lambda-3.<anonymous> (CreateCouponLandingScreen.kt:112)",
            )
          }
          // Sets the theme's label typography as the current text style and renders lambda-2
          // inside it. The label text therefore takes its style from the theme instead of from a
          // style argument.
          TextComponents.provideTextStyle(
              AppTheme.INSTANCE.typography(composer, AppTheme.stability).labelStyle(),
              `lambda-2`,
              composer,
              48
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }

  val `lambda-4`: Function2<Composer, Int, Unit> =
      ComposableLambdas.composableLambdaInstance(
          -1491886453,
          false,
      ) { composer: Composer, changed: Int ->
        if (((changed and 11) != 2 || !composer.skipping) == true) {
          if (isTraceInProgress()) {
            traceEventStart(
                -1491886453,
                changed,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.ComposableSingletons\$CreateCouponLandingScreenKt.lambda-4.<anonymous> (CreateCouponLandingScreen.kt:174)",
            )
          }
          // Draws the landingImage painter with a null content description. The modifier comes
          // from j0_2.f applied to the bare Modifier.
          IconComponents.icon(
              PainterResources.painterResource(IdRes.landingImage, composer, 0),
              null,
              j0_2.f(Modifier, 0.0f, 1, null),
              0L,
              composer,
              440,
              8
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }

  /**
   * Content shown while an image is loading. The scope and Loading state are not read, so every
   * loading pass draws the same fixed placeholder.
   */
  val `lambda-5`: Function4<SubcomposeImageScope, ImagePainter.ImageState.Loading, Composer, Int, Unit> =
      ComposableLambdas.composableLambdaInstance(
          -2050991651,
          false,
      ) { imageScope: SubcomposeImageScope, state: ImagePainter.ImageState.Loading, composer: Composer, changed: Int ->
        if (((changed and 641) != 128 || !composer.skipping) == true) {
          if (isTraceInProgress()) {
            traceEventStart(
                -2050991651,
                changed,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.ComposableSingletons\$CreateCouponLandingScreenKt.lambda-5.<anonymous> (CreateCouponLandingScreen.kt:203)",
            )
          }
          // The modifier is built inside out: j0_2.i with 120 dp, then j0_2.h, then clipping to a
          // shape with 8 dp rounded corners. The result goes with the composer to h_2.a.
          h_2.a(
              app.ui.clippedKt.clipped(
                  j0_2.h(
                      j0_2.i(
                          Modifier,
                          Dimensions.dp(120)
                      ),
                      0.0f,
                      1,
                      null
                  ),
                  true,
                  0L,
                  0L,
                  Shapes.roundedCorner(Dimensions.dp(8)),
                  6,
                  null
              ),
              composer,
              0
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // When the body is skipped, the earlier placeholder output is reused unchanged.
          composer.skipToGroupEnd()
        }
      }
}
