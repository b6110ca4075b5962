/*
 * Lets the user pick a product category path from a hierarchy, either by drilling down level by
 * level or by choosing a search result, and writes the chosen categories into the editor's form.
 * CategorySelector reads the form and search query from the view model and hands them to
 * CategoryList. CategoryList keeps the selection in one snapshot map, from category id to its
 * resolved category, and shares that map with every level of an internal NavHost. LazyCategoryList
 * renders one level or the search results against that map. Choosing a category with children
 * navigates one level deeper, while choosing a leaf, the "None" row or a search result calls
 * onConfirm with the selection sorted by id.
 */
package product.editor.form

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.getDataOrNull
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductCategory
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import app.product.R
import app.product.category.findCategory
import app.product.category.findChildCategories
import app.product.form2.requireForm
import app.product.viewmodel.ProductEditorViewModel
import app.resources.pluralResource
import app.ui.HighlightBackground
import app.ui.TextSecondary
import app.ui.component.CircularProgressIndicator
import app.ui.component.GenericErrorPlaceholder
import app.ui.plus
import app.ui.rememberHighlightedText
import app.ui.verticalScrollbar
import animation.navigationEnterTransition
import animation.navigationExitTransition
import animation.navigationPopEnterTransition
import animation.navigationPopExitTransition
import org.koin.androidx.compose.koinViewModel
import selector.ui.SelectorScaffold
import selector.ui.SelectorScreenListItem

@Composable
fun CategorySelector(
    allCategories: Result<List<ProductCategory>>,
    categories: Result<List<ProductCategory>>,
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProductEditorViewModel = koinViewModel(),
) {
    // The form arrives as a Result, so productForm is null while it is loading or has failed, and
    // the list then starts with an empty selection.
    val productFormState by viewModel.formState.collectAsResultState()
    val productForm = productFormState.getDataOrNull()
    // The query is stored in the view model's productCategoryQuery and written back through
    // onSearchQueryChange, so the list and the view model always see the same value.
    val searchQuery by viewModel.productCategoryQuery.collectAsState()

    CategoryList(
        selection = productForm?.categories.orEmpty(),
        searchQuery = searchQuery,
        onSearchQueryChange = { viewModel.productCategoryQuery.value = it },
        onExit = onExit,
        onConfirm = {
            productFormState.requireForm().run {
                // The list passed in is already sorted by id, so the index given to setCategory
                // follows id order rather than click order.
                it.forEachIndexed { index, category ->
                    setCategory(index, Product.Category(category.id, category.name))
                }
                // This runs only after every category has been written into the form.
                optionValidator.remove(ProductForm.Field.Category.Default)
            }
            onExit()
        },
        modifier = modifier,
        allCategories = allCategories,
        categories = categories,
    )
}

