/*
 * Renders one account as a centered card. AccountListItem takes an Account's name, search id, role
 * label, image URL and suspend status and passes them into the slots and flags of
 * AccountListItemLayout, which does all the layout and styling. The layout drives one transition
 * keyed on isSuspended. That transition animates text color, image opacity and card elevation,
 * while AnimatedVisibility and AnimatedContent swap the role line for a "Suspended" label and
 * remove the bottom spacer. A suspended card is disabled, so its onClick does not fire, and
 * Role.displayName turns the role into a localized label for the role slot.
 */
package account.components

import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.linecorp.renvizo.core.model.account.Account
import designsystem.DefaultFontFamily
import designsystem.PrimaryTextColor
import resources.R

/**
 * Displays account information in a list item format with appropriate status indicators and actions.
 * Provides a visual representation of accounts with role information and status-specific styling.
 *
 * ## Key Behavioral Notes
 * - Automatically applies visual styling for suspended accounts
 * - Displays appropriate role names based on account type
 * - Provides fallback image for accounts without profile pictures
 * - Uses Material Design elevation and animation patterns
 *
 * ## Usage Examples
 * ```kotlin
 * // Basic usage for a single account
 * AccountListItem(
 *     account = adminAccount,
 *     onClick = { navigateToAccountDetails(adminAccount) }
 * )
 *
 * // Usage in a list with click handling
 * LazyColumn {
 *     items(accounts) { account ->
 *         AccountListItem(
 *             account = account,
 *             onClick = { openAccountManagement(account) },
 *             modifier = Modifier.fillMaxWidth().padding(8.dp)
 *         )
 *     }
 * }
 *
 * // Usage with custom styling
 * AccountListItem(
 *     account = suspendedAccount,
 *     onClick = { showAccountOptions(suspendedAccount) },
 *     modifier = Modifier
 *         .fillMaxWidth()
 *         .padding(horizontal = 16.dp)
 * )
 * ```
 *
 * @param account The [Account] data to display in the list item
 * @param onClick Callback triggered when the item is clicked
 * @param modifier Modifier to be applied to the root composable
 */
@Composable
fun AccountListItem(
    account: Account,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both locals are read here during composition because the copy button's onClick lambda runs
    // outside composition, where CompositionLocal values cannot be read.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    AccountListItemLayout(
        title = {
            Text(
                text = buildAnnotatedString {
                    append(account.displayName)
                },
                inlineContent = mapOf(
                    "copy_debugging_info" to InlineTextContent(
                        Placeholder(
                            width = 24.sp,
                            height = 24.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        )
                    ) {
                        // The button is laid out inside a 24 by 24 sp placeholder, vertically
                        // centered on the title's text line.
                        IconButton(
                            onClick = {
                                clipboardManager.setText(
                                    buildAnnotatedString {
                                        // The copied text puts the three identifiers in one line,
                                        // for example displayName "Ann", searchId "ann01" and id
                                        // "42" become "Ann (ann01) (42)"; the toast then confirms
                                        // the copy by display name.
                                        append("${account.displayName} (${account.searchId}) (${account.id})")
                                    }
                                )
                                Toast.makeText(
                                    context,
                                    "Copied debugging info of ${account.displayName}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Info,
                                contentDescription = null
                            )
                        }
                    }
                )
            )
        },
        subtitle = {
            Text(text = account.searchId)
        },
        role = {
            Text(text = stringResource(R.string.account_role_label) + " " + account.role.displayName)
        },
        imageUrl = account.profileImageUrl,
        onClick = onClick,
        modifier = modifier,
        isSuspended = account.status == Account.Status.Suspend,
    )
}

