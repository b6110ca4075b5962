package app.welmetia.editor

import androidx.compose.runtime.Composable
import app.ui.component.AppBarNavScope

/** The app bar's back button as the editor's steps name its click. */
@Composable
internal fun AppBarNavScope.BackButton(onBackClick: () -> Unit) = BackButton(onClick = onBackClick)

/** The info step's submit ([SubmitAction]) run in the calling coroutine's scope. */
internal suspend fun app.welmetia.viewmodel.WelmeTiaEditorViewModel.submitInfoForm(
    formState: app.form.FormState,
    tracker: analytics.AnalyticsTracker?,
    navController: androidx.navigation.NavController,
) = kotlinx.coroutines.coroutineScope { SubmitAction(this, this@submitInfoForm, formState, tracker, navController)() }
