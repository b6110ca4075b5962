/*
 * Builds a search screen from two composables: a top bar with an editable query field and a back
 * button, above a list of recent searches. SearchScreen keeps the text field state itself, seeded
 * once from query, and moves keyboard focus to the field when it first appears. Searches, back
 * presses, recent-search taps and clear-all taps are handed to the caller through callbacks.
 * Neither function changes the recent-search list, so the caller must pass in a new list for any
 * change to show.
 */
package app.res.ext

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.MyShopAppBar
import app.ui.component.ToolbarTextField
import theme.appFontFamily
import theme.paletteColor27

/**
 * Shows a header row with a title and a clear-all link, then a scrolling list of past queries; the
 * opt-in is for animateItemPlacement on the rows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecentSearchList(
    recentSearches: List<String>,
    onClearClick: () -> Unit,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.search_recent_searches).uppercase(),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = paletteColor27,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    lineHeight = 22.sp,
                )
            )

            // The clear-all link fades in and out with the list's contents, so it is shown only
            // when there is something to clear.
            AnimatedVisibility(visible = recentSearches.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.search_recent_searches_clear_all),
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable {
                            // Only reports the tap; the header hides the link once the caller
                            // passes back an empty list.
                            onClearClick()
                        }
                        .padding(horizontal = 4.dp),
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        color = paletteColor27,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                        lineHeight = 22.sp,
                    )
                )
            }
        }

        // weight(1f) lets the list fill the height left under the header, so the Column needs a
        // bounded height, which SearchScreen gives it with fillMaxSize.
        LazyColumn(Modifier.weight(1f)) {
            // Each row is keyed by its own text, so entries must be unique, as keys in a lazy list
            // must be; stable keys also let animateItemPlacement slide rows when the order
            // changes.
            items(recentSearches.toList(), key = { it }) { item ->
                RecentSearchItem(
                    modifier = Modifier.animateItemPlacement(),
                    onClick = { onClick(item) }
                ) {
                    Text(
                        text = item,
                        modifier = Modifier.padding(start = 16.dp),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}

/**
 * The opt-in is for LocalMinimumInteractiveComponentEnforcement, used by the clear button below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    hint: String = "",
    recentSearches: List<String> = listOf<String>(),
    query: String = "",
    onBackClick: () -> Unit,
    onClearRecentSearchClick: () -> Unit,
    onRecentSearchClick: (String) -> Unit,
    onSearchClick: (String) -> Unit,
) {
    // remember has no keys, so query is read only on first composition and later changes to it are
    // ignored; the selection puts the cursor at the end, so for "shoes" it sits at index 5.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(query, selection = TextRange(query.length))) }
    val focusRequester = remember { FocusRequester() }
    // The effect runs once, after the first composition is applied, when the focusRequester
    // modifier is already attached to the field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The Scaffold always fills the screen; the caller's modifier is applied to the recent-search
    // list instead, after the Scaffold's padding.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        MyShopAppBar(
            {
                ToolbarTextField(
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth(),
                    text = hint,
                    value = textFieldValue,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        // Blank queries are not searched
                        if (textFieldValue.text.trim().isNotBlank()) {
                            // The check uses the trimmed text but sends the text as typed, so "
                            // tv " is searched with its spaces, while "   " is not searched at
                            // all.
                            onSearchClick(textFieldValue.text)
                        }
                    }),
                    onValueChange = {
                        textFieldValue = it
                    },
                    trailingIcon = {
                        if (textFieldValue.text.isNotEmpty()) {
                            // Lets the clear button keep its own small size inside the field
                            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                                // Clearing sets an empty TextFieldValue, which also removes this
                                // button, since it is only composed while the text is not empty.
                                IconButton(
                                    onClick = {
                                        textFieldValue = TextFieldValue()
                                    },
                                    modifier = Modifier.padding(end = 6.dp)
                                ) {
                                    Icon(Icons.Default.Clear, contentDescription = null)
                                }
                            }
                        }
                    }
                )
            },
            navigationIcon = {
                BackButton {
                    // Back only calls the callback; the screen does not clear or save the query.
                    onBackClick()
                }
            }
        )
    }) { paddingValues ->
        RecentSearchList(
            recentSearches,
            onClearClick = onClearRecentSearchClick,
            onClick = onRecentSearchClick,
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
        )
    }
}
