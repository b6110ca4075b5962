/*
 * Holds seven prebuilt composable lambdas for the chat options sheet. Each is created once through
 * ComposableLambdas.composableLambdaInstance with its own fixed integer key and false as the
 * second argument. Three lambdas render a Text from a string resource and four render an Icon from
 * a painter resource; they form label and icon pairs for the first, second and third options, plus
 * a fourth icon with no matching label in this object. Every lambda takes the same path: check the
 * changed mask and composer.skipping, optionally open a trace section, emit one element, close the
 * trace, or else jump to the group end.
 */
package app.chat.errorsheet

import androidx.compose.runtime.Composer
import app.compose.internal.ComposableLambdas
import app.resources2.AccountStrings
import app.resources2.StyleIds
import s0.Icon
import s0.Text
import s2.painterResource
import s2.stringResource
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Cached composable lambdas for the chat options bottom sheet; each one skips its body when recomposition can be skipped.
internal object ChatOptionsBottomSheetComposables {
    /**
     * The body runs unless (changed and 11) equals 2 while the composer is skipping. For example,
     * changed = 2 with skipping true gives 2 and 11 = 2, so control goes to skipToGroupEnd;
     * changed = 0 gives 0, which differs from 2, so the label is emitted even while skipping.
     */
    val optionsLambda1 = ComposableLambdas.composableLambdaInstance(-510993867, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            // Start and end are each guarded by isTraceInProgress, so with no trace running the
            // lambda only emits its Text. The key passed here is the same key given to
            // composableLambdaInstance above.
            if (isTraceInProgress()) {
                traceEventStart(-510993867, changed, -1,
                    "com.example.chatapp.chat.presentation.bottomsheet.ComposableSingletons\$ChatOptionsBottomSheetFragmentKt.lambda-1.<anonymous> (ChatOptionsBottomSheetFragment.kt:109)")
            }

            // stringResource runs inside the lambda with the caller's composer, so the label is
            // resolved on each non-skipped run and not when the object is initialised.
            Text(stringResource(StyleIds.chatOptionFirstLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the skip branch is taken, skipToGroupEnd moves the composer past this lambda's
            // group, so the Text emitted on an earlier run is kept unchanged.
            composer.skipToGroupEnd()
        }
    }

    val optionsLambda2 = ComposableLambdas.composableLambdaInstance(-2049458116, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-2049458116, changed, -1,
                    "com.example.chatapp.chat.presentation.bottomsheet.ComposableSingletons\$ChatOptionsBottomSheetFragmentKt.lambda-2.<anonymous> (ChatOptionsBottomSheetFragment.kt:103)")
            }

            // The painter comes from AccountStrings, while the matching label lambda reads
            // StyleIds. A change to one option must therefore touch both holders.
            Icon(painterResource(AccountStrings.chatOptionFirstIcon, composer, 0), null, null, 0L, composer, 56, 12)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    val optionsLambda3 = ComposableLambdas.composableLambdaInstance(-1131266466, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1131266466, changed, -1,
                    "com.example.chatapp.chat.presentation.bottomsheet.ComposableSingletons\$ChatOptionsBottomSheetFragmentKt.lambda-3.<anonymous> (ChatOptionsBottomSheetFragment.kt:132)")
            }

            // Label for the second option, using the same skip and trace sequence as the first
            // label.
            Text(stringResource(StyleIds.chatOptionSecondLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    val optionsLambda4 = ComposableLambdas.composableLambdaInstance(-2126659931, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-2126659931, changed, -1,
                    "com.example.chatapp.chat.presentation.bottomsheet.ComposableSingletons\$ChatOptionsBottomSheetFragmentKt.lambda-4.<anonymous> (ChatOptionsBottomSheetFragment.kt:126)")
            }

            // Icon for the second option; it pairs with the label lambda above it.
            Icon(painterResource(AccountStrings.chatOptionSecondIcon, composer, 0), null, null, 0L, composer, 56, 12)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    val optionsLambda5 = ComposableLambdas.composableLambdaInstance(-1546314051, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1546314051, changed, -1,
                    "com.example.chatapp.chat.presentation.bottomsheet.ComposableSingletons\$ChatOptionsBottomSheetFragmentKt.lambda-5.<anonymous> (ChatOptionsBottomSheetFragment.kt:155)")
            }

            // Label for the third option, resolved through StyleIds.chatOptionThirdLabel.
            Text(stringResource(StyleIds.chatOptionThirdLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    val optionsLambda6 = ComposableLambdas.composableLambdaInstance(1753259780, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1753259780, changed, -1,
                    "com.example.chatapp.chat.presentation.bottomsheet.ComposableSingletons\$ChatOptionsBottomSheetFragmentKt.lambda-6.<anonymous> (ChatOptionsBottomSheetFragment.kt:149)")
            }

            // Icon for the third option; the call shape and flags are identical to the first two
            // icons.
            Icon(painterResource(AccountStrings.chatOptionThirdIcon, composer, 0), null, null, 0L, composer, 56, 12)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    val optionsLambda7 = ComposableLambdas.composableLambdaInstance(1338212195, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1338212195, changed, -1,
                    "com.example.chatapp.chat.presentation.bottomsheet.ComposableSingletons\$ChatOptionsBottomSheetFragmentKt.lambda-7.<anonymous> (ChatOptionsBottomSheetFragment.kt:173)")
            }

            // Icon for the fourth option. No Text lambda in this object reads a fourth label, so
            // any text for this option must come from elsewhere.
            Icon(painterResource(AccountStrings.chatOptionFourthIcon, composer, 0), null, null, 0L, composer, 56, 12)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
