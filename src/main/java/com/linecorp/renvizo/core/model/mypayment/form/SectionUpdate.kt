package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.FormMode.IndividualFormMode
import form.ShopInfo

sealed interface SectionUpdate {
  /** The shop and the phone number that every form (individual, juristic) carries. */
  val shopInfo: ShopInfo
  val phoneNumber: String

  val sectionTarget: ShopInfo get() = shopInfo

  /** The phone number: the value that the form states' phone number field starts from. */
  val sectionName: String get() = phoneNumber

  /**
   * Sealed, so a when over targets needs no else branch.
   */
  sealed interface SectionTarget {
    data class IndividualTarget(
      val intendedSectionToUpdate: IndividualFormMode.IndividualUpdateSection? = null,
    ) : SectionTarget {
      /**
       * Drops the class prefix, so logs show Individual(...) and Juristic.
       */
      override fun toString(): String = "Individual(intendedSectionToUpdate=$intendedSectionToUpdate)"
    }

    data object JuristicTarget : SectionTarget {
      override fun toString(): String = "Juristic"
    }
  }
}
