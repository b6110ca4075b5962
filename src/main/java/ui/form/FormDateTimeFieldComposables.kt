/*
 * Holds reusable composable lambdas as static fields of an object and assembles one
 * FormDateTimeField from them with fixed values. The text and icon lambdas are small building
 * blocks. dateField wires four of them into the field's title, description and all-day slots.
 */
package ui.form

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppIcons
import app.ui.AppStrings
import threadSearchDao.BannerVisibilityScope

object FormDateTimeFieldComposables {
    @JvmStatic
    val helloText: @Composable () -> Unit = {
        Text("Hello")
    }

    @JvmStatic
    val helloTextAlt: @Composable () -> Unit = {
        Text("Hesadasdllo")
    }

    /**
     * This lambda needs a BannerVisibilityScope receiver to run; dateField hands it over as
     * allDayText.
     */
    @JvmStatic
    val helloTextAltTwo: @Composable BannerVisibilityScope.() -> Unit = {
        Text("Hesadasdllo")
    }

    @JvmStatic
    val helloTextAltThree: @Composable () -> Unit = {
        Text("Hesadasdllo")
    }

    /**
     * The lambdas are only read when this body runs, after the object's fields are initialized.
     * The field gets hardcoded values, enabled set to false and isAllDay set to true. allDay
     * receives an empty callback, so that event has no effect here.
     */
    @JvmStatic
    val dateField: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        val text = helloText
        val text1 = helloTextAlt
        val text2 = helloTextAltTwo
        val text3 = helloTextAltThree
        FormDateTimeField(
            date = "01/12/2023",
            hour = "12",
            minute = "20",
            allDay = {
            },
            modifier = modifier,
            enabled = false,
            title = text,
            description = text1,
            allDayText = text2,
            allDayDescription = text3,
            isAllDay = true,
        )
    }

    /**
     * The text comes from string resources, so it follows the current locale and configuration.
     */
    @JvmStatic
    val resourceText: @Composable () -> Unit = {
        Text(stringResource(AppStrings.dateTimeFieldText))
    }

    /**
     * A null content description means accessibility services skip the icon; the tint takes the
     * surrounding LocalContentColor.
     */
    @JvmStatic
    val dateIcon: @Composable () -> Unit = {
        Icon(painterResource(AppIcons.dateTimeFieldIcon), null, tint = LocalContentColor.current)
    }

    @JvmStatic
    val zeroTextAlt: @Composable () -> Unit = {
        Text("00")
    }

    @JvmStatic
    val zeroTextLast: @Composable () -> Unit = {
        Text("00")
    }
}
