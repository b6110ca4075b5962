/*
 * Renders the personnel part of a juristic verification form as a numbered list of entries
 * followed by an add button. PersonnelSection walks formState.documents and wraps each entry in
 * PersonnelItem, which holds a label, an optional delete icon and DocumentSectionsContent.
 * Deleting is a two-step flow: the icon stores the entry's uuid in selectedUuid, which opens
 * PersonnelConfirmDeletionDialogContent, and only its confirm button calls
 * formState.removePersonnel. Adding sends a tracking event, calls formState.addPersonnel and then
 * scrolls to the add button through the bring-into-view manager.
 */
package app.mypayment.juristic

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.common2.Language
import app.mypayment.R
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.tracking.MyPaymentTrackedVerification
import app.mypayment.verification2.JuristicVerificationState
import app.tracking.compose.LocalActionDispatcher
import app.tracking.compose.LocalScreenName
import app.ui.AppColors
import app.ui.bringintoview.LocalBringIntoViewManager
import app.ui.bringintoview.bringIntoView
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.CtaButtonDefaults
import app.ui.component.OutlinedButton
import app.ui.sectionItem
import app.ui.state.ErrorMap
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Holds no state of its own, so the caller decides what onConfirm removes and must close the
 * dialog itself in both callbacks.
 */
@Composable
fun PersonnelConfirmDeletionDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(stringResource(R.string.mi_verification_delete_confirm_title))
        },
        body = {
            Text(stringResource(R.string.mi_verification_delete_confirm_body))
        }
    ) {
        // The destructive action comes first and uses danger colors; both buttons fill the width
        // and are separated by CtaSpacer.
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            colors = CtaButtonDefaults.dangerColors()
        ) {
            Text(
                text = stringResource(R.string.mi_verification_delete_button_title)
            )
        }
        CtaSpacer()
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.mi_verification_cancel_button_title))
        }
    }
}

