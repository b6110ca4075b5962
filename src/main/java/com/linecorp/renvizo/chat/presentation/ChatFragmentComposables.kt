/*
 * Holds prebuilt composable lambdas that draw toolbar, menu and label icons, a spam banner and a
 * bottom snackbar host. Each icon lambda takes a String and passes it on as the icon's
 * contentDescription, so the caller supplies the accessibility text. The images come from
 * AccountStrings resource ids, except for one material vector. Because they are vals of an object,
 * each lambda instance is created once and the same instance is handed out on every access. The
 * lambdas share no state, so they can be invoked in any order.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.compose.MarkedAsSpamBanner
import app.resources2.AccountStrings
import snackbar.BottomSnackbarHost

// Composable lambdas used by ChatFragment.
internal object ChatFragmentComposables {

    /**
     * Uses the bundled material ArrowBack vector directly instead of loading a painter resource.
     */
    internal val stringIconLambda: @Composable (String) -> Unit = { it: String ->
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = it
        )
    }

    internal val lambda_2: @Composable (String) -> Unit = { it: String ->
        Icon(
            painterResource(AccountStrings.toolbarIcon),
            contentDescription = it
        )
    }

    internal val lambda_3: @Composable (String) -> Unit = { it: String ->
        Icon(
            painterResource(AccountStrings.toolbarStatusIcon),
            contentDescription = it
        )
    }

    /**
     * Draws the same toolbarStatusIcon resource as lambda_3.
     */
    internal val lambda_4: @Composable (String) -> Unit = { it: String ->
        Icon(
            painterResource(AccountStrings.toolbarStatusIcon),
            contentDescription = it
        )
    }

    internal val lambda_5: @Composable (String) -> Unit = { it: String ->
        Icon(
            painterResource(AccountStrings.toolbarMoreIcon),
            contentDescription = it
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only be invoked as the content of an
     * AnimatedVisibility. The banner is stretched to the full available width.
     */
    internal val lambda_6: @Composable AnimatedVisibilityScope.() -> Unit = {
        MarkedAsSpamBanner(
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * Passes the caller's SnackbarHostState straight to BottomSnackbarHost. Whatever snackbar that
     * state currently holds is what gets shown.
     */
    internal val lambda_7: @Composable (SnackbarHostState) -> Unit = { it: SnackbarHostState ->
        BottomSnackbarHost(
            snackbarHostState = it
        )
    }

    /**
     * Unlike the toolbar icons, this one is fixed at 20dp and given an explicit tint. That tint
     * replaces the Icon default, which follows LocalContentColor.
     */
    internal val lambda_8: @Composable (String) -> Unit = { it: String ->
        Icon(
            painterResource(AccountStrings.labelIcon),
            contentDescription = it,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF7D8391)
        )
    }

    /**
     * Uses the same 20dp size and tint as lambda_8, but draws captionIcon instead.
     */
    internal val lambda_9: @Composable (String) -> Unit = { it: String ->
        Icon(
            painterResource(AccountStrings.captionIcon),
            contentDescription = it,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF7D8391)
        )
    }

    /**
     * lambda_10 through lambda_14 keep the default Icon size and tint. They differ only in which
     * menu resource they draw.
     */
    internal val lambda_10: @Composable (String) -> Unit = { name: String ->
        Icon(
            painterResource(AccountStrings.profileMenuIcon),
            contentDescription = name
        )
    }

    internal val lambda_11: @Composable (String) -> Unit = { name: String ->
        Icon(
            painterResource(AccountStrings.settingsMenuIcon),
            contentDescription = name
        )
    }

    internal val lambda_12: @Composable (String) -> Unit = { name: String ->
        Icon(
            painterResource(AccountStrings.editMenuIcon),
            contentDescription = name
        )
    }

    internal val lambda_13: @Composable (String) -> Unit = { name: String ->
        Icon(
            painterResource(AccountStrings.deleteMenuIcon),
            contentDescription = name
        )
    }

    internal val lambda_14: @Composable (String) -> Unit = { name: String ->
        Icon(
            painterResource(AccountStrings.infoMenuIcon),
            contentDescription = name
        )
    }
}
