/*
 * Builds the product editor screen from the view model's form state, submit result, and two shop
 * results. While the form is loading, or a submit is in progress, it shows a progress dialog that
 * cannot be dismissed. A form error shows a dialog whose close button navigates up. After a
 * submit, the screen scrolls to the first field with an error. The app bar title and action depend
 * on the create or edit mode. Both the system back and the app bar back button go through
 * onBackClick, which opens a confirm-leave route when the form has been modified.
 */
package product.editor.form

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.focusable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import announcement.model.launchMyShopOfficialAccount

import app.product.R
import app.product.form2.ProductForm
import app.product.form2.ProductForm.FormMode
import app.product.viewmodel.ProductEditorViewModel
import app.result.ResultStatus
import app.route2.ProductEditorRoute
import app.ui.component.MyShopAppBar
import app.ui.component.NavTextButton
import app.ui.form.collectAsNonNullableFormState
import app.ui.form.form
import app.ui.form.status
import app.ui.isSubmitKey
import app.ui.placeholder
import app.ui.rememberDelayedLoadingVisibilityState

import bringintoview.BringIntoViewManagerLocal
import bringintoview.bringIntoView
import bringintoview.rememberBringIntoViewManager

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState

import errordialog.ErrorDialogContent

@Composable
fun ProductEditorFormScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: ProductEditorViewModel,
) {
    // The context is used only by the create-mode info button, which launches the shop's official
    // account.
    val context = LocalContext.current
    // The same manager instance is provided to the form content through BringIntoViewManagerLocal
    // and is used by the submit-error callback below, so that targets registered by the content
    // can be scrolled to.
    val bringIntoViewManager = rememberBringIntoViewManager()

    // viewModel에서 현재 폼 상태 관찰
    val formResult = collectAsNonNullableFormState(viewModel.formState)
    val form = formResult.form
    val state = formResult.status

    // 폼 제출 상태 관찰
    val submitState by viewModel.submitResult.collectAsState()
    // These two results are collected here only to be passed down to the form content as
    // productState and booleanState.
    val myPaymentShopResult = viewModel.myPaymentShopStatus.collectAsResultState()
    val trustedShopResult = viewModel.trustedShopEligibility.collectAsResultState()

    // 포커스 관리
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()

    // The system back gesture shares onBackClick with the app bar back button, so an unsaved edit
    // goes to the confirm-leave route either way.
    BackHandler {
        onBackClick(form, navController)
    }

    // The raw loading flag drives the title placeholder and the content's isLoading. The dialog
    // instead uses the delayed visibility state derived from it.
    val isShowingLoading = state == ResultStatus.Loading

    // 로딩 다이얼로그 노출 로직(폼 로딩 또는 제출 중)
    val isLoading by rememberDelayedLoadingVisibilityState(isShowingLoading)

    // A submit in Loading shows the dialog at once. Form loading shows it only once the delayed
    // state turns visible. The empty dismiss handler leaves the dialog up until neither condition
    // holds.
    if (isLoading || submitState is Result.Loading) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    // 에러 다이얼로그 노출 로직(폼 상태 Error)
    if (state == ResultStatus.Error) {
        // The error dialog has no retry. Its close button leaves the screen with navigateUp.
        Dialog(onDismissRequest = {}) {
            ErrorDialogContent(onCloseClick = navController::navigateUp)
        }
    }

    // 폼 제출 결과 처리, 오류 시 첫 번째 오류 필드로 스크롤
    HandleSubmissionResult(
        viewModel = viewModel,
        navController = navController,
    ) {
        // Scrolling stops quietly if no field has an error, or if that field has no
        // bring-into-view target.
        val errorField = firstErrorField(form.fieldErrors) ?: return@HandleSubmissionResult
        val targetField = bringIntoViewTargetOf(errorField) ?: return@HandleSubmissionResult
        bringIntoViewManager.bringIntoView(targetField)
    }

    // The requester is remembered so that the one created here is the same one attached to the
    // root modifier across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when the screen enters composition. It focuses the root so
    // that its onKeyEvent receives key presses.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // 키 입력으로 제출 가능하도록 포커스를 받는 루트 Modifier
    val rootModifier: Modifier =
        modifier
            .focusRequester(focusRequester)
            .onKeyEvent { keyEvent ->
                if (keyEvent.isSubmitKey()) {
                    // Returning true consumes the submit key, and false lets other keys pass on to
                    // other handlers.
                    viewModel.submit()
                    true
                } else {
                    false
                }
            }.focusable()

    Scaffold(
        modifier = rootModifier,
        topBar = {
            // 상단 앱바: 등록/수정 모드에 따라 타이틀, 버튼 노출
            MyShopAppBar(
                title = {
                    val isTitleLoading = state == ResultStatus.Loading
                    val title =
                        if (isTitleLoading) {
                            " ".repeat(45)
                        } else {
                            // While loading, the title is 45 spaces drawn under a placeholder,
                            // which gives the placeholder a width before the real title is known.
                            when (form.mode) {
                                FormMode.Create -> stringResource(R.string.product_editor_create_title)
                                FormMode.Edit -> stringResource(R.string.product_editor_edit_title)
                            }
                        }
                    Text(
                        text = title,
                        modifier = Modifier.placeholder(visible = isTitleLoading),
                    )
                },
                navigationIcon = { BackButton(onClick = { onBackClick(form, navController) }) },
                actions = {
                    AnimatedVisibility(visible = state != ResultStatus.Loading) {
                        // Create mode shows an info icon. Edit mode shows a save button that is
                        // enabled only while form.isValid() is true. Neither is shown while the
                        // form is loading.
                        when (form.mode) {
                            FormMode.Create -> {
                                IconButton(onClick = context::launchMyShopOfficialAccount) {
                                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                                }
                            }

                            FormMode.Edit -> {
                                NavTextButton(
                                    onClick = viewModel::submit,
                                    enabled = form.isValid(),
                                ) {
                                    Text(stringResource(R.string.product_editor_save))
                                }
                            }
                        }
                    }
                },
                bottomContent = {
                    ProductEditorFormAppBarBottom(form = form)
                },
            )
        },
    ) { paddingValues ->
        CompositionLocalProvider(BringIntoViewManagerLocal provides bringIntoViewManager) {
            // 폼 본문
            ProductEditorFormContent(
                paddingValues = paddingValues,
                isLoading = isShowingLoading,
                scrollState = scrollState,
                form = form,
                viewModel = viewModel,
                navController = navController,
                focusManager = focusManager,
                productState = myPaymentShopResult,
                booleanState = trustedShopResult,
            )
        }
    }
}

// 수정된 폼이면 이탈 확인 화면으로, 아니면 이전 화면으로 이동
private fun onBackClick(
    form: ProductForm,
    navController: NavController,
) {
    // A modified form navigates to the confirm-leave route, and the return keeps navigateUp from
    // also running.
    if (form.isModified()) {
        navController.navigate(ProductEditorRoute.ConfirmLeaveRoute.route)
        return
    }
    // An unmodified form leaves the screen directly.
    navController.navigateUp()
}
