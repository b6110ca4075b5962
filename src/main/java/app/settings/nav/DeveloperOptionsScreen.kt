/*
 * Renders a scrollable developer screen inside a Scaffold whose app bar goes back through the
 * passed NavController. Its rows either hand a reset request to the view model, or find the
 * hosting activity's nav host and open a route or a deep link. Two cards bind switches and text
 * fields to view-model state. The host override card stores trimmed host and BP_JWT data. The
 * layout-service card only enables its switch once the JWT result holds a value.
 * LayoutServiceJwtTextField re-parses the typed token on each change and lets the token and its
 * decoded payload be copied.
 */
package app.settings.nav

import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.getOrNull
import components.AppSwitch
import app.ui.component.ListItem
import app.ui.component.MyShopAppBar
import designsystem.CardBackground
import designsystem.compactItem
import designsystem.spacedItem
import app.settings.HelpCategory
import navigator.navigateToDestination
import org.koin.androidx.compose.koinViewModel
import resources.R
import app.route.AppRoute
import app.promotion2.ListHeader
import toast.ToastHelper
import util.findActivity
import devoptions.DeveloperOptionsViewModel

/**
 * navController is used only for the app bar's back action; every shortcut row below navigates
 * through the activity's own R.id.nav_host controller instead.
 */
