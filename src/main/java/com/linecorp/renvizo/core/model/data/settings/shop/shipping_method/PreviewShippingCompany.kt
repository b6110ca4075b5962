/*
 * A value holding a shipping company's id, logo, Thai and English names and an optional badge, as
 * a ShippingCompanyInfo. Its equals, hashCode and toString all cover the five fields, the private
 * badge included, so two previews that differ only in badge are unequal.
 */
package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

class PreviewShippingCompany(
    override val id: Long,
    override val logo: String,
    override val nameTh: String,
    override val nameEn: String,
    private val badge: ShippingCompany.Badge?,
) : ShippingCompanyInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewShippingCompany) return false

        if (id != other.id) return false
        if (logo != other.logo) return false
        if (nameTh != other.nameTh) return false
        if (nameEn != other.nameEn) return false
        if (badge != other.badge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + nameTh.hashCode()
        result = 31 * result + nameEn.hashCode()
        // A null badge adds 0, matching equals, where two null badges count as equal.
        result = 31 * result + (badge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreviewShippingCompany(id=$id, logo=$logo, nameTh=$nameTh, nameEn=$nameEn, badge=$badge)"
    }
}
