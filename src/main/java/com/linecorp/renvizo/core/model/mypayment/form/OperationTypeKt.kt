/*
 * Sorts every FormMode into a FormAction, which is imported here under the alias OperationType.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.FormMode.IndividualFormMode
import com.linecorp.renvizo.core.model.mypayment.form.FormMode.CynoRexMode
import com.linecorp.renvizo.core.model.mypayment.form.FormMode.FormAction as OperationType

// Collapses a detailed form mode into its create / resubmit / update kind.
fun FormMode.toOperationType() = when (this) {
  // The when has no else branch, so as an expression it has to cover every mode. A mode added to
  // FormMode fails to compile until it is placed in one of these groups.
  IndividualFormMode.Create, CynoRexMode.Create -> OperationType.Create
  // Each resubmit variant, individual or CynoRex, gives Resubmit. For example, ResubmitBankAccount
  // maps to Resubmit.
  IndividualFormMode.ResubmitDopa,
  IndividualFormMode.ResubmitApprovedDopaUnverified,
  IndividualFormMode.ResubmitInitialStatus,
  IndividualFormMode.ResubmitShop,
  IndividualFormMode.ResubmitBankAccount,
  IndividualFormMode.ResubmitUpdateShop,
  IndividualFormMode.ResubmitUpdatePayout,
  CynoRexMode.ResubmitAllSections,
  -> OperationType.Resubmit

  // Update modes give Update, whether they cover one section or all sections.
  IndividualFormMode.UpdateMerchant,
  IndividualFormMode.UpdatePayout,
  IndividualFormMode.UpdateShop,
  CynoRexMode.UpdateAllSections,
  -> OperationType.Update
}
