/*
 * Loads a consent text for a RalnoRio.Type and shows it as an HTML page inside a scrolling screen,
 * with caller content below it. rememberRalnoRioWebViewState starts at Result.Loading and replaces
 * that value with the result of either the reader or the saver. RalnoRioScreen passes the current
 * value to RalnoRioWebView and hands the State itself to RalnoRioColumnScope for the body.
 * RalnoRioWebView switches on the Result to show a progress bar, error text, empty-data text or
 * the page. The page's links are rewritten to call the JavaScript object "renvizo", which
 * WebViewFactory registers on the WebView.
 */
package app.ralnorio

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import animation.codeChangeTransition
import app.res.strings.StringIds
import app.seller.consent.RalnoRioReader
import app.seller.consent.RalnoRioSaver
import app.ui.AppColors
import app.ui.decorated
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import org.apache.commons.text.StringEscapeUtils
import org.koin.androidx.compose.get

/**
 * Screen layout: a Scaffold with the caller's top bar, then a vertically scrolling column holding
 * the consent card followed by the caller's body.
 */
@Composable
fun RalnoRioScreen(
    type: RalnoRio.Type,
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    saveConsent: Boolean = false,
    body: @Composable RalnoRioColumnScope.() -> Unit,
) {
    // The State is kept and its value is read only inside the column, so the card recomposes there
    // when the load finishes.
    val consentState = rememberRalnoRioWebViewState(type, saveConsent)

    Scaffold(
        topBar = topBar,
        modifier = modifier.navigationBarsPadding(),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .imePadding()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
        ) {
            // Created once for this column without keys, so the body always receives the same
            // scope object, which wraps the live consent State rather than a copied value.
            val scope = remember { RalnoRioColumnScope(consentState, this) }
            RalnoRioWebView(
                consent = consentState.value,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .decorated(),
                header = header,
            )
            // Called after the card, so the body's content always appears below the consent text
            // in the same scroll column.
            scope.body()
        }
    }
}

