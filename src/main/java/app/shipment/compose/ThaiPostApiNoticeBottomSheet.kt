/*
 * Fills an information bottom sheet with two bulleted paragraphs that scroll, then a confirm
 * button, and passes a cancel button into the sheet's own button slot. The second paragraph bolds
 * one substring and styles another as a link, tagging the link with a string annotation. Each
 * ClickableText looks for that annotation at the tapped offset and, on a match, opens a fixed web
 * page through the context. onConfirm and onCancel run only from the two buttons.
 */
package app.shipment.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common2.openUrl
import app.shipment.R
import app.ui.component.Button
import app.ui.component.ClassicInfoBottomSheetContent
import app.ui.theme.bodyFontFamily
import app.ui.theme.linkTextColor

@Composable
fun ThaiPostApiNoticeBottomSheetContent(
  onConfirm: () -> Unit,
  onCancel: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Read here, during composition, because the click lambda that uses it runs later, outside
  // composition, where LocalContext cannot be read.
  val context = LocalContext.current
  ClassicInfoBottomSheetContent(
    modifier,
    {
      cancelBottomSheetButtonFromResId(onClick = onCancel)
    }
  ) {
    // The annotation and the click lookup share this tag, and the two must match or taps on the
    // link do nothing.
    val readMoreTag = "read_more"
    Column {
      // weight(1f, fill = false) lets the scrolling text shrink to leave room for the button below
      // it, but keeps the text from stretching when it is short.
      Column(
        Modifier
          .padding(bottom = 16.dp)
          .weight(1f, fill = false)
          .verticalScroll(rememberScrollState())
      ) {
        Title(titleModifier(Modifier), content = BottomSheetComposables.title)
        val firstParagraph = buildAnnotatedString {
          append(stringResource(R.string.address_register_resource_index19))
        }
        val secondParagraph = buildAnnotatedString {
          val text = stringResource(R.string.address_register_resource_index29)
          append(text)
          val boldText = stringResource(R.string.address_register_resource_index91)
          // The range comes from searching the paragraph text. If boldText sits at index 10 and
          // has length 5, bold covers offsets 10 up to 15, with the end excluded.
          val boldStart = text.indexOf(boldText)
          val boldEnd = boldText.length + boldStart
          addStyle(SpanStyle(fontWeight = FontWeight.Bold), boldStart, boldEnd)
          val readMore = stringResource(R.string.address_register_resource_index67)
          // The same range, found by the same search, both styles the link and carries the
          // annotation, so the tappable area matches the coloured text.
          val readMoreStart = text.indexOf(readMore)
          val readMoreEnd = readMore.length + readMoreStart
          addStyle(
            SpanStyle(color = linkTextColor, fontWeight = FontWeight.Bold, fontFamily = bodyFontFamily),
            readMoreStart,
            readMoreEnd
          )
          // Marks the "read more" span so a tap on it can be recognised.
          addStringAnnotation(readMoreTag, "read more", readMoreStart, readMoreEnd)
        }
        // Both paragraphs share one click handler. The first paragraph has no annotation, so taps
        // on it never match.
        for (paragraph in listOf(firstParagraph, secondParagraph)) {
          Row(itemModifier(Modifier).fillMaxWidth()) {
            Text("\u2022", Modifier.padding(horizontal = 8.dp))
            ClickableText(
              paragraph,
              style = LocalTextStyle.current,
              onClick = { offset ->
                if (paragraph.getStringAnnotations(readMoreTag, offset, offset).firstOrNull() != null) {
                  context.openUrl("https://merchant-portal.example/new-features/thailand-post-auto-tracking")
                }
              }
            )
          }
        }
      }
      // The button sits outside the scrolling column, so it stays in view while the text scrolls.
      Button(
        onConfirm,
        Modifier.padding(16.dp).fillMaxWidth(),
        content = BottomSheetComposables.confirmButtonContent
      )
    }
  }
}