@Composable
internal fun DeveloperOptionsScreen(
	modifier: Modifier = Modifier,
	viewModel: DeveloperOptionsViewModel = koinViewModel(),
	navController: NavController
) {
	Scaffold(
		modifier = modifier,
		topBar = {
			MyShopAppBar(
				title = developerOptionsTitle,
				navigationIcon = { BackButton { navController.navigateUp() } }
			)
		}
	) { paddingValues ->
		Column(
			modifier = Modifier
				.padding(paddingValues)
				.fillMaxSize()
				.verticalScroll(rememberScrollState())
		) {
			// Read later by the second card, where getOrNull returning null leaves that card's
			// switch off and disabled.
			val layoutJwtResult by viewModel.layoutJwtResult.collectAsResultState()
			// Holds the raw token text of the layout-service field; the field writes straight back
			// into this flow's value, so the flow is the only copy of the text.
			val layoutServiceJwt by viewModel.layoutServiceJwt.collectAsState()

			ListHeader(title = myShopNativeHeader)
			// Only this row calls clearGlobalPersistentDataStore; the six rows after it each pass
			// one HelpCategory to setSettingsResultValue, so another category needs its own row
			// with that enum value.
			ListItem(
				headline = clearGlobalDataStoreText,
				onClick = { viewModel.clearGlobalPersistentDataStore() },
				modifier = Modifier.spacedItem(top = 16.dp),
				supporting = resetBannerStatesText
			)
			ListItem(
				headline = inventoryManagerText,
				onClick = { viewModel.setSettingsResultValue(HelpCategory.Inventory) },
				modifier = Modifier.spacedItem(top = 16.dp),
				supporting = productManagerText
			)
			ListItem(
				headline = composeExperimentalHeader,
				onClick = { viewModel.setSettingsResultValue(HelpCategory.Product) },
				modifier = Modifier.compactItem(),
				supporting = welmeTiaPromotionText
			)
			ListItem(
				headline = welneLinResetText,
				onClick = { viewModel.setSettingsResultValue(HelpCategory.WelneLin) },
				modifier = Modifier.spacedItem(top = 16.dp),
				supporting = clearAnnouncementCacheText
			)
			ListItem(
				headline = announcementResetText,
				onClick = { viewModel.setSettingsResultValue(HelpCategory.Announcement) },
				modifier = Modifier.spacedItem(top = 16.dp),
				supporting = clearDashboardCacheText
			)
			ListItem(
				headline = clearGettingStartedCacheText,
				onClick = { viewModel.setSettingsResultValue(HelpCategory.Dashboard) },
				modifier = Modifier.compactItem(),
				supporting = deleteGettingStartedCacheText
			)
			ListItem(
				headline = gettingStartedResetText,
				onClick = { viewModel.setSettingsResultValue(HelpCategory.GettingStarted) },
				modifier = Modifier.compactItem(),
				supporting = gettingStartedResetDescription
			)

			ListHeader(title = myPaymentVerificationFormText)
			// Captured during composition; the click handlers below use it later to reach the
			// hosting activity.
			val context = LocalContext.current
			// Requires the screen to be hosted by MainActivity: the result of findActivity is cast
			// to it before its R.id.nav_host controller is asked to navigate to the route.
			ListItem(
				headline = openInventoryText,
				onClick = {
					val activity = context.findActivity() as MainActivity
					activity.findNavController(R.id.nav_host).navigateToDestination(activity, AppRoute.INVENTORY)
				},
				modifier = Modifier.spacedItem(top = 16.dp)
			)
			ListItem(
				headline = openProductText,
				onClick = {
					val activity = context.findActivity() as MainActivity
					activity.findNavController(R.id.nav_host).navigateToDestination(activity, AppRoute.PRODUCT)
				},
				modifier = Modifier.spacedItem(top = 16.dp)
			)
			ListItem(
				headline = openWelmeTiaPromotionText,
				onClick = {
					val activity = context.findActivity() as MainActivity
					activity.findNavController(R.id.nav_host)
						.navigateToDestination(activity, AppRoute.WOW_ITEMS_PROMOTION)
				},
				modifier = Modifier.compactItem()
			)
			// Deep-link rows build a NavDeepLinkRequest from a URI kept in string resources, so
			// the target is whichever destination in that nav graph matches the URI.
			ListItem(
				headline = openPaymentVerificationFormText,
				onClick = {
					val activity = context.findActivity() as MainActivity
					val request = NavDeepLinkRequest.Builder
						.fromUri(Uri.parse(context.getString(R.string.deep_link_payment_verification_form)))
						.build()
					activity.findNavController(R.id.nav_host).navigate(request)
				},
				modifier = Modifier.compactItem()
			)
			// buildUpon keeps any query already present in the resource URI, and
			// appendQueryParameter adds intendedSectionToUpdate=PayoutInfo after it.
			ListItem(
				headline = openPayoutInfoText,
				onClick = {
					val activity = context.findActivity() as MainActivity
					val uri = Uri.parse(context.getString(R.string.deep_link_payout_info))
						.buildUpon()
						.appendQueryParameter("intendedSectionToUpdate", "PayoutInfo")
						.build()
					val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
					activity.findNavController(R.id.nav_host).navigate(request)
				},
				modifier = Modifier.compactItem()
			)
			ListItem(
				headline = openPaymentVerificationOtpText,
				onClick = {
					val activity = context.findActivity() as MainActivity
					val request = NavDeepLinkRequest.Builder
						.fromUri(Uri.parse(context.getString(R.string.deep_link_payment_verification_otp)))
						.build()
					activity.findNavController(R.id.nav_host).navigate(request)
				},
				modifier = Modifier.compactItem()
			)

			ListHeader(title = myPaymentVerificationOtpText)
			Card(modifier = Modifier.spacedItem(top = 16.dp)) {
				// The switch writes straight into isOverrideHostEnabled, and that value also gates
				// the fields below; turning it off hides the fields but leaves the stored host and
				// BP_JWT data unchanged.
				val isOverrideHostEnabled by viewModel.isOverrideHostEnabled.collectAsState()
				val overrideHost by viewModel.overrideHost.collectAsState()
				val bpJwtCustomData by viewModel.bpJwtCustomData.collectAsState()
				Column {
					ListItem(
						headline = overrideHostText,
						onClick = {},
						showDivider = false,
						trailing = {
							AppSwitch(
								checked = isOverrideHostEnabled,
								onCheckedChange = { viewModel.isOverrideHostEnabled.value = it }
							)
						}
					)
					AnimatedVisibility(visible = isOverrideHostEnabled) {
						// Both inputs are trimmed before they are stored, and the fields show the
						// stored value, so typed edge spaces vanish at once, e.g. typing "a "
						// shows "a".
						WebViewOverrideTextFields(
							host = overrideHost,
							bpJwtData = bpJwtCustomData,
							onHostChange = { viewModel.overrideHost.value = it.trim() },
							onBpJwtDataChange = { viewModel.bpJwtCustomData.value = it.trim() }
						)
					}
				}
			}
			Card(modifier = Modifier.compactItem()) {
				// The first element of the loaded value is read as the enabled flag; while there
				// is no value the switch shows off and is disabled, so setLayoutServiceJwtEnabled
				// can only be called once a value exists.
				val layoutJwt = layoutJwtResult.getOrNull()
				val isLayoutServiceJwtEnabled = layoutJwt?.first ?: false
				Column {
					ListItem(
						headline = layoutServiceJwtText,
						onClick = {},
						showDivider = false,
						trailing = {
							AppSwitch(
								checked = isLayoutServiceJwtEnabled,
								onCheckedChange = { viewModel.setLayoutServiceJwtEnabled(it) },
								enabled = layoutJwt != null
							)
						}
					)
					// Visibility follows the loaded flag, not the click, so after toggling the
					// field appears or hides only when layoutJwtResult emits a new value.
					AnimatedVisibility(visible = isLayoutServiceJwtEnabled) {
						// Unlike the host override inputs, this text is stored untrimmed.
						LayoutServiceJwtTextField(
							value = layoutServiceJwt,
							onValueChange = { url -> viewModel.layoutServiceJwt.value = url }
						)
					}
				}
			}
			Spacer(modifier = Modifier.navigationBarsPadding().height(24.dp))
		}
	}
}