/**
 * RalnoRioWebView uses WebViewFactory, which turns on JavaScript for the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RalnoRioWebView(
    consent: Result<RalnoRio>,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
) {
    // animateContentSize smooths the height change when the content switches from the thin
    // progress bar to the full page.
    Surface(modifier = modifier.animateContentSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // With no header, the card starts directly with the result content and no padded box
            // is added.
            if (header != null) {
                Box(modifier = Modifier.padding(16.dp)) {
                    ProvideTextStyle(
                        MaterialTheme.typography.subtitle1.copy(
                            color = AppColors.headerText,
                            fontWeight = FontWeight.Bold,
                        ),
                    ) {
                        header()
                    }
                }
            }

            // Movable so the loading indicator keeps its state while it moves between branches
            val loadingContent = remember {
                movableContentOf {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }

            // Each new Result value runs the transition from codeChangeTransition, and the lambda
            // renders whichever state it receives, which includes the outgoing one while it
            // animates out.
            AnimatedContent(
                targetState = consent,
                modifier = Modifier.animateContentSize(),
                transitionSpec = Result.codeChangeTransition(),
                label = "Result",
            ) { r ->
                when (r) {
                    Result.Loading -> loadingContent()
                    is Result.Error -> Text(
                        text = stringResource(StringIds.messageStringId),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                    )
                    is Result.Success -> {
                        // Success may carry null data, and that case is handled separately from
                        // Error.
                        val consent = r.data

                        if (consent == null) {
                            Text(
                                text = stringResource(StringIds.titleStringId),
                                modifier = Modifier
                                    .padding(32.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                            )
                            // Ends this content early, so no page or WebView is built when there
                            // is no consent data.
                            return@AnimatedContent
                        }

                        // Route link clicks through the JavaScript bridge
                        val htmlContent = remember {
                            // Java escape sequences in textTh such as \n or \" are first turned
                            // into real characters. Every "<a" is then prefixed with a click
                            // handler that cancels navigation and passes the href to
                            // renvizo.openLink. For example, <a href="x"> becomes <a
                            // onclick='event.preventDefault();renvizo.openLink(this.href);'
                            // href="x">. The value is remembered without keys, so it is computed
                            // once for this content slot.
                            StringEscapeUtils.unescapeJava(consent.textTh)
                                .replace(
                                    "<a",
                                    "<a onclick='event.preventDefault();renvizo." +
                                            "openLink(this.href);'",
                                )
                        }

                        // Wraps the rewritten HTML in a full document whose body has no top margin
                        // and 16px side and bottom margins, followed by a style block. The
                        // document is loaded as inline text/html data.
                        val webViewState = rememberWebViewStateWithHTMLData(
                            data = """ <!DOCTYPE html><html><body style='margin: 0 16px 16px 16px;'>${htmlContent}</body><style>
    @import url('https://fonts.googleapis.com/css2?family=Sarabun&display=swap');
    
    body {
        font-family: 'Sarabun', 'bp-cafe', sans-serif !important;
    }
    
    a {
      color: #3c41ff;
      &:hover {
        text-decoration: underline;
      }
    }
    
    u {
      font-size: 14px !important;
      line-height: 22px !important;
      color: #515a6c !important;
    }
    
    p {
      margin-bottom: 16px;
      color: #515a6c !important;
      font-weight: 400 !important;
    }
    
    p u {
      font-family: 'Sarabun', 'bp-cafe', sans-serif !important;
      font-weight: 500 !important;
      font-size: 16px !important;
      line-height: 24px !important;
      text-decoration: none !important;
    }
    
    .l1 div {
      font-family: 'Sarabun', 'bp-cafe', sans-serif !important;
      font-style: normal !important;
      font-weight: 500 !important;
      font-size: 14px !important;
      line-height: 22px !important;
      color: #263147 !important;
    }
    
    .l1,
    .l2,
    .l3,
    .l4 {
      display: flex;
      align-items: baseline;
      margin-bottom: 8px;
      gap: 12px;
    
      div {
        &:first-child {
          width: 24px;
          font-size: 14px !important;
          line-height: 22px !important;
          color: #515a6c !important;
        }
        &:last-child {
          flex: 1;
          font-size: 14px !important;
          line-height: 22px !important;
          color: #515a6c !important;
        }
      }
    }
    .l2 {
      margin-left: 24px;
      div {
        &:first-child {
          width: 32px;
        }
      }
    }
    
    .l3 {
      margin-left: 56px;
      div {
        &:first-child {
          width: 36px;
        }
        &.b {
          width: 20px;
        }
      }
    }
    
    table {
      margin-bottom: 16px;
      margin-left: 56px;
      border: 1px solid #bec1c8 !important;
    
      &.t {
        tr {
          td {
            &:first-child {
              width: 30%;
            }
            &:last-child {
              width: 70%;
            }
          }
        }
      }
      &.c {
        tr {
          td {
            &:first-child {
              width: 70%;
            }
            &:last-child {
              width: 30%;
              text-align: right;
            }
          }
        }
      }
    
      td,
      th {
        border: 1px solid #bec1c8 !important;
        padding: 8px;
        vertical-align: top;
        color: #515a6c !important;
        font-weight: 400 !important;
      }
    }
</style></html>""",
                            mimeType = "text/html",
                        )

                        // While the WebView is still loading the page, the same movable progress
                        // bar is shown above it, so the bar carries over from the Loading state
                        // instead of restarting.
                        if (webViewState.isLoading) {
                            loadingContent()
                        }

                        // WebViewFactory supplies a WebView with JavaScript enabled and the
                        // "renvizo" object registered. Without it, the rewritten onclick handlers
                        // would cancel link clicks but find nothing to call.
                        WebView(
                            state = webViewState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize(),
                            factory = WebViewFactory,
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Returns a State that holds Result.Loading first and is then set once, when the chosen load call
 * returns.
 */
@Composable
fun rememberRalnoRioWebViewState(
    type: RalnoRio.Type,
    saveConsent: Boolean = false,
): State<Result<RalnoRio>> {
    // Both collaborators are resolved from Koin on each composition, but the producer below uses
    // the ones captured at its launch.
    val reader: RalnoRioReader = get()
    val saver: RalnoRioSaver = get()

    // The producer runs as a coroutine bound to this composition and is cancelled if the
    // composable leaves before the call returns.
    return produceState<Result<RalnoRio>>(initialValue = Result.Loading) {
        // When saveConsent is false, the consent is only read. When it is true, the saver's result
        // is shown instead. Both are called with the same type.
        value = if (!saveConsent) {
            reader(type)
        } else {
            saver(type)
        }
    }
}