@Composable
internal fun PersonnelSection(
    navController: NavController,
    formState: JuristicVerificationState,
    viewModel: MyPaymentVerificationViewModel,
    modifier: Modifier = Modifier
) {
    val actionDispatcher = LocalActionDispatcher.current
    // Throws IllegalStateException during composition when no screen name is provided, because the
    // add tracking event needs one.
    val screenName = checkNotNull(LocalScreenName.current) { "Undefined tracking screen name" }
    // Also serves as the dialog's visibility flag: non-null means a deletion is waiting for
    // confirmation. rememberSaveable keeps a pending confirmation across configuration changes.
    var selectedUuid by rememberSaveable {
        mutableStateOf<UUID?>(null)
    }
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewManager = LocalBringIntoViewManager.current
    val form = formState.form()
    val shopInfo = form.shopInfo()

    if (selectedUuid != null) {
        // The empty dismiss handler means back presses and outside taps leave the dialog open;
        // only the two buttons clear selectedUuid.
        Dialog(onDismissRequest = {}) {
            // Confirm reads selectedUuid again with let, so nothing is removed if it is already
            // null. Both callbacks then reset it to null, which removes the dialog on the next
            // composition.
            PersonnelConfirmDeletionDialogContent(
                onConfirm = {
                    selectedUuid?.let { formState.removePersonnel(it) }
                    selectedUuid = null
                },
                onCancel = { selectedUuid = null }
            )
        }
    }

    // Highlight shown when an item is brought into view
    val highlightIndication = ripple(color = AppColors.highlight.copy(alpha = 0.25f))

    // animateContentSize animates the height change when entries are added or removed.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The key ties each entry's remembered state to its uuid rather than its position.
        // Numbering comes from the position, so removing the second of three entries makes the
        // third one show "2.".
        formState.documents.forEachIndexed { index, documentEntry ->
            key(documentEntry.uuid) {
                // getOrPut stores an empty ErrorMap the first time an entry is composed, so later
                // compositions and DocumentSectionsContent share that same map through
                // formState.state.values.
                val errors = formState.state.values.getOrPut(documentEntry.uuid) {
                    ErrorMap()
                }
                PersonnelItem(
                    label = {
                        Row {
                            // Both texts align on their first baseline, so the number and the
                            // label line up even if their font metrics differ.
                            Text(
                                "${index + 1}. ",
                                modifier = Modifier.alignBy(FirstBaseline)
                            )
                            // The same string resource is appended twice with a space between:
                            // first in the current locale, then resolved in Thai.
                            val localizedString = buildAnnotatedString {
                                append(stringResource(R.string.mi_verification_step_board_member))
                                append(" ")
                                // Resolve the following text with a Thai-localized context
                                val configuration = LocalConfiguration.current
                                val context = LocalContext.current
                                // Keyed on configuration, so the Thai context is rebuilt only when
                                // the configuration changes, for example after a rotation or a
                                // locale switch.
                                val thaiContext = remember(configuration) {
                                    val thaiConfiguration = Configuration(configuration)
                                    thaiConfiguration.setLocale(Language.Thai.toLocale())
                                    context.createConfigurationContext(thaiConfiguration)
                                }
                                // The override applies only inside this block, so only the second
                                // stringResource call resolves through the Thai context.
                                CompositionLocalProvider(
                                    LocalContext provides thaiContext
                                ) {
                                    append(stringResource(R.string.mi_verification_step_board_member))
                                }
                            }
                            Text(
                                text = localizedString,
                                modifier = Modifier.alignBy(FirstBaseline)
                            )
                        }
                    },
                    trailing = {
                        if (index != 0) {
                            // This icon is shown for every entry except the one at index 0, so the
                            // first entry cannot be deleted from here. A click only records the
                            // uuid; removal waits for the dialog. isDeleteEnabled can still
                            // disable the icon.
                            IconButton(
                                onClick = { selectedUuid = documentEntry.uuid },
                                modifier = Modifier.size(20.dp),
                                enabled = shopInfo.personnelActions().isDeleteEnabled()
                            ) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }
                    },
                    modifier = Modifier
                        .bringIntoView(documentEntry.uuid, indication = highlightIndication)
                        .padding(horizontal = 16.dp)
                        .sectionItem(),
                    details = {
                        CompositionLocalProvider(
                            LocalContext provides LocalView.current.context
                        ) {
                            // Runs with LocalContext set to the hosting view's context. It
                            // receives the shared error map, the shop info and the navigation and
                            // view-model handles it needs for the entry's documents.
                            DocumentSectionsContent(
                                errors = errors,
                                shopInfo = shopInfo,
                                documentEntry = documentEntry,
                                viewModel = viewModel,
                                navController = navController
                            )
                        }
                    }
                )
            }
        }
        // Gives the add button an identity separate from the entry uuids. The same string is used
        // as its bring-into-view id.
        key("add_cta") {
            // Visibility follows canAdd, with an animated enter and exit. isAddEnabled separately
            // decides whether the visible button is clickable.
            AnimatedVisibility(
                visible = formState.documents.canAdd(),
                modifier = Modifier.sectionItem()
            ) {
                // The order is: a tracking event (skipped when there is no dispatcher), then
                // addPersonnel, then a coroutine that scrolls to this button. The button sits
                // below all entries, so after the scroll the area around the newly added entry is
                // in view.
                OutlinedButton(
                    onClick = {
                        actionDispatcher?.sendToTracker(
                            MyPaymentTrackedVerification.AddBoardMemberEvent(screenName = screenName)
                        )
                        formState.addPersonnel()
                        coroutineScope.launch {
                            bringIntoViewManager.bringIntoView("add_cta")
                        }
                    },
                    modifier = Modifier
                        .bringIntoView("add_cta")
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    enabled = shopInfo.personnelActions().isAddEnabled()
                ) {
                    Text(
                        text = "+ ${stringResource(R.string.mi_verification_add_more_board_member_button_title)}"
                    )
                }
            }
        }
    }
}

/**
 * Stacks a header row of label and trailing content above the details, with 8dp between them.
 */
@Composable
private fun PersonnelItem(
    label: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    details: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) lets the label take the remaining width, which keeps the trailing content
            // at the row's end at its own size.
            Box(modifier = Modifier.weight(1f)) {
                // The label gets textPrimary and bodyMedium as defaults, so texts that set neither
                // inherit them.
                CompositionLocalProvider(LocalContentColor provides AppColors.textPrimary) {
                    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
                        label()
                    }
                }
            }
            // The trailing content gets palette1 as its content color, which the delete Icon uses
            // as its tint.
            CompositionLocalProvider(LocalContentColor provides AppColors.palette1) {
                trailing()
            }
        }
        details()
    }
}