/**
 * Shows the parsed token and its decoded payload as two nested clickable cards above the input.
 * Each card copies its own text and shows a short toast, and it is disabled while that text is
 * null or blank.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LayoutServiceJwtTextField(
	value: String,
	onValueChange: (String) -> Unit,
	modifier: Modifier = Modifier
) {
	// Re-parsed only when the entered value changes: first is the JWT, second its decoded payload
	val parsedJwt by remember(value) { derivedStateOf { DeveloperOptionsViewModel.parseJwt(value) } }
	// The click lambdas read these state-backed values when tapped, so they always copy the latest
	// parse result.
	val jwt by rememberUpdatedState(parsedJwt?.first)
	val decodedPayload by rememberUpdatedState(parsedJwt?.second)
	val clipboard = LocalClipboardManager.current
	val context = LocalContext.current

	Column(modifier = modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
		Card(
			onClick = {
				jwt.takeUnless { it.isNullOrBlank() }?.let { text ->
					clipboard.setText(AnnotatedString(text))
					ToastHelper.makeText(context, "Copied LS JWT to clipboard!", Toast.LENGTH_SHORT).show()
				}
			},
			enabled = !jwt.isNullOrBlank(),
			shape = RoundedCornerShape(8.dp),
			backgroundColor = CardBackground,
			contentColor = Color.White
		) {
			Column(modifier = Modifier.padding(16.dp)) {
				Text(
					text = "LS JWT",
					modifier = Modifier.padding(bottom = 4.dp),
					color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
					style = MaterialTheme.typography.h6
				)
				// When there is no parse result or no token this shows an empty string, and the
				// 40dp minimum height keeps the card from collapsing.
				Text(
					text = parsedJwt?.first ?: "",
					modifier = Modifier.fillMaxWidth().sizeIn(minHeight = 40.dp),
					fontWeight = FontWeight.Bold,
					fontFamily = FontFamily.Monospace
				)
				// Nested inside the token card; a tap here runs this card's own onClick, which
				// copies the payload.
				Card(
					onClick = {
						decodedPayload.takeUnless { it.isNullOrBlank() }?.let { text ->
							clipboard.setText(AnnotatedString(text))
							ToastHelper.makeText(
								context,
								"Copied Decoded LS JWT Payload to clipboard!",
								Toast.LENGTH_SHORT
							).show()
						}
					},
					modifier = Modifier.padding(top = 8.dp),
					enabled = !decodedPayload.isNullOrBlank(),
					shape = RoundedCornerShape(8.dp),
					backgroundColor = Color.White.copy(alpha = 0.2f),
					contentColor = Color.White
				) {
					Column(modifier = Modifier.padding(16.dp)) {
						Text(
							text = "Decoded Payload".uppercase(),
							modifier = Modifier.padding(bottom = 4.dp),
							style = MaterialTheme.typography.h6
						)
						Text(
							text = decodedPayload ?: "",
							modifier = Modifier.fillMaxWidth().sizeIn(minHeight = 40.dp),
							fontSize = 12.sp,
							fontFamily = FontFamily.Monospace,
							lineHeight = 13.sp
						)
					}
				}
			}
		}
		// maxLines caps how tall the field grows, not how long the text is; longer input scrolls
		// inside the field.
		OutlinedTextField(
			value = value,
			onValueChange = onValueChange,
			modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
			label = layoutServiceJwtLabel,
			placeholder = layoutServiceJwtPlaceholder,
			maxLines = 3
		)
	}
}

/**
 * Stateless inputs: trimming and storage happen in the callbacks the caller passes in.
 */
@Composable
private fun WebViewOverrideTextFields(
	host: String,
	bpJwtData: String,
	onHostChange: (String) -> Unit,
	onBpJwtDataChange: (String) -> Unit,
	modifier: Modifier = Modifier
) {
	Column(modifier = modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
		OutlinedTextField(
			value = host,
			onValueChange = onHostChange,
			modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
			label = overrideHostLabel,
			placeholder = overrideHostPlaceholder,
			maxLines = 1
		)
		Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
			OutlinedTextField(
				value = bpJwtData,
				onValueChange = onBpJwtDataChange,
				modifier = Modifier.fillMaxWidth(),
				label = bpJwtDataLabel,
				placeholder = bpJwtDataPlaceholder,
				maxLines = 10
			)
			// The hint says the data only has an effect with Override host on; the caller already
			// shows these fields only while that switch is on, through AnimatedVisibility.
			Text(
				text = "The custom data of BP_JWT. Must enable `Override host` for this to be effective.",
				style = MaterialTheme.typography.caption
			)
		}
	}
}
