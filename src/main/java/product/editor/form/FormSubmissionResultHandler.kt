/*
 * Reacts to the current submission result: an error result is logged and toasted, while a success
 * result is dispatched by its SubmitState to a toast, a back-stack pop or a navigation to an
 * explanatory route. After either an error or a success, the view model's submit result is cleared
 * so the same result is not handled again; any other Result case is left as is.
 */
package product.editor.form

import android.content.Context
import android.widget.Toast.LENGTH_LONG
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.product.di.TextIds
import app.product.form2.ProductForm
import app.product.form2.requireForm
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductEditorViewModel.SubmitState
import app.route2.ProductRoute
import app.route2.UntrustedShopPreorderErrorRoute
import com.linecorp.renvizo.core.common.result.Result
import logging.Logger
import toast.AppToast

/**
 * Handles the changes in submission flow state by showing appropriate messages and navigating
 * to the appropriate screens.
 */
suspend fun FormSubmissionResultHandler(
	context: Context,
	viewModel: ProductEditorViewModel,
	navController: NavController,
	onFieldValidationError: suspend () -> Unit,

	submissionState: State<Result<SubmitState>>,
	categoryState: State<Result<ProductForm>>,
) {
	// Only the value at call time is read; later changes need another call.
	submissionState.value.let { result ->
		when (result) {
			is Result.Error -> {
				Logger.error(throwable = result.throwable, msg = "Failed to submit product!")
				AppToast.makeErrorText(context, "Submission error", LENGTH_LONG).show()
				// Clearing stops the same failure from being logged and toasted again.
				viewModel.clearSubmitResult()
			}

			is Result.Success -> {
				// Handle success and navigation
				when (result.data) {
					// The toast text depends on the category form's mode: Create gives the created
					// message, and any other mode gives the updated one.
					SubmitState.Success -> {
						// Show success message
						val successMessage = if (categoryState.value.requireForm.mode == ProductForm.FormMode.Create) {
							context.getString(TextIds.productCreatedMessage)
						} else {
							context.getString(TextIds.productUpdatedMessage)
						}

						// The inclusive pop removes the editor route itself as well as everything
						// above it.
						AppToast.makeSuccessText(context, successMessage, LENGTH_LONG).show()

						// Leave the editor
						navController.popBackStack(ProductRoute.EditorRoute.instance.route, inclusive = true)
					}

					// The non-inclusive pop closes screens above the editor and keeps the editor,
					// so the callback runs with the editor on top.
					SubmitState.FieldValidationError -> {
						// Return to the editor before handling the invalid field
						navController.popBackStack(ProductRoute.EditorRoute.instance.route, inclusive = false)
						onFieldValidationError()
					}

					// The states from here on push a route without popping, so the editor stays
					// underneath.
					SubmitState.ImageUploadInProgress -> {
						navController.navigate(ProductRoute.VariantsRoute.ImageUploadInProgressRoute.instance.route)
					}

					SubmitState.PromotionInProgress -> {
						navController.navigate(ProductRoute.PromotionInProgressRoute.instance.route)
					}

					SubmitState.TotalProductSkuExceeds100 -> {
						navController.navigate(ProductRoute.TotalProductSkuExceedsRoute.instance.route)
					}

					SubmitState.GiftConsentFetchingFailed -> {
						navController.navigate(ProductRoute.GiftingRoute.TermsFetchingFailedRoute.instance.route)
					}

					SubmitState.GiftConsentNotAccepted -> {
						navController.navigate(ProductRoute.GiftingRoute.TermsRoute.instance.route)
					}

					SubmitState.PreorderEditDisclaimer -> {
						navController.navigate(ProductRoute.PreorderRoute.EditDisclaimerRoute.instance.route)
					}

					SubmitState.PreorderCannotEnableDueToInvalidShippingMethods -> {
						navController.navigate(ProductRoute.PreorderRoute.CannotEnableDueToInvalidShippingMethodsRoute.instance.route)
					}

					SubmitState.UntrustedShopCannotModifyPreorderProduct -> {
						navController.navigate(UntrustedShopPreorderErrorRoute.instance.route)
					}

					// Only a toast is shown here; unlike Result.Error, nothing is logged.
					SubmitState.Error -> {
						AppToast.makeErrorText(context, "Submission error", LENGTH_LONG).show()
					}

					else -> {}
				}

				// Runs for every success, including states that fall into the empty else branch.
				viewModel.clearSubmitResult()
			}

			else -> {}
		}
	}
}
