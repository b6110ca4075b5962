/*
 * Lists the example documents a payment form can show, mapping each constant to a localized title,
 * a list of description lines and an example image. The title and description come from Compose
 * resources, so they can only be read during composition, while the image id is a plain lookup. A
 * nested navigation type carries a constant between destinations by writing its name into the
 * bundle and matching it back against the entries.
 */
package com.linecorp.renvizo.feature.mypayment.model.form.enumeration

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import resources.ArrayResources
import resources.DrawableResources
import resources.StringResources

@Serializable
enum class AvailableDocumentExample {
    NationalIdCard,
    LaserCode,
    BookBank,
    JuristicRegistrationCertificate;

    /**
     * Resolved on each read during composition, so it follows the current locale and
     * configuration.
     */
    val title: String
        @Composable
        get() = stringResource(
            when (this) {
                NationalIdCard -> StringResources.nationalIdCardTitle
                LaserCode -> StringResources.laserCodeTitle
                BookBank -> StringResources.bookBankTitle
                JuristicRegistrationCertificate -> StringResources.juristicRegistrationCertificateTitle
            }
        )

    val descriptionItems: Array<String>
        @Composable
        get() = stringArrayResource(
            when (this) {
                NationalIdCard -> ArrayResources.nationalIdCardDescription
                LaserCode -> ArrayResources.laserCodeDescription
                BookBank -> ArrayResources.bookBankDescription
                JuristicRegistrationCertificate -> ArrayResources.juristicRegistrationCertificateDescription
            }
        )

    /**
     * This getter is not composable, so the image id can be read outside composition.
     */
    val drawableRes: Int
        get() = when (this) {
            NationalIdCard -> DrawableResources.nationalIdCardExample
            LaserCode -> DrawableResources.laserCodeExample
            BookBank -> DrawableResources.bookBankExample
            JuristicRegistrationCertificate -> DrawableResources.juristicRegistrationCertificateExample
        }

    // Navigation argument type that stores the constant's name in the bundle.
    object AvailableDocumentExampleNavType : NavType<AvailableDocumentExample>(false) {
        /**
         * Returns null when the key is absent or the stored name matches no constant, for example
         * after a constant is renamed.
         */
        override fun get(bundle: Bundle, key: String): AvailableDocumentExample? {
            return bundle.getString(key)?.let { value ->
                AvailableDocumentExample.entries.firstOrNull { it.name == value }
            }
        }

        /**
         * Unlike get, an unknown name makes first throw NoSuchElementException instead of yielding
         * null.
         */
        override fun parseValue(value: String): AvailableDocumentExample {
            return AvailableDocumentExample.entries.first { it.name == value }
        }

        override fun put(bundle: Bundle, key: String, value: AvailableDocumentExample) {
            // Only the constant's name is stored, so renaming a constant stops older saved values
            // from resolving.
            bundle.putString(key, value.name)
        }
    }
}
