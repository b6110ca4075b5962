/*
 * Holds one flag per shop info field, from name through phone number. Equality, hashing and
 * printing are written by hand over all six flags, and the class offers shared presets.
 */
package com.linecorp.renvizo.core.model.mypayment.form

class ShopInfoRestriction(
    val name: Boolean,
    val code: Boolean,
    val mccCode: Boolean,
    val mccOtherName: Boolean,
    val website: Boolean,
    val phoneNumber: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShopInfoRestriction) return false

    if (name != other.name) return false
    if (code != other.code) return false
    if (mccCode != other.mccCode) return false
    if (mccOtherName != other.mccOtherName) return false
    if (website != other.website) return false
    return phoneNumber == other.phoneNumber
  }

  /**
   * Uses the same field order as equals with the multiplier 31, so restrictions with identical
   * flags get identical hashes.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + code.hashCode()
    result = 31 * result + mccCode.hashCode()
    result = 31 * result + mccOtherName.hashCode()
    result = 31 * result + website.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    return result
  }

  override fun toString(): String {
    return "ShopInfoRestriction(" +
        "name=$name, " +
        "code=$code, " +
        "mccCode=$mccCode, " +
        "mccOtherName=$mccOtherName, " +
        "website=$website, " +
        "phoneNumber=$phoneNumber" +
        ")"
  }

  companion object {
    val all by lazy { ShopInfoRestriction(true, true, true, true, true, true) }
    /**
     * Sets every flag except phoneNumber.
     */
    val allExceptPhone by lazy {
      ShopInfoRestriction(true, true, true, true, true, false)
    }

    /**
     * Delegates to allExceptPhone, so both names resolve to one instance: default ===
     * allExceptPhone is true.
     */
    val default by lazy { allExceptPhone }

    /**
     * Every flag is false.
     */
    val none by lazy { ShopInfoRestriction(false, false, false, false, false, false) }
  }
}
