package com.linecorp.renvizo.core.network.model.shop

import mypayment2.PolicyPeriod
import time.Moment

/** The response's mapping and copy in the forms that the shop repository calls them in. */
fun ShopInformationResponse.Data.toDomainModel(announcementStartAt: Moment, policyPeriod: PolicyPeriod) =
    toDomainModel(timeMyPaymentEnforcementAnnounced = announcementStartAt, myPaymentEnforcementPeriod = policyPeriod)

fun ShopInformationResponse.Data.copy(
    emailAddress: String?, telephoneNumber: String?, address: String?, subDistrict: String?, district: String?, province: String?, postalCode: String?,
) = copy(email = emailAddress, telephone = telephoneNumber, address = address, subDistrict = subDistrict, district = district, province = province, postcode = postalCode)
