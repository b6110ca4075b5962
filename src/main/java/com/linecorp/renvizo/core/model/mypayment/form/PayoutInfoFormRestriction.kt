/*
 * Holds one flag per payout field: account number, bank, account name and settlement option.
 * Equality, hashing and text form are written by hand over all four flags, and the class offers
 * shared all-true and all-false instances.
 */
package com.linecorp.renvizo.core.model.mypayment.form

class PayoutInfoFormRestriction(
  val accountNo: Boolean,
  val bank: Boolean,
  val accountName: Boolean,
  val settlementOption: Boolean,
) {
  /**
   * False only when all four flags are false, that is, for an instance equal to none.
   */
  val hasAnyField: Boolean
    get() = accountNo || bank || accountName || settlementOption

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PayoutInfoFormRestriction) return false

    if (accountNo != other.accountNo) return false
    if (bank != other.bank) return false
    if (accountName != other.accountName) return false
    return settlementOption == other.settlementOption
  }

  override fun hashCode(): Int {
    // Folds the flags in the same order that equals compares them, using the multiplier 31, so
    // equal instances always hash equally.
    var result = accountNo.hashCode()
    result = 31 * result + bank.hashCode()
    result = 31 * result + accountName.hashCode()
    result = 31 * result + settlementOption.hashCode()
    return result
  }

  override fun toString(): String {
    return "PayoutInfoFormRestriction(accountNo=$accountNo, bank=$bank, " +
        "accountName=$accountName, settlementOption=$settlementOption)"
  }

  companion object {
    /**
     * Both presets are built on first access and then reused, so each read returns the same
     * object.
     */
    val all by lazy { PayoutInfoFormRestriction(true, true, true, true) }
    val none by lazy { PayoutInfoFormRestriction(false, false, false, false) }
  }
}
