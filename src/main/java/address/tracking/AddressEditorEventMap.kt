/*
 * Describes the tracking parameters for one address editor screen: twelve optional address field
 * values, a required submit button value and a map of further parameters. The companion lazily
 * builds four shared presets, one per kind of address, and they differ only in submitButton.
 * Callers get an instance from the companion getters and then read extras or getMap, which both
 * return the same others map.
 */
package address.tracking

/**
 * The constructor is private and its only callers are the four presets, so every instance has null
 * address fields and an empty others map.
 */
public class AddressEditorEventMap private constructor(
  public val houseNo: String? = null,
  public val village: String? = null,
  public val villageNo: String? = null,
  public val buildingName: String? = null,
  public val floor: String? = null,
  public val room: String? = null,
  public val soi: String? = null,
  public val road: String? = null,
  public val postalCode: String? = null,
  public val province: String? = null,
  public val district: String? = null,
  public val subDistrict: String? = null,
  public val submitButton: String,
  public val others: Map<String, String> = emptyMap(),
) {
  /** The other parameters, as the address fields' tracking actions send them. */
  public val extras: Map<String, String> get() = others

  /** The other parameters, as the address editor's copy actions read them. */
  public fun getMap(): Map<String, String> = others

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Null fails this check and returns false here, and once it passes, the cast below cannot
    // fail.
    if (javaClass != other?.javaClass) return false

    other as AddressEditorEventMap

    if (houseNo != other.houseNo) return false
    if (village != other.village) return false
    if (villageNo != other.villageNo) return false
    if (buildingName != other.buildingName) return false
    if (floor != other.floor) return false
    if (room != other.room) return false
    if (soi != other.soi) return false
    if (road != other.road) return false
    if (postalCode != other.postalCode) return false
    if (province != other.province) return false
    if (district != other.district) return false
    if (subDistrict != other.subDistrict) return false
    if (submitButton != other.submitButton) return false
    if (others != other.others) return false

    return true
  }

  /**
   * Each null field adds 0 before the next multiply by 31. In a preset every address field is
   * null, so result stays 0 until submitButton. The result is then 31 times submitButton's hash,
   * plus 0 for the empty map.
   */
  override fun hashCode(): Int {
    var result = houseNo?.hashCode() ?: 0
    result = 31 * result + (village?.hashCode() ?: 0)
    result = 31 * result + (villageNo?.hashCode() ?: 0)
    result = 31 * result + (buildingName?.hashCode() ?: 0)
    result = 31 * result + (floor?.hashCode() ?: 0)
    result = 31 * result + (room?.hashCode() ?: 0)
    result = 31 * result + (soi?.hashCode() ?: 0)
    result = 31 * result + (road?.hashCode() ?: 0)
    result = 31 * result + (postalCode?.hashCode() ?: 0)
    result = 31 * result + (province?.hashCode() ?: 0)
    result = 31 * result + (district?.hashCode() ?: 0)
    result = 31 * result + (subDistrict?.hashCode() ?: 0)
    result = 31 * result + submitButton.hashCode()
    result = 31 * result + others.hashCode()
    return result
  }

  public companion object {
    /**
     * by lazy runs in its default synchronized mode, so each preset is built once on first access
     * and the same instance is returned after that.
     */
    private val ADDRESS: AddressEditorEventMap by lazy {
      AddressEditorEventMap(submitButton = "save_address")
    }

    private val SHOP_ADDRESS: AddressEditorEventMap by lazy {
      AddressEditorEventMap(submitButton = "save_shop_address")
    }

    private val CORPORATE_ADDRESS: AddressEditorEventMap by lazy {
      AddressEditorEventMap(submitButton = "save_corporate_address")
    }

    private val TAX_INVOICE_ADDRESS: AddressEditorEventMap by lazy {
      AddressEditorEventMap(submitButton = "save_tax_invoice_address")
    }

    public fun getAddress(): AddressEditorEventMap = ADDRESS

    public fun getShopAddress(): AddressEditorEventMap = SHOP_ADDRESS

    public fun getCorporateAddress(): AddressEditorEventMap = CORPORATE_ADDRESS

    public fun getTaxInvoiceAddress(): AddressEditorEventMap = TAX_INVOICE_ADDRESS
  }
}
