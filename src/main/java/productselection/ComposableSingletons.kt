/*
 * Holds seven fixed composable lambdas as fields of one singleton object. Each is built once by
 * passing a numeric key, false and a body to l1.c_2.c, then cast back to its function type. Every
 * body takes the same path: it tests the changed bits and composer.skipping, then either emits its
 * content between a matched traceEventStart and traceEventEnd, or calls skipToGroupEnd to keep
 * what was composed before. Four take only a Composer and an Int, while the others also receive a
 * ColumnScope, LazyItemScope or BoxScope that they ignore. Content comes from StringResources,
 * DrawableResources and theme values, and lambda-5 also builds its own layout node inline.
 */
package productselection

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import component.ComponentSizes
import androidx.compose.ui.unit.sp
import resources.DrawableResources
import resources.StringResources
import s0.h2_2
import s0.o1_2
import s0.z3_2
import s2.e_2
import s2.i_2
import theme.bodyFontFamily
import theme.headingFontFamily
import theme.paletteColor26
import w2.t0_2
import androidx.compose.ui.graphics.Color

/**
 * Kotlin creates the object's fields once, on first access, so every caller reading a field gets
 * the same lambda instance instead of a new one per composition.
 */
internal object `ComposableSingletons$ProductSelectionScreen` {
  /**
   * The key passed here is the same number that the body's traceEventStart uses, which keeps the
   * group and its trace event tied together.
   */
  val `lambda-1`: (Composer, Int) -> Unit = l1.c_2.c(
    -2040200705,
    false
  ) { composer: Composer, changed: Int ->
    if((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if(isTraceInProgress()) {
        // This runs only while tracing is on, and it must be matched by the traceEventEnd below,
        // or trace sections stay open.
        traceEventStart(-2040200705, changed, -1, "com.example.shopapp.feature.myshop.product.presentation.screen.ComposableSingletons${'$'}ProductSelectionScreenKt.lambda-1.<anonymous> (ProductSelectionScreen.kt:234)")
      }
      z3_2.b(i_2.c(StringResources.iconText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Leaves the previously composed content of this group in place, which is why the work above
      // can be skipped safely.
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

  val `lambda-2`: (ColumnScope, Composer, Int) -> Unit = l1.c_2.c(
    624353475,
    false,
  ) { _: ColumnScope, composer: Composer, changed: Int ->
    if((changed and 0b1010001) != 0b0010000 || !composer.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(624353475, changed, -1, "com.example.shopapp.feature.myshop.product.presentation.screen.ComposableSingletons${'$'}ProductSelectionScreenKt.lambda-2.<anonymous> (ProductSelectionScreen.kt:278)")
      }
      z3_2.b(i_2.c(StringResources.appBarTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (ColumnScope, Composer, Int) -> Unit

  /**
   * Unlike lambda-1, this body passes a t0_2 built from paletteColor26, 16.sp, FontWeight.Medium
   * and bodyFontFamily as the style argument.
   */
  val `lambda-3`: (Composer, Int) -> Unit = l1.c_2.c(
    1002132454,
    false,
  ) { composer: Composer, changed: Int ->
    if((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(1002132454, changed, -1, "com.example.shopapp.feature.myshop.product.presentation.screen.ComposableSingletons${'$'}ProductSelectionScreenKt.lambda-3.<anonymous> (ProductSelectionScreen.kt:339)")
      }
      z3_2.b(
        i_2.c(StringResources.subtitleText, composer, 0),
        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        t0_2(
          paletteColor26,
          16.sp,
          FontWeight.Medium,
          null,
          null,
          bodyFontFamily,
          null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null,
        ),
        composer,
        0,
        0,
        65534,
      )
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

  val `lambda-4`: (Composer, Int) -> Unit = l1.c_2.c(
    -2054116221,
    false,
  ) { composer: Composer, changed: Int ->
    if((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(-2054116221, changed, -1, "com.example.shopapp.feature.myshop.product.presentation.screen.ComposableSingletons${'$'}ProductSelectionScreenKt.lambda-4.<anonymous> (ProductSelectionScreen.kt:360)")
      }
      // The content description "Sort By" and the size from k3.h_2.g(20) travel with the value
      // that e_2.c returns for DrawableResources.sortIcon.
      o1_2.a(
        e_2.c(DrawableResources.sortIcon, composer, 0),
        "Sort By",
        j0_2.t(Modifier, k3.h_2.g(20)),
        paletteColor26,
        composer,
        0x1b8,
        0,
      )
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

  val `lambda-5`: (LazyItemScope, Composer, Int) -> Unit = l1.c_2.c(
    381997561,
    false,
  ) { _: LazyItemScope, composer: Composer, changed: Int ->
    if((changed and 0b1010001) != 0b0010000 || !composer.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(381997561, changed, -1, "com.example.shopapp.feature.myshop.product.presentation.screen.ComposableSingletons${'$'}ProductSelectionScreenKt.lambda-5.<anonymous> (ProductSelectionScreen.kt:594)")
      }
      // Inlined box layout node holding the padded element
      val modifier = j0_2.h(Modifier, 0.0f, 1, null)
      val measurePolicy = androidx.compose.foundation.layout.h_2.h(Alignment.Center, false)
      val compositeKeyHash = androidx.compose.runtime.j_2.a(composer, 0)
      val localMap = composer.currentCompositionLocalMap
      val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
      val nodeCompanion = p2.g_2.m0
      val nodeFactory = nodeCompanion.a()
      if(composer.applier !is Applier<*>) {
        androidx.compose.runtime.j_2.c()
      }
      // A node is created only on first insertion; on recomposition useNode reuses the existing
      // one, so its state is kept.
      composer.startReusableNode()
      if(composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val nodeComposer = c4_2.a(composer)
      c4_2.c(nodeComposer, measurePolicy, nodeCompanion.e())
      c4_2.c(nodeComposer, localMap, nodeCompanion.g())
      val setCompositeKeyHash = nodeCompanion.b()
      // The key hash is stored as a remembered value and applied only on insertion or when it
      // differs. With an unchanged hash, recomposition skips the apply call.
      if(nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
        nodeComposer.updateRememberedValue(compositeKeyHash)
        nodeComposer.apply(compositeKeyHash, setCompositeKeyHash)
      }
      c4_2.c(nodeComposer, materializedModifier, nodeCompanion.f())
      val boxScope = androidx.compose.foundation.layout.j_2.a
      // Because this call sits between startReusableNode and endNode, it composes as a child of
      // the node built above.
      h2_2.a(d0_2.i(Modifier, k3.h_2.g(16)), 0L, 0.0f, 0L, 0, composer, 6, 30)
      // This closes the node opened by startReusableNode, and it must pair with it or the
      // composer's node stack goes out of step.
      composer.endNode()
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (LazyItemScope, Composer, Int) -> Unit

  val `lambda-6`: (BoxScope, Composer, Int) -> Unit = l1.c_2.c(
    -490044113,
    false,
  ) { _: BoxScope, composer: Composer, changed: Int ->
    if((changed and 0b1010001) != 0b0010000 || !composer.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(-490044113, changed, -1, "com.example.shopapp.feature.myshop.product.presentation.screen.ComposableSingletons${'$'}ProductSelectionScreenKt.lambda-6.<anonymous> (ProductSelectionScreen.kt:613)")
      }
      // The modifier size comes from ComponentSizes.fieldMinHeight, so changing that shared value
      // resizes this image too.
      v.c0_2.a(
        e_2.c(DrawableResources.emptyIcon, composer, 0),
        "Empty",
        j0_2.t(Modifier, ComponentSizes.fieldMinHeight),
        null,
        null,
        0.0f,
        null,
        composer,
        0x38,
        0b0001111000,
      )
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (BoxScope, Composer, Int) -> Unit

  val `lambda-7`: (Composer, Int) -> Unit = l1.c_2.c(
    -831682470,
    false,
  ) { composer: Composer, changed: Int ->
    if((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(-831682470, changed, -1, "com.example.shopapp.feature.myshop.product.presentation.screen.ComposableSingletons${'$'}ProductSelectionScreenKt.lambda-7.<anonymous> (ProductSelectionScreen.kt:620)")
      }
      // The alignment value is read once here and passed to the text call below.
      val textAlign = TextAlign.Center
      // The modifier from d0_2.k gets k3.h_2.g(48), and the style sets a 24.sp value next to 16.sp
      // with headingFontFamily and FontWeight.Normal.
      z3_2.b(
        i_2.c(StringResources.headerText, composer, 0),
        d0_2.k(Modifier, k3.h_2.g(48), 0.0f, 2, null),
        0L, 0L, null, null, null, 0L, null,
        textAlign,
        0L, 0, false, 0, 0, null,
        t0_2(
          Color(4286415761L),
          16.sp,
          FontWeight.Normal,
          null,
          null,
          headingFontFamily,
          null, 0L, null, null, null, 0L, null, null, null, 0, 0,
          24.sp,
          null, null, null, 0, 0, null, 16646104, null,
        ),
        composer,
        0x30,
        0,
        65020,
      )
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit
}
