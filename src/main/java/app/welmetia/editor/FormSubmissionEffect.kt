/*
 * Turns the editor view model's submit results into UI: a loading dialog while a submit is
 * pending, error toasts, conflict dialogs, a return to the editor step that holds the errors, and
 * navigation away once the submit succeeds. The results are collected as state, and a
 * LaunchedEffect keyed on them runs each new result once. The effect reads the form's error
 * manager to choose a step. For variant errors it reports a product/variant position through a
 * callback. On success it uses a listing view model taken from the back stack to refresh the main
 * listing.
 */
package app.welmetia.editor

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.form.FormState.Mode
import app.form.requireForm
import app.ui.rememberDelayedLoadingVisibilityState
import app.ui.rememberGenericExceptionHandlerEffect
import app.welmetia.EditorRoute
import app.welmetia.MainPromotion
import app.welmetia.WelmeTiaRoute
import app.welmetia.getRoute
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.oaplus.feature.wowitems.R
import org.koin.androidx.compose.koinViewModel
import toast.ToastHelper
import logging.Logger

/**
 * onErrorPosition receives a (product index, variant index) pair, or null, only for variant-only
 * validation errors raised while the discount step is showing.
 */
@Composable
fun FormSubmissionEffect(
    navController: NavController,
    viewModel: WelmeTiaEditorViewModel,
    onErrorPosition: (Pair<Int, Int>?) -> Unit = {},
) {
    val context = LocalContext.current

    val submitResults by viewModel.submitResults.collectAsState(null)

    // Collecting the back stack flow recomposes this on each navigation, so the lookup below is
    // keyed on the current entry.
    val currentBackStackEntry = navController.currentBackStackEntryFlow.collectAsState(null).value
    val welmeTiaMainListingBackStackEntry = remember(currentBackStackEntry) {
        // getBackStackEntry throws when the route is not on the back stack, so a missing listing
        // screen becomes null.
        try {
            navController.getBackStackEntry("wowitems?tab={type}")
        } catch (e: Exception) {
            null
        }
    }
    // Scoping the view model to the listing entry's store owner shares the listing screen's
    // instance, so a refresh here reaches that screen.
    val wowListingViewModel = welmeTiaMainListingBackStackEntry?.let {
        koinViewModel<WelmeTiaListingViewModel>(viewModelStoreOwner = it)
    }

    val genericExceptionHandler = rememberGenericExceptionHandlerEffect()

    // Reruns only when submitResults changes; the initial null exits without doing anything.
    LaunchedEffect(submitResults) {
        val submitResultValue = submitResults ?: return@LaunchedEffect

        val form = viewModel.promotionFormResult.value.requireForm()

        val submitStatus = when (submitResultValue) {
            Result.Loading -> return@LaunchedEffect
            is Result.Error -> {
                Logger.logError(submitResultValue.throwable, "🛑 Failed to submit WOW Items Promotion.")
                genericExceptionHandler.setExceptionState(submitResultValue.throwable)
                ToastHelper.makeErrorToast(
                    context,
                    context.getString(R.string.welmetia_editor_submit_failed),
                    Toast.LENGTH_LONG,
                ).show()
                return@LaunchedEffect
            }

            is Result.Success<WelmeTiaEditorViewModel.SubmitOutcome> -> submitResultValue.data
        }

        // This first when performs outcome-specific actions; the second when below adds the toast
        // and back-stack handling for the same outcomes.
        when (submitStatus) {
            WelmeTiaEditorViewModel.SubmitOutcome.FieldValidationError -> {
                val errorManager = form.errorManager
                val hasNoTopLevelErrors = errorManager.countTopLevelErrors() == 0
                val hasVariantErrors = errorManager.countVariantErrors() > 0
                val isOnDiscountStep =
                    navController.currentBackStackEntry?.destination?.route == EditorRoute.DiscountStep.getRoute()
                // A position is reported only when every error is variant-level and the user is
                // already on the discount step, so the list there can be positioned on it.
                if (hasNoTopLevelErrors && hasVariantErrors && isOnDiscountStep) {
                    val errorVariantIds = errorManager.getNonEmptyVariantIds()
                    val sortedProducts = form.productForms.entries.sortedBy { it.value.sequence }
                    // 에러가 있는 첫 번째 상품의 위치와 그 상품 안의 첫 번째 에러 옵션 위치
                    val errorPosition = sortedProducts.indexOfFirst { errorVariantIds.containsKey(it.key) }
                        .takeIf { it >= 0 }
                        ?.let { productIndex ->
                            val product = sortedProducts[productIndex].value
                            // Example: the products sorted by sequence are A then B, and only B
                            // has an error on its fourth variant; the result is 1 to 3.
                            productIndex to product.variants.indexOfFirst { variant ->
                                errorVariantIds[product.id]!!.contains(variant.id)
                            }
                        }
                    // Null when no sorted product has a variant error.
                    onErrorPosition(errorPosition)
                }
            }

            WelmeTiaEditorViewModel.SubmitOutcome.PromotionTimeSlotConflictError -> {
                navController.navigate(EditorRoute.PromotionTimeSlotConflictErrorDialog.getRoute())
            }

            WelmeTiaEditorViewModel.SubmitOutcome.ProductAlreadyInPromotionConflictError -> {
                navController.navigate(EditorRoute.ProductAlreadyInPromotionConflictErrorDialog.getRoute())
            }

            else -> {}
        }

        when (submitStatus) {
            WelmeTiaEditorViewModel.SubmitOutcome.FieldValidationError,
            WelmeTiaEditorViewModel.SubmitOutcome.PromotionTimeSlotConflictError,
            WelmeTiaEditorViewModel.SubmitOutcome.ProductAlreadyInPromotionConflictError,
            -> {
                // Top-level errors take precedence over variant errors. inclusive = false leaves
                // the target step on top of the stack rather than removing it.
                if (submitStatus == WelmeTiaEditorViewModel.SubmitOutcome.FieldValidationError) {
                    when {
                        form.errorManager.countTopLevelErrors() > 0 -> navController.popBackStack(EditorRoute.InfoStep.getRoute(), inclusive = false)
                        form.errorManager.countVariantErrors() > 0 -> navController.popBackStack(EditorRoute.DiscountStep.getRoute(), inclusive = false)
                    }
                }

                ToastHelper.makeErrorToast(
                    context,
                    context.getString(R.string.welmetia_editor_validation_failed),
                    Toast.LENGTH_LONG,
                ).show()
            }

            // The listing refresh and the success message depend on form.mode; Edit leaves the
            // listing untouched.
            WelmeTiaEditorViewModel.SubmitOutcome.Success -> {
                val successToastMessageResId = when (form.mode) {
                    Mode.Create, Mode.Duplicate -> {
                        // Null when the listing screen is not on the back stack, and then no
                        // refresh happens.
                        wowListingViewModel?.mainListing?.refresh()
                        R.string.welmetia_editor_create_success
                    }

                    Mode.Edit -> R.string.welmetia_editor_edit_success
                }

                ToastHelper.makeSuccessToast(
                    context,
                    context.getString(successToastMessageResId),
                    Toast.LENGTH_LONG,
                ).show()

                when (form.mode) {
                    Mode.Create, Mode.Duplicate -> {
                        // popBackStack returns false when the route is absent, so this returns to
                        // search first, then to the listing. Only when neither is on the stack
                        // does it open the main route and drop the editor.
                        if (navController.popBackStack("welmetia/search?searchQuery={searchQuery}", inclusive = false)) return@LaunchedEffect
                        if (navController.popBackStack("wowitems?tab={type}", inclusive = false)) return@LaunchedEffect
                        navController.navigate(WelmeTiaRoute.Main().getRoute()) {
                            popUpTo("welmetia/{promotionId}/editor?duplication={duplication}") {
                                inclusive = true
                            }
                        }
                    }

                    Mode.Edit -> {
                        // Edit mode relies on promotionId being set; the !! throws otherwise.
                        val promotionId = viewModel.promotionId!!

                        // 프로모션 수정 완료 후 프로모션 상세(= 단일 프로모션 화면) 로 이동
                        navController.navigate(MainPromotion(promotionId).getRoute()) {
                            popUpTo("welmetia/{promotionId}/editor?duplication={duplication}") {
                                inclusive = true
                            }
                        }
                    }
                }
            }
        }
    }

    // Only Result.Loading counts as loading. Null, Error and Success all hide the indicator.
    val showLoadingState = rememberDelayedLoadingVisibilityState(
        isLoading = submitResults is Result.Loading,
    )

    if (showLoadingState.value) {
        // The empty onDismissRequest keeps the dialog open until loading ends, blocking input
        // during the submit.
        Dialog(
            onDismissRequest = {},
            content = {
                Box(contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            },
        )
    }
}
