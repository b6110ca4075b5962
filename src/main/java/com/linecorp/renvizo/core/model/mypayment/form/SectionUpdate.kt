package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.FormOperation.IndividualFormMode
import form.ShopInfo

interface SectionUpdate {
  fun getSectionTarget(): ShopInfo

  fun getSectionName(): String

  /**
   * Sealed, so a when over targets needs no else branch.
   */
  sealed interface SectionTarget {
    data class IndividualTarget(
      val intendedSectionToUpdate: IndividualFormMode.SectionUpdateTarget? = null,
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
