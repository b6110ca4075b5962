package documentpreview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.component.ShopAppBar
import coil.compose.AsyncImage
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample

/**
 * The example of a document that the verification form asks for: its title in the app bar, the example picture and
 * the points that the description lists, one a line.
 */
@Composable
fun ExampleDocumentScreen(example: AvailableDocumentExample, onBack: () -> Unit) {
    Scaffold(
        topBar = { ShopAppBar(title = { Text(example.title) }, navigationIcon = { BackButton(onClick = onBack) }) },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The example is a drawable of any kind (the form's thumbnails load it the same way).
            AsyncImage(example.drawableRes, null, Modifier.fillMaxWidth().height(200.dp), contentScale = ContentScale.FillBounds)
            example.descriptionItems.forEach { Text("• $it", Modifier.padding(top = 8.dp)) }
        }
    }
}
