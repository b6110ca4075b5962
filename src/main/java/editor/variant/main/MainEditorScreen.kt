package editor.variant.main

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common2.FileUploadScheduler
import app.product.form.ProductPageTab
import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState
import app.product.form2.requireForm
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductVariantViewModel
import app.route2.ProductRoute
import app.ui.component.Button
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import form.NavigableFormSection
import res.R

/**
 * The variant editor's main screen (the graph's start, "variants/values"): the first level's name and values, the
 * first level's images once it is filled, the second level (added by its button, removed by the delete button) with its
 * name and values, then the button that turns the levels into variants and opens the first field's editor (price).
 */
@Composable
fun MainProductVariantEditorScreen(
    navController: NavController,
    productEditorViewModel: ProductEditorViewModel,
    productVariantViewModel: ProductVariantViewModel,
) {
    val form = productVariantViewModel.form
    val productState by productEditorViewModel.formState.collectAsState()
    val productForm = productState.requireForm()
    val imagesVisible = remember { mutableStateOf(true) }
    // The level whose image is being picked; the picked image is uploaded for it.
    val pickedLevel = remember { mutableStateOf(VariantLevelMetaFormState("")) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) productVariantViewModel.uploadImage(FileUploadScheduler.Job(pickedLevel.value, uri))
    }
    Scaffold(
        topBar = {
            MyShopAppBar(
                title = { ComposableSingletons.secondaryTextLambda(currentComposer, 0) },
                navigationIcon = { BackButton(onClick = { navController.navigateUp() }) },
            )
        },
        backgroundColor = Color(0xFFF5F5F5),
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AnimatedEditorContent(form, productForm, navController)
            val column = this
            AnimatedVisibility(visible = form.isMainPanelShown()) {
                VariantAnimatedContent(imagesVisible, column, form, launcher, pickedLevel)(this, currentComposer, 0)
            }
            AnimatedVisibility(visible = !form.hasOption2Name(), modifier = Modifier.padding(horizontal = 16.dp)) {
                AnimatedVisibilityContent(form)(this, currentComposer, 0)
            }
            AnimatedVisibility(visible = form.hasOption2Name()) {
                SecondLevelSection(form, productForm, navController)
            }
            Button(
                onClick = { goToFieldEditors(form, navController) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { ComposableSingletons.textButtonLambda(this, currentComposer, 0) }
        }
    }
}

/** The second level: its header with the delete button, its name row and its values row. */
@Composable
private fun SecondLevelSection(form: ProductVariantForm, productForm: app.product.form2.ProductForm, navController: NavController) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { ComposableSingletons.titleTextLambda(currentComposer, 0) }
            Column { EditorBodyContent(this, productForm, navController)(currentComposer, 0) }
        }
        NavigableFormSection(
            title = { Text(stringResource(R.string.variant_level_name_title)) },
            onNavigate = { navController.navigate(ProductRoute.VariantsRoute.EditLevelNameRoute(ProductPageTab.Sub).route) },
            titleEndContent = { NavigableSectionTitle(form)(this, currentComposer, 0) },
        )
        NavigableFormSection(
            title = { Text(stringResource(R.string.variant_level_values_title)) },
            onNavigate = { navController.navigate(ProductRoute.VariantsRoute.EditLevelValuesRoute(ProductPageTab.Sub).route) },
            enabled = !form.variantOption2Name.isNullOrEmpty(),
            titleEndContent = { NavigableSectionContent(form.variantOption2Values.isNotEmpty(), form)(this, currentComposer, 0) },
            content = { VariantValuesSection(form)(this, currentComposer, 0) },
        )
    }
}

/**
 * Turns the levels into variants; while a level's image still uploads, the notice says so. Then the variants' fields
 * are edited in their order, from the price.
 */
private fun goToFieldEditors(form: ProductVariantForm, navController: NavController) {
    if (form.updateVariants() == ProductVariantForm.SaveStatus.SomeVariantHasImageUploadInProgress) {
        navController.navigate(ProductRoute.VariantsRoute.ImageUploadInProgressRoute.route)
    } else {
        navController.navigate(ProductRoute.VariantsRoute.VariantFieldRoute(ProductField.Price).route)
    }
}

/** The level whose image is picked next. */
internal fun setSelectedVariant(levelState: MutableState<VariantLevelMetaFormState>, level: VariantLevelMetaFormState) {
    levelState.value = level
}

/** Whether the images' section shows its body. */
internal fun isExpanded(visible: MutableState<Boolean>): Boolean = visible.value

/** The product's category path (the variant editor's collapsed first section); tapped, the category picker opens. */
@Composable
internal fun CategorySection(productForm: app.product.form2.ProductForm, navController: NavController) =
    androidx.compose.material.Text(
        productForm.getCategoryPath(),
        Modifier.clickable { navController.navigate(ProductRoute.CategoryRoute.route) },
    )