@Composable
fun CategoryList(
    selection: List<Product.Category>,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onExit: () -> Unit,
    onConfirm: (List<Product.Category>) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    allCategories: Result<List<ProductCategory>>,
    categories: Result<List<ProductCategory>>,
) {
    // The NavController belongs to this list, so moving between category levels stays inside the
    // selector and does not touch the app's outer navigation.
    val navController = rememberNavController()

    // The map is rebuilt whenever the form's selection changes. Values start as null because
    // Product.Category carries only an id and a name; for example, [A("1"), B("5")] becomes {"1":
    // null, "5": null} until the effect below resolves them.
    val selectionState = remember(selection) {
        mutableStateMapOf<String, ProductCategory?>(*selection.map { it.id to null }.toTypedArray())
    }
    // Resolves the selected ids to their categories once all categories are known.
    LaunchedEffect(allCategories, selectionState) {
        // While allCategories is not a Success the effect does nothing; it runs again once
        // allCategories changes.
        val data = allCategories.getDataOrNull() ?: return@LaunchedEffect
        // The keys are copied first, so the loop does not iterate the live key set while it writes
        // values into the same map.
        selectionState.keys.toList().forEach { id ->
            selectionState[id] = data.findCategory(id)
        }
    }
    SelectorScaffold(
        { Text(stringResource(R.string.category_selector_title)) },
        onSearchQueryChange,
        modifier,
        {},
        { onExit() },
        searchQuery,
    ) { paddingValues ->
        Box(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Only the categories result decides between the error, loading and list states;
            // allCategories is read later, when ids are resolved and children are looked up.
            when (categories) {
                is Result.Error ->
                    GenericErrorPlaceholder(modifier = Modifier.align(Alignment.Center))

                Result.Loading ->
                    CircularProgressIndicator()

                is Result.Success ->
                    NavHost(
                        navController = navController,
                        startDestination = "category",
                        enterTransition = navigationEnterTransition,
                        popEnterTransition = navigationPopEnterTransition,
                        exitTransition = navigationExitTransition,
                        popExitTransition = navigationPopExitTransition,
                    ) {
                        // On the root route there is no categoryId argument, so LazyCategoryList
                        // shows categories.data.
                        composable(
                            route = "category",
                        ) { backStackEntry ->
                            BackHandler(enabled = searchQuery.isNotEmpty()) { onSearchQueryChange("") }
                            LazyCategoryList(
                                result = allCategories,
                                success = categories,
                                selectionByKey = selectionState,
                                backStackEntry = backStackEntry,
                                navController = navController,
                                onConfirm = onConfirm,
                                modifier = Modifier.fillMaxSize(),
                                searchQuery = searchQuery,
                                listState = listState,
                            )
                        }

                        // This route shows the children of the category named by categoryId; the
                        // argument is a nullable string.
                        composable(
                            route = "category/{categoryId}",
                            arguments = listOf(navArgument("categoryId") {
                                nullable = true
                                type = NavType.StringType
                            }),
                        ) { backStackEntry ->
                            BackHandler(enabled = searchQuery.isNotEmpty()) { onSearchQueryChange("") }
                            // Both routes pass the same selection map, listState and callbacks,
                            // and differ only in the back stack entry whose arguments choose the
                            // level.
                            LazyCategoryList(
                                result = allCategories,
                                success = categories,
                                selectionByKey = selectionState,
                                backStackEntry = backStackEntry,
                                navController = navController,
                                onConfirm = onConfirm,
                                modifier = Modifier.fillMaxSize(),
                                searchQuery = searchQuery,
                                listState = listState,
                            )
                        }
                    }

                else -> Unit
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyCategoryList(
    result: Result<List<ProductCategory>>,
    success: Result.Success<List<ProductCategory>>,
    selectionByKey: SnapshotStateMap<String, ProductCategory?>,
    backStackEntry: NavBackStackEntry,
    navController: NavController,
    onConfirm: (List<Product.Category>) -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String? = null,
    listState: LazyListState = rememberLazyListState(),
) {
    // Null on the root route and the parent category's id on deeper routes.
    val categoryId by remember(backStackEntry.arguments) {
        derivedStateOf {
            backStackEntry.arguments?.getString("categoryId")
        }
    }
    val isSearching = !searchQuery.isNullOrEmpty()
    // The parent category whose children are shown. It stays null on the root route, and that is
    // what decides whether the "None" row appears.
    val selectedCategory by remember(result, categoryId) {
        derivedStateOf {
            categoryId?.let { result.getDataOrNull()!!.findCategory(it) }
        }
    }
    // rememberUpdatedState lets the derivedStateOf below read the latest success value without
    // making success a key of remember.
    val successState by rememberUpdatedState(success)
    // When not searching on a child route, this shows the children of categoryId taken from
    // allCategories, and falls back to success.data if allCategories has no data or no children
    // are found. At the root, and while searching, it shows success.data.
    val categories by remember(selectedCategory, categoryId, isSearching) {
        derivedStateOf {
            if (!isSearching) {
                categoryId?.let { id -> result.getDataOrNull()?.findChildCategories(id) } ?: successState.data
            } else {
                successState.data
            }
        }
    }
    // The top padding animates from 8dp to 0dp when a search starts and back again when it ends.
    val topPadding by animateDpAsState(
        targetValue = if (!isSearching) 8.dp else 0.dp,
        label = "Top padding",
    )
    LazyColumn(
        modifier = modifier
            .verticalScrollbar(listState)
            .semantics {
                testTag = "Selector-list"
                // The row count covers only the category items, not the header item above them.
                collectionInfo = CollectionInfo(categories.size, 1)
            },
        state = listState,
        contentPadding = PaddingValues(top = topPadding, bottom = 16.dp) +
            WindowInsets.navigationBars.asPaddingValues(),
    ) {
        // The header row is the search result count while searching, a "None" row under a chosen
        // parent, and nothing at the root.
        if (isSearching) {
            item {
                Row(
                    Modifier
                        .animateItemPlacement()
                        .padding(16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        pluralResource(
                            R.plurals.category_search_result_count,
                            categories.size,
                            categories.size
                        ),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = TextSecondary,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 22.sp,
                        )
                    )
                }
            }
        } else if (selectedCategory != null) {
            item {
                // "None" is selected when no id from this level is in the selection. For example,
                // with level ids {"3","4"} and a selection of {"1","3"}, it is not selected.
                val isNoneSelected by remember(selectionByKey) {
                    derivedStateOf {
                        categories.map { it.id }.none { selectionByKey.containsKey(it) }
                    }
                }
                // Clicking "None" removes this level's ids and keeps the ancestors, then confirms.
                // For example, a selection of {"1","3"} with level ids {"3","4"} confirms
                // [category "1"].
                SelectorScreenListItem(
                    title = buildAnnotatedString { append("None") },
                    selected = isNoneSelected,
                    onClick = {
                        categories.map { it.id }.forEach { selectionByKey.remove(it) }
                        onConfirm(selectionByKey.mapNotNull { it.value?.toCategory() }.sortedBy { it.id })
                    },
                )
            }
        }

        // Items are keyed by id, so animateItem and each item's remembered state follow the
        // category when the list changes.
        itemsIndexed(
            items = categories,
            key = { _, item -> item.id },
        ) { index, category ->
            val selected by remember(isSearching, selectionByKey) {
                // While browsing, membership alone marks an item. In search mode, a result is
                // marked only when the selection is exactly its path: with pathIds ["1","3"], the
                // selection {"1","3"} marks it, but {"1","3","7"} does not.
                derivedStateOf {
                    if (!isSearching) {
                        selectionByKey.containsKey(category.id)
                    } else if (category.pathIds.size == selectionByKey.size) {
                        category.pathIds.all { selectionByKey.containsKey(it) }
                    } else {
                        false
                    }
                }
            }
            // Search results show the full path name with the query highlighted in bold on the
            // highlight background.
            val title = if (isSearching) {
                rememberHighlightedText(
                    category.pathName,
                    searchQuery ?: "",
                    SpanStyle(fontWeight = FontWeight.Bold, background = HighlightBackground),
                ).value
            } else {
                AnnotatedString(category.name)
            }
            SelectorScreenListItem(
                modifier = Modifier
                    .semantics { collectionItemInfo = CollectionItemInfo(index, 1, 1, 1) }
                    .animateItem(),
                title = title,
                selected = selected,
                isLast = categories.lastIndex == index,
                onClick = {
                    if (!isSearching) {
                        // This collects the entries at the clicked category's depth or deeper.
                        // Unresolved entries count as depth -1 and are never collected. For
                        // example, clicking at depth 1 with the selection {"1": depth 0, "3":
                        // depth 1, "8": depth 2} collects "3" and "8".
                        val deeperSelection = selectionByKey.filter { category.depth <= (it.value?.depth ?: -1) }
                        // This is true only if the clicked id is already present and resolved; an
                        // entry that is still null counts as not selected.
                        val isSelected = category.id == selectionByKey[category.id]?.id
                        // Clicking an already selected category keeps its deeper picks, so going
                        // back into that branch preserves them. Clicking a sibling drops them.
                        if (deeperSelection.isNotEmpty() && !isSelected) {
                            deeperSelection.forEach { selectionByKey.remove(it.key) }
                        }
                        // putIfAbsent leaves an existing entry untouched, including a resolved
                        // value that is already there.
                        selectionByKey.putIfAbsent(category.id, category)
                        // A category with children opens its own level. A leaf ends the selection
                        // and confirms it.
                        if (!category.children.isNullOrEmpty()) {
                            navController.navigate("category/${category.id}")
                        } else {
                            // mapNotNull drops ids that are still unresolved, so they never reach
                            // the form.
                            onConfirm(selectionByKey.mapNotNull { it.value?.toCategory() }.sortedBy { it.id })
                        }
                    } else {
                        // A search result selects its whole path of categories.
                        val pathSelection = category.pathIds.associateWith { id ->
                            result.getDataOrNull()!!.firstOrNull { it.id == id }
                        }
                        // A search result replaces the whole selection with its path. Path ids not
                        // found in allCategories are stored as null.
                        selectionByKey.clear()
                        selectionByKey.putAll(pathSelection)
                        // Null path entries are left out of the confirmed list, and the rest are
                        // sorted by id before CategorySelector writes them into the form by index.
                        onConfirm(pathSelection.mapNotNull { it.value?.toCategory() }.sortedBy { it.id })
                    }
                },
            )
        }
    }
}
