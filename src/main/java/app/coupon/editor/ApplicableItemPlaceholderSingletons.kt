/*
 * Holds eight prebuilt composable lambdas that draw parts of an empty-item placeholder: two icon
 * images, two text labels, two icon-and-text button bodies, and two wrappers around the empty
 * product and empty shipping method placeholders. Each lambda is made once through
 * ComposableLambdas.lambdaInstance with a fixed integer key, so every caller shares one instance.
 * Every body follows the same order: test the change bits and `$composer`.skipping to decide
 * whether to skip; otherwise open a trace event while tracing is on, emit the content, and close
 * the trace event. Only the two button bodies build a dirty value, by asking the composer whether
 * their ButtonRowScope changed, and they pass its scope bits on to leadingIconSpacer.
 */
package app.coupon.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.campaigns.IdRes
import app.campaigns.StringRes
import app.compose.internal.ComposableLambdas
import app.ui.component.ButtonRowScope
import app.ui.layout.Image
import material.Icon
import material.Text
import placeholder.PlaceholderScope
import resources.ResourceResolver
import resources.painterResource

// Shared composable lambdas used by the applicable-item placeholders and their previews.
internal object ApplicableItemPlaceholderSingletons {
  /**
   * The scope is never read, so the mask 0x51 leaves out its change bits (1–3) and tests only bits
   * 0, 4 and 6. The image is skipped only when that gives 0x10 and `$composer`.skipping holds.
   */
  internal val placeholderLambda1: (PlaceholderScope, Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(
      1326097996, false, { `$this$Placeholder`: PlaceholderScope, `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0x51 == 0x10 && `$composer`.skipping) {
      // Keeps what this group emitted in the last composition instead of drawing the icon again.
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // The key matches the one given to lambdaInstance, which ties trace events to this lambda;
        // `$changed` is passed as is because no dirty value is built here.
        traceEventStart(
            1326097996, `$changed`, -1,
            "com.linecorp.renvizo.feature.coupon.component.editor.ComposableSingletons\$ApplicableItemPlaceholderKt.lambda-1.<anonymous> (ApplicableItemPlaceholder.kt:24)"
        )
      }
      Image(
          painterResource(IdRes.placeholderIcon, `$composer`, 0),
          null, null, null, null, 0f, null, `$composer`, 56, 124
      )
      // Uses the same check as the start call, so an end is emitted only while tracing is on.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }) as (PlaceholderScope, Composer, Int) -> Unit

  /**
   * This lambda has no scope. The mask 0b1011 tests bits 0, 1 and 3, and the text is skipped only
   * on 0b0010 with `$composer`.skipping true.
   */
  internal val textLambda1: (Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(
      -986240447, false, { `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0b1011 == 0b0010 && `$composer`.skipping) {
      // With `$changed` = 0b0010 the mask gives 0b0010 and the group is skipped when skipping;
      // with 0b0011 the set bit 0 gives 0b0011, so the label is composed again.
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            -986240447, `$changed`, -1,
            "com.linecorp.renvizo.feature.coupon.component.editor.ComposableSingletons\$ApplicableItemPlaceholderKt.lambda-2.<anonymous> (ApplicableItemPlaceholder.kt:30)"
        )
      }
      // The label is resolved from StringRes.placeholderText on each run rather than held by the
      // singleton.
      Text(
          ResourceResolver.resolve(StringRes.placeholderText, `$composer`, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          `$composer`, 0, 0, 131070
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }) as (Composer, Int) -> Unit

  /**
   * Unlike the lambdas above, this one reads its ButtonRowScope receiver, so it folds the scope's
   * change state into a dirty value before deciding whether to skip.
   */
  internal val textButtonLambda1: (ButtonRowScope, Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(
      2014346414, false, { `$this$TextButton`: ButtonRowScope, `$composer`: Composer, `$changed`: Int ->
    var dirty = `$changed`
    // Zero in bits 1–3 means the caller gave no change information for the scope, so the composer
    // is asked: 4 when the scope changed, 2 when it is the same.
    if (dirty and 0b1110 == 0) {
      dirty = dirty or if (`$composer`.changed(`$this$TextButton`)) 4 else 2
    }
    // Mask 0b01011011 tests bits 0, 1, 3, 4 and 6. For `$changed` = 0x10 with an unchanged scope,
    // dirty becomes 0x12 and matches, so the body is skipped; a changed scope gives 0x14, masked
    // to 0x10, and the icon and text are composed again.
    if (dirty and 0b01011011 == 0b00010010 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // Passes dirty, not `$changed`, so the trace holds the scope bits found above.
        traceEventStart(
            2014346414, dirty, -1,
            "com.linecorp.renvizo.feature.coupon.component.editor.ComposableSingletons\$ApplicableItemPlaceholderKt.lambda-3.<anonymous> (ApplicableItemPlaceholder.kt:37)"
        )
      }
      // The icon's modifier comes from withPadding20 on the scope, one of the two places this body
      // reads the scope.
      Icon(
          painterResource(IdRes.buttonIcon, `$composer`, 0),
          null,
          `$this$TextButton`.withPadding20(Modifier),
          0L,
          `$composer`, 56, 8
      )
      // Only bits 1–3 of dirty, the scope's three-bit change state, are passed on; with dirty 0x14
      // the spacer receives 4.
      `$this$TextButton`.`$composer`.call { leadingIconSpacer(`$composer`, dirty and 0b1110) }
      Text(
          ResourceResolver.resolve(StringRes.buttonText, `$composer`, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          `$composer`, 0, 0, 131070
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }) as (ButtonRowScope, Composer, Int) -> Unit

  /**
   * Same skip rule and step order as placeholderLambda1, but draws IdRes.secondaryPlaceholderIcon
   * under its own key.
   */
  internal val placeholderLambda2: (PlaceholderScope, Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(
      -1763969970, false, { `$this$Placeholder`: PlaceholderScope, `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0x51 == 0x10 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            -1763969970, `$changed`, -1,
            "com.linecorp.renvizo.feature.coupon.component.editor.ComposableSingletons\$ApplicableItemPlaceholderKt.lambda-4.<anonymous> (ApplicableItemPlaceholder.kt:57)"
        )
      }
      Image(
          painterResource(IdRes.secondaryPlaceholderIcon, `$composer`, 0),
          null, null, null, null, 0f, null, `$composer`, 56, 124
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }) as (PlaceholderScope, Composer, Int) -> Unit

  /**
   * Mirrors textLambda1 with StringRes.secondaryPlaceholderText and its own key, so the two labels
   * are traced apart.
   */
  internal val textLambda2: (Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(
      -1146748231, false, { `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0b1011 == 0b0010 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            -1146748231, `$changed`, -1,
            "com.linecorp.renvizo.feature.coupon.component.editor.ComposableSingletons\$ApplicableItemPlaceholderKt.lambda-5.<anonymous> (ApplicableItemPlaceholder.kt:63)"
        )
      }
      Text(
          ResourceResolver.resolve(StringRes.secondaryPlaceholderText, `$composer`, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          `$composer`, 0, 0, 131070
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }) as (Composer, Int) -> Unit

  /**
   * Same dirty computation and skip rule as textButtonLambda1; it shares IdRes.buttonIcon and
   * differs only in its key and its StringRes.secondaryButtonText label.
   */
  internal val textButtonLambda2: (ButtonRowScope, Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(
      770476972, false, { `$this$TextButton`: ButtonRowScope, `$composer`: Composer, `$changed`: Int ->
    var dirty = `$changed`
    if (dirty and 0b1110 == 0) {
      dirty = dirty or if (`$composer`.changed(`$this$TextButton`)) 4 else 2
    }
    if (dirty and 0b01011011 == 0b00010010 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            770476972, dirty, -1,
            "com.linecorp.renvizo.feature.coupon.component.editor.ComposableSingletons\$ApplicableItemPlaceholderKt.lambda-6.<anonymous> (ApplicableItemPlaceholder.kt:70)"
        )
      }
      Icon(
          painterResource(IdRes.buttonIcon, `$composer`, 0),
          null,
          `$this$TextButton`.withPadding20(Modifier),
          0L,
          `$composer`, 56, 8
      )
      // As in textButtonLambda1, the spacer receives only the scope bits of dirty.
      `$this$TextButton`.`$composer`.call { leadingIconSpacer(`$composer`, dirty and 0b1110) }
      Text(
          ResourceResolver.resolve(StringRes.secondaryButtonText, `$composer`, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          `$composer`, 0, 0, 131070
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }) as (ButtonRowScope, Composer, Int) -> Unit

  /**
   * Wraps emptyProductPlaceholder with a null first argument and an empty callback, giving a fixed
   * instance that needs no state from its caller.
   */
  internal val buttonLambda1: (Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(
      -2006607739, false, { `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0b1011 == 0b0010 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            -2006607739, `$changed`, -1,
            "com.linecorp.renvizo.feature.coupon.component.editor.ComposableSingletons\$ApplicableItemPlaceholderKt.lambda-7.<anonymous> (ApplicableItemPlaceholder.kt:88)"
        )
      }
      emptyProductPlaceholder(null, {}, `$composer`, 48, 1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }) as (Composer, Int) -> Unit

  /**
   * Counterpart of buttonLambda1 for emptyShippingMethodPlaceholder, with the same null argument
   * and empty callback.
   */
  internal val buttonLambda2: (Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(
      570779227, false, { `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0b1011 == 0b0010 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            570779227, `$changed`, -1,
            "com.linecorp.renvizo.feature.coupon.component.editor.ComposableSingletons\$ApplicableItemPlaceholderKt.lambda-8.<anonymous> (ApplicableItemPlaceholder.kt:97)"
        )
      }
      emptyShippingMethodPlaceholder(null, {}, `$composer`, 48, 1)
      if (isTraceInProgress()) {
        // Closes the trace event opened under key 570779227.
        traceEventEnd()
      }
    }
  }) as (Composer, Int) -> Unit
}