/**
 * The opt-in is needed for the Material Card overload that takes onClick and enabled.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccountListItemLayout(
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    role: @Composable () -> Unit,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSuspended: Boolean = false
) {
    // Create a transition for status change animation
    val transition = updateTransition(isSuspended, label = "status")

    // Animate text color based on status
    val textColor by transition.animateColor(
        label = "text color"
    ) { suspended ->
        if (suspended) Color(0xFFD3D6DA) else PrimaryTextColor
    }

    // Animate profile image opacity based on status
    val imageAlpha by transition.animateFloat(
        label = "profile image alpha"
    ) { suspended ->
        if (suspended) 0.9f else 1f
    }

    // Animate elevation based on status
    val cardElevation by transition.animateDp(
        label = "card elevation"
    ) { suspended ->
        if (suspended) 0.dp else 1.25.dp
    }

    // With enabled set to !isSuspended, a suspended card ignores clicks, and its elevation
    // animates from 1.25 dp down to 0 dp.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = !isSuspended,
        shape = CardShape,
        elevation = cardElevation,
    ) {
        // Stacks, top to bottom, the image, the title, the subtitle, the role or suspended area
        // and the bottom spacer, all centered horizontally.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 64 dp box gives the profile image and the suspended overlay icon the same
            // bounds, with 24 dp above it inside the card.
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(64.dp),
                contentAlignment = Alignment.Center
            ) {
                // Coil shows the same drawable in both cases: fallback when the data is null, and
                // error when loading fails. Crossfade blends the loaded image in over the
                // placeholder.
                val imageRequest = ImageRequest
                    .Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .fallback(R.drawable.profile_image_fallback)
                    .error(R.drawable.profile_image_fallback)
                    .build()
                // The image is clipped to a circle, and its alpha follows the transition: 1 when
                // active and 0.9 when suspended.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .alpha(imageAlpha)
                )

                // Only show status icon for suspended status
                androidx.compose.animation.AnimatedVisibility(
                    visible = isSuspended,
                    modifier = Modifier.wrapContentSize(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    // The top-level AnimatedVisibility is written out in full so the call does not
                    // resolve to the enclosing Column's scoped overload. It fades and scales this
                    // 48 dp white icon in over the image when the account becomes suspended, and
                    // back out when it returns to active.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_account_suspended),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(48.dp),
                        tint = Color.White
                    )
                }
            }

            // The title sits 20 dp below the image, with the shared 24 dp horizontal padding.
            Box(
                modifier = Modifier
                    .padding(horizontal = ContentHorizontalPadding)
                    .padding(top = 20.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // Material Text reads LocalTextStyle and LocalContentColor, so whatever Text the
                // slot emits gets centered subtitle1 and the animated color without taking them as
                // parameters.
                ProvideTextStyle(MaterialTheme.typography.subtitle1.copy(textAlign = TextAlign.Center)) {
                    CompositionLocalProvider(LocalContentColor provides textColor) {
                        title()
                    }
                }
            }

            Box(
                modifier = Modifier
                    .padding(horizontal = ContentHorizontalPadding)
                    .padding(top = 4.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // The subtitle gets the same treatment with body2 and only 4 dp of top spacing, so
                // it sits close under the title.
                ProvideTextStyle(MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center)) {
                    CompositionLocalProvider(LocalContentColor provides textColor) {
                        subtitle()
                    }
                }
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = ContentHorizontalPadding)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keyed on isSuspended: false shows the role caption and true shows the
                // "Suspended" label. Entering content fades in and expands from the top, while
                // leaving content fades out and shrinks toward the top, so the card height changes
                // smoothly.
                AnimatedContent(
                    targetState = isSuspended,
                    transitionSpec = {
                        fadeIn() + expandVertically(expandFrom = Alignment.Top) togetherWith
                            fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
                    },
                    label = "Suspended Account"
                ) { suspended ->
                    if (!suspended) {
                        // The 24 dp vertical padding is applied only in the active branch, so
                        // switching to suspended also removes this space.
                        Box(
                            modifier = Modifier.padding(vertical = 24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // No color provider wraps the role, so it uses whatever
                            // LocalContentColor is in effect here, not the animated textColor.
                            ProvideTextStyle(MaterialTheme.typography.caption.copy(textAlign = TextAlign.Center)) {
                                role()
                            }
                        }
                    } else {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This style replaces the theme typography with 16 sp
                            // DefaultFontFamily text. Because the color is set in the style, Text
                            // uses it instead of LocalContentColor.
                            ProvideTextStyle(
                                TextStyle(
                                    color = Color(0xFF9298A3),
                                    fontSize = 16.sp,
                                    fontFamily = DefaultFontFamily,
                                    textAlign = TextAlign.Center
                                )
                            ) {
                                Text(text = "Suspended")
                            }
                        }
                    }
                }
            }

            // Adds 24 dp at the bottom only while the account is active. An active card therefore
            // has 24 dp of role padding plus this 24 dp, 48 dp below the role text, while a
            // suspended card ends right at the label.
            AnimatedVisibility(
                visible = !isSuspended,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
            ) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * The corner shape for the card.
 */
private val CardShape = RoundedCornerShape(8.dp)
/**
 * The horizontal padding shared by the title, subtitle and role areas, which keeps their text 24
 * dp from the card edges.
 */
private val ContentHorizontalPadding = 24.dp

val Account.Role.displayName: String
    @Composable
    get() {
        val roleName = stringResource(
            when (this) {
                Account.Role.Admin -> R.string.role_admin
                Account.Role.AdvMarketer -> R.string.role_adv_marketer
                Account.Role.BasicOperator -> R.string.role_basic_operator
                Account.Role.Marketer -> R.string.role_marketer
                Account.Role.BasicOperatorNoSend -> R.string.role_basic_operator_no_send
                Account.Role.BasicOperatorNoStat -> R.string.role_basic_operator_no_stat
                Account.Role.Viewer -> R.string.role_viewer
                else -> R.string.role_default
            }
        )
        // The label is resolved again on each read, so it follows configuration changes such as a
        // change of locale.
        return roleName
    }
