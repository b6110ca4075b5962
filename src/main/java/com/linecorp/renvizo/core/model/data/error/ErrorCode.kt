/*
 * Defines a fixed catalogue of error entries, each pairing a raw code string with a human-readable
 * message and, for some entries, a fallback entry. Every raw string goes through errorCodeOf once,
 * while the enum constants are built, and only the converted result is kept as the ChainedError
 * code. The companion object offers several differently named lookups that all lead into one
 * linear search over the entries, comparing the value of each converted code with the string
 * given. Nothing here changes after class initialisation, so lookups need no setup and may be
 * called in any order.
 */
package com.linecorp.renvizo.core.model.data.error

import error.Error
import error.errorCodeOf

/**
 * Only message and fallbackError are stored as given. The first parameter has no val, so the raw
 * string exists only during construction and reaches the rest of the program through the converted
 * code property declared after the entries. Entries that omit the third argument get null as their
 * fallbackError. A new entry needs a code string that no other entry yields after conversion,
 * because lookups return the first match in declaration order and a later twin could never be
 * reached.
 */
enum class ErrorCode(
    code: String,
    val message: String,
    override val fallbackError: ErrorCode? = null
) : ChainedError {

    // Generic RenviZo Errors
    Required("required", "Required."),
    /**
     * Neither generic entry passes a fallback, and Required itself has none. Any fallback chain
     * that starts at an entry naming Required therefore stops after one step within this enum.
     */
    FileUploadError("file_upload_error", "Something went wrong while uploading file."),

    // Promotion
    PromotionStartDateInvalid("promotion_startdate_invalid", "Invalid promotion start date"),
    /**
     * These promotion codes are lowercase words joined by underscores. The lookup uses exact,
     * case-sensitive string equality, so a caller must spell the code letter for letter as the
     * converted value holds it, or findByCode returns null and resolve returns Unknown.
     */
    PromotionTimeSlotRequired("promotion_timeslot_required", "Promotion timeslot required"),
    /**
     * The promotion entries at the top are separate from the numeric promotion codes further down.
     * A word code and a numeric code with similar messages are still two distinct entries with
     * distinct lookups.
     */
    PromotionTimeSlotInThePast("promotion_timeslot_inthepast", "Promotion timeslot in the past"),
    /**
     * "Schedule conflict" is only message text here. This enum compares no timeslots, so whichever
     * code raises this entry is responsible for the actual overlap check.
     */
    PromotionTimeSlotScheduleConflict("promotion_timeslot_scheduleconflict", "Promotion timeslot schedule conflict"),

    // Coupons
    CouponRequiredCode("universalcoupon_11001", "Coupon code is required", Required),
    /**
     * No fallback here, so a fallback walk that starts at this entry ends at the entry itself.
     */
    CouponMalformedCode("universalcoupon_11002", "Coupon code is malformed"),
    /**
     * Duplicate detection is not done here. The entry only gives the duplicate case its own code
     * string and message, so a caller can tell it apart from the malformed case above.
     */
    CouponDuplicateCode("universalcoupon_11003", "Coupon code is duplicate"),

    /**
     * Blank lines split the coupon entries into per-field groups. The grouping is only visual:
     * Kotlin sees one flat list, and lookups scan it in declaration order.
     */
    CouponRedemptionStartRequired("universalcoupon_12001", "Redemption start date is required", Required),
    /**
     * The current-date rule is stated in text only. Nothing in this enum reads a clock.
     */
    CouponRedemptionStartNotCurrent("universalcoupon_12002", "Redemption start date is not the current date"),

    /**
     * Like the start-date group above, the missing-value entry passes Required and the other
     * end-date entries below leave the fallback at null.
     */
    CouponRedemptionEndRequired("universalcoupon_13001", "Redemption end date is required", Required),
    CouponRedemptionEndBeforeStart("universalcoupon_13002", "Redemption end date is before start date"),
    /**
     * The year limit lives only in the message text. This enum checks no dates, so the validator
     * that raises this entry owns the rule, and the text must be kept in step with that rule by
     * hand.
     */
    CouponRedemptionEndMaxYear("universalcoupon_13003", "Redemption end date cannot exceed year 2070"),
    CouponRedemptionEndShortened("universalcoupon_13004", "Redemption end date field is shortened"),

    /**
     * Display flag and discount type each have a missing-value entry with Required as its
     * fallback. Discount type also has an invalid-value entry without one.
     */
    CouponDisplayRequired("universalcoupon_14001", "Display flag is required", Required),
    CouponDiscountTypeRequired("universalcoupon_15001", "Discount type is required", Required),
    CouponDiscountTypeInvalid("universalcoupon_15002", "Discount type does not match expected values"),

    /**
     * This group's codes are declared before the groups with lower numbers that follow.
     * Declaration order only decides which match a scan meets first, and with distinct code
     * strings the lookup result is the same whatever the order.
     */
    CouponDiscountAmountRequired("universalcoupon_27001", "Discount amount is required", Required),
    CouponFixedDiscountOutOfRange("universalcoupon_27002", "Fixed discount amount is out of range"),
    CouponPercentageDiscountOutOfRange("universalcoupon_27003", "Percentage discount amount is out of range"),
    /**
     * The fixed and percentage variants carry separate codes so that a caller can tell which
     * discount kind failed. The message is the only other difference between them.
     */
    CouponFixedDiscountMinimumSpending("universalcoupon_27004", "Fixed discount amount does not exceed minimum spending"),
    CouponPercentageDiscountMinimumSpending("universalcoupon_27005", "Percentage discount amount does not exceed minimum spending"),

    /**
     * Maximum discount follows the same pattern: only this missing-value entry falls back to
     * Required.
     */
    CouponMaxDiscountRequired("universalcoupon_17001", "Maximum discount is required", Required),
    CouponMaxDiscountOutOfRange("universalcoupon_17002", "Maximum discount for percentage discount is out of range"),
    /**
     * The message states a relation between two amounts, with maximum discount at or above minimum
     * spending. For example, a maximum of 50 against a minimum spending of 100 would break it. The
     * comparison happens wherever this entry is raised, not in this enum.
     */
    CouponMaxDiscountMinimumSpendingMismatch("universalcoupon_17003", "Maximum discount must be greater than or equal to minimum spending"),

    /**
     * Minimum spending has no missing-value entry, so both of its entries keep a null fallback.
     */
    CouponMinimumSpendingOutOfRange("universalcoupon_18001", "Minimum spending is out of range"),
    /**
     * This is the opposite direction to CouponMaxDiscountMinimumSpendingMismatch above. Here
     * minimum spending must not be below the discount amount, and each direction has its own code.
     */
    CouponMinimumSpendingLessThanDiscount("universalcoupon_18002", "Minimum spending must not be less than the discount amount"),

    CouponLimitPerUserRequired("universalcoupon_19001", "Limit per user is required", Required),
    /**
     * The range for limit per user is not stated in the message. A caller that needs the bounds
     * must get them from wherever the check runs.
     */
    CouponLimitPerUserOutOfRange("universalcoupon_19002", "Limit per user is out of range"),

    CouponQuotaRequired("universalcoupon_21001", "Coupon quota is required", Required),
    /**
     * Out-of-range and decreased quota are separate codes, so an update that lowers an existing
     * quota can be reported apart from a value outside the allowed bounds.
     */
    CouponQuotaOutOfRange("universalcoupon_21002", "Coupon quota is out of range"),
    CouponQuotaDecreased("universalcoupon_21003", "Coupon quota cannot be decreased"),

    CouponTermsRequired("universalcoupon_22001", "Terms are required", Required),
    /**
     * The terms length range is not given in the text. Only the existence of a range is signalled
     * by the code.
     */
    CouponTermsLengthOutOfRange("universalcoupon_22002", "Terms' length are out of range"),

    CouponLayerTypeRequired("universalcoupon_23001", "Layer type is required", Required),
    /**
     * Layer type and applicable type below each have a missing-value entry with Required as the
     * fallback and an invalid entry without one.
     */
    CouponLayerTypeInvalid("universalcoupon_23002", "Layer type does not match"),

    CouponApplicableTypeRequired("universalcoupon_24001", "Applicable type is required", Required),
    CouponApplicableTypeInvalid("universalcoupon_24002", "Applicable type does not match"),

    /**
     * Unlike most missing-value coupon entries, this one and CouponShippingOptionIDsRequired pass
     * no fallback. A fallback walk from either ends at the entry itself rather than at Required.
     */
    CouponProductIDsRequired("universalcoupon_25001", "Product IDs are required"),
    /**
     * The shop-mismatch entries for products and shipping options each have their own codes, so a
     * caller can tell which list held the foreign ID.
     */
    CouponProductMismatchWithShop("universalcoupon_25002", "Product does not match with shop"),

    CouponShippingOptionIDsRequired("universalcoupon_26001", "Shipping option IDs are required"),
    CouponShippingOptionIDsMismatchWithShop("universalcoupon_26002", "Shipping option IDs do not match with shop"),

    /**
     * A code string may be long and descriptive, because nothing restricts its format. Lookups
     * match it only by whole-string equality against the converted value, never by prefix.
     */
    CouponApplicableProductListingInvalidPriceRange(
        "universalcoupon_applicable_product_listing_invalid_price_range",
        "Invalid price range for getting applicable product list"
    ),

    // Seller Account
    InvalidAccountNameFormat("account_name_format", "Account name must be English(A-Z,a-z), Thai(ก-ฮ), numeric(0-9) and . _ - ( ) only"),
    /**
     * The seller account codes below are short lowercase keys rather than numbers. They sit in the
     * same flat entry list, so numeric and word codes are searched by the same linear scan.
     */
    ShopOwnerMustBe20YearsOld("age20", "Shop owner must be 20 years old"),
    SpecialCharactersNotAllowed("alpha_not_allow_format", "Unable to enter special characters (+ - @ = \" < >)"),
    InputNotMatchGivenRegex("alpha_regex_invalid", "Input is invalid (not match given regex)"),
    OnlyThaiAlphabetsAllowed("alpha_th", "Input must be Thai only"),
    InvalidPayoutBankInfo("bank_id", "Payout bank info is invalid"),
    /**
     * A constant's name plays no part in lookup; only the code string passed to it is compared.
     * Renaming a constant is therefore invisible to findByCode but breaks any caller that refers
     * to the constant by name.
     */
    InvalidPasswordNumberFormat("common_passport", "Invalid passport number format"),
    InvalidDocumentCopiedAtDate("copied_at", "Document copied at date is invalid"),
    /**
     * The three-month age of a copied document exists only in the message. For example, a copy
     * dated four months back would be reported with this code by whatever check applies the rule.
     */
    DocumentCopiedAtOver3Months("copied_at_months3", "Document has been copied over 3 months"),
    InvalidCorporateType("corporate_type", "Corporate type is invalid"),
    CurrentOtpNotExpired("current_otp_not_expired", "Current OTP does not expired yet"),
    InvalidDateFormat("dateformat", "Date format is invalid"),
    InvalidAddressDistrict("district", "Address district is invalid"),
    DocumentAlreadyExist("document_exist", "Document is invalid (already exist)"),
    /**
     * EmailRequired2 and EmailRequired carry the same message under different codes. The message
     * cannot tell them apart or be used to look an entry up; only the code string does that.
     */
    EmailRequired2("email", "Email is required"),
    InvalidEmailFormat("email_format", "Email format is invalid"),
    EmailAlreadyInUsed("email_in_use", "Email has already been used"),
    EmailRequired("email_required", "Email is required"),
    DocumentExpired("expire_months", "Document has expired"),
    /**
     * The one-month and three-month expiry warnings are separate codes from the already-expired
     * DocumentExpired. A caller picks among the three by code, not by parsing the month count out
     * of the text.
     */
    DocumentExpireIn1Month("expire_months1", "Document will expire in 1 month"),
    DocumentExpireIn3Month("expire_months3", "Document will expire in 3 months"),
    /**
     * The dot is just another character to the equality check in findByCode and carries no path or
     * namespace meaning here. The 3 MB and 5 MB limits appear only in the messages.
     */
    FileSizeExceed3MB("file.exceed3mb", "File size must not larger than 3 MB"),
    FileSizeExceed5MB("file.exceed5mb", "File size must not larger than 5 MB"),
    /**
     * The supported extensions are listed in the message text only; no file inspection happens in
     * this enum.
     */
    ImageFileFormatNotSupported("file_type_image_invalid", "Image file format is not supported (.jpg, .jpeg and .png are supported)"),
    FileFormatNotSupported("file_type_invalid", "File format is not supported"),
    InvalidPersonnelIdentifyType("identify_type", "Personnel identify type is invalid"),
    InvalidDocumentIssuedAtDate("issued_at", "Document issued at date is invalid"),
    InvalidThaiLaserCode("laser_code_format", "Malformed Thai Laser code"),
    /**
     * The generic length entry below is followed by fixed-maximum entries for 8, 10, 15, 20, 40,
     * 50 and 250 characters, each under its own code. Under the 20-character entry, a 21-character
     * input would be the first rejected length.
     */
    InvalidInputLength("len", "Input length is invalid"),
    InputLengthMustBe5DigitsNumber("len_5", "Input must be 5 digits number"),
    InvalidLinkFormat("link_invalid", "URL is invalid, must be HTTPs format only"),
    InputLengthMaxAt10Characters("max_10", "Input length maximum at 10 characters"),
    InputLengthMaxAt15Characters("max_15", "Input length maximum at 15 characters"),
    InputLengthMaxAt20Characters("max_20", "Input length maximum at 20 characters"),
    InputLengthMaxAt250Characters("max_250", "Input length maximum at 250 characters"),
    InputLengthMaxAt40Characters("max_40", "Input length maximum at 40 characters"),
    InputLengthMaxAt50Characters("max_50", "Input length maximum at 50 characters"),
    /**
     * The max entries are not declared in numeric order: 250 and 40 come before 50, and 8 comes
     * last. Declaration order does not affect which entry a lookup returns for a given code.
     */
    InputLengthMaxAt8Characters("max_8", "Input length maximum at 8 characters"),
    InvalidShopMccCode("mcc_code", "Shop MCC code (category code) is invalid"),
    ShopMccOtherNameRequired("mcc_other_name_required", "Shop MCC other name is required"),
    MobileNumberAlreadyInUsed("mobile_number_in_use", "Mobile number has already been used"),
    /**
     * The OMS format range of 6-60 digits and the Thai format pattern below are separate codes. A
     * 10-digit number could satisfy the length text of this entry and still be reported under the
     * Thai format code by a different check.
     */
    MobileNumberMustBeOmsSystemFormat("mobile_oms_format", "Mobile number must be OMS system mobile number format (length 6-60 digits)"),
    MobileNumberMustBeThaiFormat("mobile_th_format", "Mobile number must be Thai mobile number format (08X-XXX-XXXX)"),
    InvalidNationality("nationality", "Nationality is invalid"),
    InvalidNationalId("nid", "National id is invalid"),
    EnglishAlphabetsNotAllowed("not_alpha_en", "English alphabets (A-Z,a-z) is not allowed"),
    InputMustBeNumeric("numeric", "Input must be numeric (0-9)"),
    OnlyNumericAllowed("numeric_only", "Input must be numeric (0-9) only"),
    InvalidOccupation("occupation", "Occupation is invalid"),
    ShopNameCannotUseSpecialCharacters("office_name_regex_format", "Shop name cannot use special characters"),
    /**
     * The OTP limit, failure and invalid entries are distinct codes. The counts behind "exceeded
     * limit" are not recorded anywhere in this enum.
     */
    OtpRequestExceedLimit("otp_exceed_limit", "Request an OTP has already exceeded limit"),
    OtpFailed("otp_fail", "OTP is failed"),
    InvalidOtp("otp_invalid", "OTP is invalid"),
    InvalidOwnerType("owner_type", "Owner type is invalid"),
    OnlyThaiAlphabetsAllowedInPersonnelInfo("personnel_alpha_th", "Input of personnel info must be Thai only"),
    InvalidPersonnelType("personnel_type", "Personnel type is invalid"),
    InvalidAddressPostalCode("postal_code", "Address postal code is invalid"),
    InvalidAddressProvince("province", "Address province is invalid"),
    OtpRefCodeNotExistOrExpired("ref_code_not_exist_or_expired", "OTP ref code is not exist or expired"),
    CopiedAtRequired("required_copied_at", "Document copied at is required"),
    /**
     * The code names the expiry date, and the entry sits beside the copied-at and issued-at
     * required entries. None of these three passes Required as a fallback.
     */
    ExpiredAtRequired("required_expired_at", "Document required at is required"),
    IssuedAtRequired("required_issued_at", "Document issued at is required"),
    InputRequiredForPassportIdentifyType("required_with_passport", "Input is required when identify type is passport"),
    InvalidSettlementOption("settlement_option", "Settlement option is invalid"),
    InvalidAddressSubDistrict("sub_district", "Address sub-district is invalid"),
    InvalidTaxIdFormat("tax_id_format", "Tax ID format is invalid"),
    InvalidThaiNationalId("thai_nid", "Thai national ID is invalid"),
    InvalidTitleNameType("title_name_type", "Title name type is invalid"),
    /**
     * From here the codes are upper case. Because string equality is case-sensitive, a lookup for
     * this group must use the same case as the converted code value.
     */
    SameMerchantInfoConflict("SAME_MERCHANT_INVALID_INFO", "Merchant has already been registered, but info is invalid"),
    MerchantInfoAlreadyInUsed("SAME_MERCHANT_NOT_CREATED", "Merchant currently in the identity verification process for another shop"),
    ShopCurrentlyInReview("PIPELINE_OF_SHOP_ID_EXISTS", "Shop currently in the review process"),
    SubmissionRequestNotApprove("REQUEST_NOT_APPROVE", "Merchant info is invalid"),
    /**
     * The maintenance state is only named by this entry. Nothing here tracks whether maintenance
     * is in progress.
     */
    PaymentSystemUnderMaintenance("MAINTENANCE_MYPAYMENT_ONBOARD", "Payment system temporarily closed for maintenance"),
    DocumentFileSizeInvalid("mypayment_document_file_size_invalid", "MyPayment Document file size exceeds limit."),
    DocumentFileTypeInvalid("mypayment_document_file_type_invalid", "Invalid MyPayment Document file type"),
    /**
     * The image-specific file type code differs from the general one above only by its suffix.
     * Exact matching keeps them apart, so a lookup for the general code never returns the image
     * entry.
     */
    DocumentImageFileTypeInvalid("mypayment_document_file_type_invalid_image", "Invalid MyPayment Document file type (Image)"),

    /**
     * Seller Product Management Service Errors (1000 - 2000)
     */
    // Create Product Error Code (1011 - 1170)
    ProductNameBlank("1011", "Product name cannot be blank"),
    /**
     * Numeric codes are still strings, so a caller holding a number must turn it into text before
     * calling any lookup. The 2-100 range lives only in the text: by it, a 1-character or a
     * 101-character name would both fail.
     */
    ProductNameInvalidLength("1012", "Product name must be between 2-100 characters"),
    /**
     * Inside a Kotlin string literal, a doubled backslash yields one backslash and a backslash
     * before a quote yields the quote. The stored message therefore lists a single backslash, an
     * asterisk, a question mark, a double quote and the two angle brackets.
     */
    ProductNameInvalidCharacters("1013", "Product name can't contain the following character \\ * ? \" < >"),
    ProductDescriptionExceedsLimit("1021", "Description must not exceed limit"),
    ProductDescriptionInvalid("1022", "Invalid Description"),
    ProductDescriptionImageExceedsLimit("1023", "Description image exceed limit"),
    ProductDescriptionVideoExceedsLimit("1024", "Description VDO exceed limit"),
    ProductBrandExceedsLimit("1031", "Brand must not exceed 30 characters"),
    ProductBrandInvalidCharacters("1032", "Brand Cannot contain the following character \\ * ? \" < >"),
    ProductCodeBlank("1041", "Product code cannot be blank"),
    ProductCodeInvalidLength("1042", "Product code must be between 2-30 characters"),
    /**
     * Uses the same literal escapes as the product name rule, with a comma added to the end of the
     * listed characters for product codes.
     */
    ProductCodeInvalidCharacters("1043", "Product code can't contain the following character \\ * ? \" < > ,"),
    ProductMainImageUrlBlank("1051", "Image url cannot be blank"),
    ProductVariantEmpty("1061", "Product variant cannot be empty"),
    ProductVariantOption1NameEmpty("1071", "Option name 1 cannot be empty"),
    ProductVariantOption1NameInvalidLength("1072", "Option name 1 must not exceed 25 characters"),
    /**
     * Option names list two more characters, colon and slash, plus a comma. The option value
     * messages further down list colon and slash but no comma.
     */
    ProductVariantOption1NameInvalidCharacters("1073", "Option name 1 can't contain the following characters: \\ * ? \" < > : / ,"),
    ProductVariantOption2NameEmpty("1081", "Option name 2 cannot be empty"),
    ProductVariantOption2NameInvalidLength("1082", "Option name 2 must not exceed 25 characters"),
    ProductVariantOption2CannotBeAdded("1083", "Option name 2 cannot be added"),
    ProductVariantOption2NameInvalidCharacters("1084", "Option name 2 can't contain the following characters: \\ * ? \" < > : / ,"),
    ProductVariantOptionDuplicate("1085", "Option name duplicate"),
    ProductVariantOption1ValueEmpty("1091", "Option value 1 list cannot be empty"),
    /**
     * The limit of 20 values per option list applies to option 1 here and to option 2 below. By
     * that text, a 21st value is the first one refused.
     */
    ProductVariantOption1ValueListExceed("1092", "Option value 1 list cannot exceed 20"),
    ProductVariantOption2ValueListEmpty("1101", "Option value 2 list cannot be empty"),
    ProductVariantOption2ValueListExceed("1102", "Option value 2 list cannot exceed 20"),
    ProductVariantOption1ValueExceedsLimit("1111", "Option value 1 cannot exceed 100"),
    ProductVariantOption1ValueBlank("1112", "Option value 1 cannot be blank"),
    ProductVariantOption1ValueInvalidCharacters("1113", "Option value 1 cannot contain the following character: \\ * ? \" < > : /"),
    ProductVariantOption2ValueExceedsLimit("1121", "Option value 2 cannot exceed 100"),
    ProductVariantOption2ValueBlank("1122", "Option value 2 cannot be blank"),
    ProductVariantOption2ValueInvalidCharacters("1123", "Option value 2 cannot contain the following character: \\ * ? \" < > : /"),
    ProductBarcodeExceedsLimit("1131", "Barcode cannot exceed 30 characters"),
    ProductBarcodeInvalidCharacters("1132", "Barcode cannot contain the following characters: \\ * ? \" < >"),
    ProductPriceBlank("1141", "Price cannot be blank"),
    ProductCategoryIdEmpty("1151", "Category id cannot be empty"),
    ProductInvalidCategoryId("1152", "Invalid category id"),
    ProductInvalidProductId("1161", "Invalid product id "),
    /**
     * The 2-50 character range for SKU is message text only; for example, a 51-character SKU falls
     * outside it.
     */
    ProductSkuSizeInvalid("1171", "Sku size must be contain 2 and 50 characters"),
    ProductSkuBlank("1172", "Sku cannot be empty"),
    ProductSkuNotFound("1173", "Cannot find sku with same id as edit product request"),
    ProductSkuInvalidCharacters("1174", "Sku cannot can't contain the following characters: \\ * ? \" < >"),
    ProductVariantWrongValue("1181", "Wrong variant value"),
    ProductVariantWrongType("1182", "Wrong variant type"),
    ProductVariantSizeNotPossible("1191", "Variant size not possible"),
    MissingProductVariantWhenEdit("1201", "Missing product variant when edit"),
    InvalidProductVariantWhenEdit("1202", "Invalid product variant when edit"),
    ProductVariantOption1ValueCannotChange("1211", "Variant option value 1 cannot change"),
    ProductVariantOption2ValueCannotChange("1221", "Variant option value 2 cannot change"),
    /**
     * CODE_1451 further down states the same relation between price and instant discount in the
     * other direction of wording, under a separate code. A caller receives whichever code was
     * raised.
     */
    InstantDiscountLessThanPrice("1231", "Instant discount must less than price"),
    InstantDiscountBlank("1232", "Instant discount cannot be blank"),
    ProductGalleryNameBlank("1241", "Product gallery name cannot be blank"),
    ProductGalleryNameLength("1242", "Product gallery name must be between 2-50 characters"),
    ProductGalleryImageUrlBlank("1251", "Product gallery image url cannot be blank"),
    ProductGalleryImagesNotNull("1261", "Product gallery images cannot be null"),
    /**
     * The gallery image count of 1-5 appears here, while the product tag limit of at most 5 per
     * image has its own code below. By these texts, a sixth image and a sixth tag are each
     * refused, under different codes.
     */
    ProductGalleryImagesSize("1262", "Product gallery images size must be between 1-5 objects"),
    InvalidProductGalleryImages("1263", "Invalid product gallery images"),
    ProductGalleryDisplayStatusNotNull("1271", "Product gallery display status cannot be null"),
    ProductGalleryImageSequenceNotNull("1281", "Product gallery image sequence cannot be null"),
    ProductGalleryImageImageUrlBlank("1291", "Product gallery image image_url cannot be blank"),
    ProductGalleryImageProductTagsSize("1301", "Product gallery image product tags size must not exceed 5 objects"),
    InvalidProductGalleryImageProductTags("1302", "Invalid product gallery image product tags"),
    ProductGalleryImageProductTagsProductIdNotNull("1311", "Product gallery image product tags product id cannot be null"),
    ProductGalleryImageProductTagsPointXNotNull("1321", "Product gallery image product tags point x cannot be null"),
    ProductGalleryImageProductTagsPointYNotNull("1331", "Product gallery image product tags point y cannot be null"),
    ProductGalleryImageProductTagsSequenceNotNull("1341", "Product gallery image product tags sequence cannot be null"),
    ProductDisplayStatusCannotBeFalse("1351", "Display status cannot be not"),
    ProductToggleDiscountNotNull("1361", "Toggle discount cannot be null"),
    /**
     * The text caps product SKUs at 100 in total; for example, a product with 10 option-1 values
     * and 11 option-2 values would give 110 combinations, above that cap.
     */
    ProductTotalProductSkuExceedsLimit("1371", "Total product sku cannot exceed 100"),
    ProductWeightNotANumber("1381", "Weight is not a number"),
    ProductWeightLessThanLimit("1382", "Weight less than limit"),
    ProductWeightMoreThanLimit("1383", "Weight more than limit"),
    ProductWeightBlank("1384", "Weight cannot be blank"),
    /**
     * Weight has five codes covering not-a-number, below limit, above limit, blank and precision.
     * Under the precision text, 1.25 is accepted while 1.255 has three decimal places and is not.
     */
    ProductWeightMoreThan2DecimalPlaces("1385", "Weight cannot be more than 2 decimal places"),
    ProductOptionalImageExceedsSize("1391", "Optional image exceed size"),
    InvalidProductStatus("1403", "Product status is invalid"),
    ProductNotAllowedAsGift("1404", "Product is not allowed to send as a gift"),
    ProductAllowedAsGiftOnly("1405", "Product is allowed to send as a gift only"),
    ProductInPromotion("1410","Product is in promotion"),
    InvalidProductGiftGroup("1420", "Gift Group is invalid"),
    /**
     * From here many constants are named CODE_ plus digits. No lookup reads the digits in a name,
     * and in at least one later entry they differ from the code string, so always look an entry up
     * by its code.
     */
    CODE_1440("1440", "Option value duplicate"),
    CODE_1441("1441", "Index out of range"),
    CODE_1442("1442", "Variant option is invalid"),
    CODE_1443("1443", "Variant option 1 must be included all required value"),
    CODE_1444("1444", "Variant option 2 must be included all required value"),
    CODE_1445("1445", "Duplicated variant"),
    CODE_1446("1446", "Cannot update image of an existing variant"),
    CODE_1447("1447", "Variant options cannot be null"),
    CODE_1448("1448", "Variant option 1 cannot be null"),
    CODE_1449("1449", "Cannot create variant on non-variant product"),
    CODE_1450("1450", "Cannot create option2 variant on variant that had only option1"),
    CODE_1451("1451", "Price must be greater than instant discount"),
    CODE_1461("1461", "Variant option name cannot be null"),
    CODE_1462("1462", "Variant option value cannot be null"),
    CODE_1463("1463", "At least one field must be provided"),
    CODE_1464("1464", "Cannot update variant image of non-variant product"),
    CODE_1701("1701", "Product not found"),
    CODE_1702("1702", "Product Snapshot not found"),
    CODE_1703("1703", "Instant discount more than price in product snapshots"),
    CODE_1704("1704", "Some product variant ids are duplicated"),
    CODE_1711("1711", "Product Gallery not found"),
    CODE_1712("1712", "Product Disable Display"),
    CODE_1713("1713", "Product Variant not found"),
    /**
     * CODE_1901 and CODE_1906 share the same message. A caller that needs to know which one
     * occurred has to compare the entry or its code, not the text.
     */
    CODE_1901("1901", "Product already deleted"),
    CODE_1902("1902", "KR: Product information changed"),
    CODE_1903("1903", "KR: Sale restricted status"),
    CODE_1904("1904", "KR: Non sale status"),
    CODE_1905("1905", "KR: Purchase restricted status"),
    CODE_1906("1906", "Product already deleted"),
    CODE_1907("1907", "Product is disabled for sale on shopend"),
    CODE_1908("1908", "Gallery already deleted"),
    CODE_1909("1909", "Product is suspended"),
    CODE_1910("1910", "Product is prohibited"),
    CODE_1911("1911", "Product is unadmission"),
    CODE_1912("1912", "Product is out of stock"),
    CODE_1913("1913", "Cannot edit prohibited product"),
    CODE_1914("1914", "Cannot delete prohibited product"),
    CODE_1915("1915", "Product exceed maximum"),
    CODE_1916("1916", "Cannot set gift option due to shop does not accepted gifting consent"),
    CODE_1917("1917", "Cannot set gift option due to shop must enable bank transfer or RLP(my payment)"),
    CODE_1918("1918", "Cannot set gift option due to shop must have at least one non COD shipment method"),
    CODE_1919("1919", "Mobile Product status is invalid"),
    CODE_1920("1920", "Product display status is invalid"),
    CODE_1921("1921", "Cannot set gift option to selected products due to invalid selected size per transaction"),
    CODE_1922("1922", "Cannot set gift option to selected products due to selected products is null"),
    CODE_1923("1923", "Cannot set gift option to product due to gift_option is invalid or null"),
    CODE_1930("1930", "Product is invalid"),
    /**
     * The preorder entries that follow split "required" and "invalid" for both the due period and
     * the due date. A missing value and a bad value are reported under different codes, none of
     * which has a fallback.
     */
    CODE_1941("1941", "Product variant must have at least 1 option for each"),
    CODE_1942("1942", "Cannot delete prohibited product variant"),
    CODE_1943("1943", "Preorder due period required"),
    CODE_1944("1944", "Invalid preorder due period (in days) value range"),
    CODE_1945("1945", "Preorder due date required"),
    CODE_1946("1946", "Invalid preorder due date"),
    /**
     * The suffix makes this a separate code from CODE_1946, even though both carry the same
     * message. The exact-equality lookup never treats one as a prefix or variant of the other.
     */
    CODE_1946_PREFILL("1946_prefill", "Invalid preorder due date"),
    CODE_1947("1947", "The shop does not have trusted badge, so it can't enable preorder."),
    CODE_1948("1948", "Product cannot be made visible at storefront because it is a preorder product and it's date is overdue."),
    CODE_1949("1949", "Cannot set preorder option to selected products due to invalid selected size per transaction"),
    CODE_1950("1950", "Cannot set preorder option to selected products due to selected products is null"),
    CODE_1951("1951", "Product is not preorder"),
    CODE_1952("1952", "Product is preorder"),
    CODE_1953("1953", "Preorder shipping date overdue"),
    CODE_1954("1954", "Product Preorder not found"),
    CODE_1955("1955", "Cannot show multiple products on storefront because there is overdue preorder product within the request."),
    CODE_1956("1956", "The shop does not have valid shipping methods, so it can't enable preorder."),

    // Inventory Management
    CODE_2011("2011", "Cost cannot be null when increase"),
    /**
     * The inventory entries mix a CODE_ name with descriptive names. That naming difference is
     * ignored by lookups, which compare only the code strings.
     */
    InventoryAmountCannotBeSameAsOnHand("2021", "Input amount cannot be same as on hand"),
    InventoryAmountCannotExceedOnHand("2022", "Input amount cannot exceed current on hand"),
    InventoryAmountCannotExceedMaxStock("2023", "Input amount cannot exceed max stock"),
    /**
     * The only entry outside the coupon section that passes Required as its fallback. A fallback
     * walk from an empty inventory amount therefore reaches the generic Required entry.
     */
    InventoryEmptyAmount("2024", "Input amount cannot be null", Required),
    InventoryAmountBelowMin("2025", "Input amount less than min"),
    InventoryAmountAboveMax("2026", "Input amount more than max"),
    InventoryInvalidAmount("2027", "Input amount not valid"),
    InventoryIdIsNull("2031", "Inventory Id Is null"),
    InventoryNotFound("2701", "Inventory not found"),
    InventoryOverallNotFound("2702", "Inventory overall not found"),
    InventoryTransactionNotFound("2703", "Inventory Transaction not found"),
    InventoryTransactionIdMismatch("2901", "Mismatch inventory data (inventory transaction id is not the latest"),
    /**
     * The message frames stock deduction around marking an order as shipped. The stock arithmetic
     * itself is done wherever this code is raised.
     */
    CannotDeductStock("2902", "Cannot mark as ship with insufficient stock"),
    CODE_2903("2903", "KR: Inventory issue"),
    CODE_2904("2904", "KR: Lack of stock"),
    CODE_2905("2905", "KR: Out of stock"),
    CODE_2906("2906", "Offer items is empty when reserved"),
    CODE_2907("2907", "Order items is empty when deducted stock"),
    CODE_2908("2908", "Offer items is empty when move to shipment"),
    CODE_2909("2909", "Reserve quantity exceed available"),
    CODE_2910("2910", "Out of stock"),
    CODE_2911("2911", "Some product display off"),
    CODE_2912("2912", "Some product status not be sale"),
    CODE_2913("2913", "Some product is not active"),
    /**
     * A word code placed among numeric inventory codes; it is looked up exactly like any other
     * entry.
     */
    InventoryBecomeOutOfStock("inventory_become_out_of_stock", ""),

    /**
     * Seller Transaction Management Errors (3000 - 4000)
     */

    // Discount errors
    CODE_3011("3011", "Discount amount cannot be blank"),
    /**
     * CODE_3012, CODE_9032 and CouponDiscountTypeInvalid all describe invalid discount types under
     * different codes. Which one a caller receives depends on which code was raised, never on the
     * text.
     */
    CODE_3012("3012", "Discount type is invalid"),
    // Product errors
    CODE_3021("3021", "Product id cannot be null"),
    // Quantity errors
    CODE_3031("3031", "Previous quantity cannot be null"),
    CODE_3041("3041", "Quantity cannot be null"),
    CODE_3042("3042", "Quantity minimum requirement not met"),
    // Address error
    CODE_3051("3051", "Customer address cannot be empty"),
    // Payment errors
    CODE_3061("3061", "Shop payment channel cannot be empty"),
    CODE_3071("3071", "Paid amount cannot be empty"),
    CODE_3081("3081", "Invalid paid date pattern"),
    CODE_3091("3091", "Invalid paid time pattern"),
    CODE_3101("3101", "Invalid paid date time pattern"),
    CODE_3111("3111", "Slip image cannot be blank"),
    // Shipment error
    CODE_3121("3121", "Shop shipment channel cannot be empty"),
    CODE_3131("3131", "Order shipment id cannot be null"),
    CODE_3141("3141", "Tracking number cannot be blank"),
    CODE_3142("3142", "Tracking number cannot exceed 200 characters"),
    /**
     * CODE_3142 and CODE_3144 carry identical messages under separate codes, so a message cannot
     * be turned back into an entry. Callers should keep the entry or its code.
     */
    CODE_3143("3143", "Tracking number cannot contain special characters"),
    CODE_3144("3144", "Tracking number cannot exceed 200 characters"),
    // Cancellation error
    CODE_3151("3151", "Remark cancel cannot be blank"),
    /**
     * The text sets a 560-character limit for cancel remarks, so a 561-character remark is the
     * first that exceeds it. The buyer remark limit of 255 and the recipient remark limit of 600
     * elsewhere are separate codes.
     */
    CODE_3152("3152", "Remark cancel cannot exceed 560 characters"),
    // Filter error
    CODE_3161("3161", "Order status (query string) not matched"),
    CODE_3162("3162", "Payment status (query string) not matched"),
    CODE_3163("3163", "Shipment status (query string) not matched"),
    CODE_3164("3164", "Payment channel type (query string) not matched"),
    CODE_3165("3165", "Order already shipped"),
    // Start date Filter error code
    CODE_3171("3171", "Start date cannot be null"),
    /**
     * The text "Invalid date" recurs under CODE_3172, CODE_3182 and CODE_6901; only the code
     * distinguishes the start filter, the end filter and the common case.
     */
    CODE_3172("3172", "Invalid date"),
    //End date Filter error code
    CODE_3181("3181", "End date cannot be null"),
    CODE_3182("3182", "Invalid date"),
    // Cannot place order errors
    CODE_3191("3191", "Can't place order due to product state"),
    /**
     * The 100-product cap is stated in text only. The 101st product added would be the first to
     * exceed it.
     */
    CODE_3200("3200", "Cannot add product more than 100 products."),
    CODE_3210("3210", "Seller sellerRemark is too long"),
    CODE_3211("3211", "Seller sellerRemark cannot be null"),
    CODE_3221("3221", "Remark buyer cannot exceed 255 characters"),
    CODE_3230("3230", "Order created from is invalid"),
    // Mobile order status
    CODE_3301("3301", "Mobile order status is invalid"),
    // Order errors
    CODE_3701("3701", "Invalid hashcode"),
    CODE_3702("3702", "Order not found"),
    CODE_3703("3703", "Remote order not found"),
    CODE_3704("3704", "Order shipment not found"),
    CODE_3705("3705", "Offer not found"),
    CODE_3706("3706", "Order discount not found"),
    CODE_3707("3707", "Order shipping address not found"),
    CODE_3708("3708", "Order payment bank transfer not found"),
    CODE_3709("3709", "Order is not COD"),
    CODE_3710("3710", "Cart Item not found"),
    // Create bulk shipment error
    CODE_3801("3801", "Content over 10K row"),
    // Income statement filter error
    CODE_3811("3811", "Date length over 90 days"),
    /**
     * The 90-day window is text only. For example, a range from day 1 to day 92 spans 91 days and
     * would exceed it under this wording.
     */
    CODE_3821("3821", "Invalid length date"),
    CODE_3901("3901", "Finalize fail because some product are unavailable"),
    CODE_3902("3902", "Order already approved"),
    CODE_3903("3903", "Checkout with invalid shipping address"),
    CODE_3904("3904", "Order discount id invalid"),
    CODE_3905("3905", "Order already shipped"),
    CODE_3906("3906", "Order already mark as paid"),
    CODE_3907("3907", "Order had already created please reload to view checkout information."),
    CODE_3908("3908", "Order had already checkout"),
    CODE_3909("3909", "Please check your product quantity"),
    // 3910 - 3968 KPLUS error codes
    CODE_3910("3910", "KR: Order sheet must exist but not exist"),
    CODE_3911("3911", "KR: Order must exist but not exist"),
    CODE_3912("3912", "KR: Exceed quantity limit of cart items"),
    CODE_3913("3913", "KR: Less than minimum purchase quantity per order"),
    CODE_3914("3914", "KR: More than maximum purchase quantity per order"),
    CODE_3915("3915", "KR: More than maximum purchase quantity per member"),
    CODE_3916("3916", "KR: Error related with payment"),
    CODE_3917("3917", "KR: Invalid payment information"),
    CODE_3918("3918", "KR: Invalid payment amount"),
    CODE_3919("3919", "KR: Invalid payment method"),
    CODE_3920("3920", "KR: Payment expired"),
    CODE_3921("3921", "KR: Error related with shipment"),
    CODE_3922("3922", "KR: Invalid shipment information"),
    CODE_3923("3923", "KR: Multiple delivery fee calculation types in same delivery package"),
    CODE_3924("3924", "KR: No selectable delivery company"),
    CODE_3925("3925", "KR: Non delivery area"),
    CODE_3926("3926", "Order already expired"),
    CODE_3927("3927", "Order is still draft"),
    CODE_3928("3928", "Order already canceled"),
    CODE_3929("3929", "Order already completed"),
    CODE_3930("3930", "Order status is not Draft. Can not set shipment."),
    CODE_3931("3931", "Order status is not Draft. Can not delete shipment."),
    CODE_3932("3932", "Order already paid by RLP. Can not cancel."),
    // MyPayment Error Code
    CODE_3933("3933", "RLP: 1101, 1104, 1105, 1110, 1141, 1142, 1169, 1170, 1178"),
    CODE_3934("3934", "RLP: 1102, 1106, 1124, 1153, 1159, 1180, 1183, 1194, 1199, 2101, 2102, 9000"),
    CODE_3935("3935", "RLP: 1145, 1152, 1172, 1198"),
    CODE_3936("3936", "RLP: Common error."),
    /**
     * CODE_3937's list overlaps the three lists above. The overlap means nothing to lookups, which
     * return at most one entry per code string.
     */
    CODE_3937("3937", "RLP: 1101, 1102, 1104, 1105, 1106, 1110, 1124, 1141, 1142, 1152, 1153, 1159, 1169, 1170, 1172, 1180, 1198, 1199, 2101, 2102, 9000"),
    CODE_3938("3938", "Order not in finalized state"),
    CODE_3939("3939", "Order is not draft"),
    CODE_3940("3940", "Copy fail"),
    CODE_3941("3941", "Cannot send finalize flex due to order status"),
    CODE_3942("3942", "No order in progress, But order information is corrupted"),
    CODE_3943("3943", "Order is in progress"),
    CODE_3944("3944", "Order is in progress and corrupted"),
    CODE_3945("3945", "Order cannot be process as shipped"),
    CODE_3946("3946", "Order weight more than shipment weight selected"),
    /**
     * Empty order items and an empty cart have separate codes (3947 and 3956), as do a null cart
     * id and an empty one (3950 and 3951), so callers can report which of those states occurred.
     */
    CODE_3947("3947", "Order Item is empty"),
    CODE_3948("3948", "Cart item is invalid"),
    CODE_3949("3949", "Order No is empty"),
    CODE_3950("3950", "Cart id is null"),
    CODE_3951("3951", "Cart id is empty"),
    CODE_3952("3952", "Order already refund"),
    CODE_3953("3953", "Order cannot be refund"),
    CODE_3954("3954", "Order refundable date is over"),
    CODE_3955("3955", "Order cannot be finalize"),
    CODE_3956("3956", "Cart is empty"),
    CODE_3957("3957", "Is promotion is null"),
    CODE_3958("3958", "This shop is no longer available"),
    CODE_3959("3959", "Cannot cancel or delete order"),
    CODE_3960("3960", "Order cannot be shipped"),
    CODE_3961("3961", "This shop is on vacation"),
    CODE_3962("3962", "Order cannot receive gift"),
    CODE_3963("3963", "Order COD not support gifting feature"),
    CODE_3964("3964", "Order gift information is empty"),
    CODE_3965("3965", "Order is not gift"),
    CODE_3966("3966", "Order cannot change recipient address after received gift"),
    CODE_3967("3967", "Not the recipient"),
    CODE_3968("3968", "Order gift image card is invalid"),
    CODE_3970("3970", "Order total value exceed limit"),
    CODE_3971("3971", "Order total value lower limit KPLUS"),
    CODE_3981("3981", "Unable to update order tracking number"),
    CODE_3982("3982", "Order cannot be paid"),
    CODE_3991("3991", "Price is null"),
    CODE_3992("3992", "Order gift cannot checkout by seller"),
    CODE_3999("3999", "Order is invalid token"),

    /**
     * Seller Customer Management Errors (4001 - 5000)
     */

    // Channel type error
    CODE_4011("4011", "Channel type is invalid"),
    //Thread id error code
    CODE_4021("4021", "Thread id cannot be blank"),
    // Email error
    CODE_4031("4031", "Invalid email"),
    CODE_4032("4032", "Email address cannot be empty"),
    CODE_4033("4033", "Email address must be between 6-50 characters"),
    // Customer address error
    CODE_4041("4041", "Invalid shipping address"),
    CODE_4042("4042", "Shipping address cannot be blank"),
    /**
     * Length ranges in these customer messages, such as 1-200 for a shipping address, are not
     * enforced by this enum. By that text, a 201-character address is the first one out of range.
     */
    CODE_4043("4043", "Shipping address must be between 1-200 characters"),
    CODE_4044("4044", "Sub-District cannot br blank"),
    CODE_4045("4045", "Sub-District must be between 1-50 characters"),
    CODE_4046("4046", "District cannot br blank"),
    CODE_4047("4047", "District must be between 1-50 characters"),
    // Phone number error
    CODE_4051("4051", "Invalid phone number"),
    CODE_4052("4052", "Phone number cannot be empty"),
    /**
     * The customer phone range of 7-16 characters differs from the shop phone range of 6-20
     * further down. Each range belongs to its own code, so raising the right entry decides which
     * limit the user sees.
     */
    CODE_4053("4053", "Phone number must be between 7-16 characters"),
    // Country id error
    CODE_4061("4061", "Invalid country id"),
    // Recipient error
    CODE_4071("4071", "Recipient cannot be empty"),
    CODE_4072("4072", "Recipient must be between 3-50 characters"),
    // Province error
    CODE_4081("4081", "Province cannot be blank"),
    CODE_4082("4082", "Province must be between 1-50 characters"),
    // Postal code error
    CODE_4091("4091", "Postal code cannot be empty"),
    CODE_4092("4092", "Postal code must be between 5-8 characters"),
    // Customer name error
    CODE_4101("4101", "Customer name cannot be blank"),
    // Customer image error
    CODE_4111("4111", "Customer image cannot be blank"),
    // Customer encrypted id error
    CODE_4121("4121", "Encrypted customer id is null"),
    // Shipment address error
    CODE_4701("4701", "Shipping address not found"),
    // Customer error
    CODE_4702("4702", "Customer not found"),
    // Customer channel error
    CODE_4703("4703", "Customer channel not found"),
    // Consent error
    CODE_4704("4704", "Consent not found"),
    // Recipient remarks
    CODE_4801("4801", "Remark recipient cannot exceed 600 characters"),
    // Chat
    CODE_4901("4901", "KR: Low balance"),
    // Invalid threadId
    CODE_4902("4902", "Customer Thread id is invalid"),
    // Line connect
    CODE_4991("4991", "Customer add friend fail"),
    CODE_4992("4992", "Customer block friend fail"),

    /**
     * Seller Shop Management Errors (5001 - 6000)
     */
    //Shop Channel id error code
    CODE_5010("5010", "Shop channel id already exist"),
    //Shop Profile Image error code
    CODE_5011("5011", "Shop profile image cannot be empty"),
    //Shop Name error code
    CODE_5021("5021", "Shop name must be between 2-30 characters"),
    /**
     * Shop name limits differ between sections, with 2-30 characters here and 100 under CODE_5296.
     * Each message belongs to its own code, so the limit text a user sees depends on raising the
     * right entry.
     */
    CODE_5022("5022", "Shop name cannot be empty"),
    //Phone Number error code
    CODE_5031("5031", "Phone number must be between 6-20 characters"),
    CODE_5032("5032", "Phone number cannot be empty"),
    CODE_5033("5033", "Phone number must contain numeric only"),
    // Email Error Code
    CODE_5041("5041", "Email address must be between 6-100 characters"),
    CODE_5042("5042", "Email address cannot be empty"),
    CODE_5043("5043", "Email is not valid"),
    //Shop address Error Code
    CODE_5051("5051", "Shop address must be between 2-200 characters"),
    CODE_5052("5052", "Shop address cannot be empty"),
    //District Error Code
    CODE_5061("5061", "District must be between 2-50 characters"),
    CODE_5062("5062", "District cannot be empty"),
    //Sub district error code
    CODE_5063("5063", "Sub-district must be between 2-50 characters"),
    CODE_5064("5064", "Sub-district cannot be empty"),
    //Province error code
    CODE_5071("5071", "Province must be between 2-50 characters"),
    CODE_5072("5072", "Province cannot be empty"),
    //Postal code error code
    CODE_5081("5081", "Postal code must be between 1-20 characters"),
    CODE_5082("5082", "Postal code cannot be empty"),
    CODE_5083("5083", "Invalid postal code"),
    //Bank id code
    CODE_5091("5091", "Bank id cannot be empty"),
    // Day after registration
    CODE_5092("5092", "Day after registration could not be null"),
    CODE_5093("5093", "Day after registration minimum requirement not met"),
    //Account name error code
    CODE_5101("5101", "Account name cannot be blank"),
    CODE_5102("5102", "Account name must be between 3-100 characters"),
    //Account number error code
    CODE_5111("5111", "Account number cannot be blank"),
    CODE_5112("5112", "Account number must be between 3-100 characters"),
    
    //Account branch error code
    CODE_5121("5121", "Account branch must not exceed 100 characters"),
    //Shop shipment description error code
    CODE_5131("5131", "Shop shipment description must not exceed 255 characters"),
    //Shipment type error code
    CODE_5141("5141", "Shipment type cannot be null"),
    //Shipment id error code
    CODE_5151("5151", "Invalid shipment id"),
    //Shipment price error code
    CODE_5161("5161", "Shipment price cannot be blank"),
    //Shipment name error code
    CODE_5171("5171", "Shipment name cannot be blank"),
    CODE_5172("5172", "Shipment name must be between 2-100 characters"),
    //Shop order expire error code
    CODE_5181("5181", "Shop order expire within hour cannot be null"),
    /**
     * The hour range of 1 to 720 and the minute maximum of 43200 below describe the same span,
     * since 720 hours times 60 equals 43200 minutes. The minute minimum of 10 has no hour
     * counterpart.
     */
    CODE_5182("5182", "Shop order expire within hour must between 1 to 720"),
    CODE_5183("5183", "Shop order expire within minute cannot be null"),
    CODE_5184("5184", "Shop order expire within minute minimum value is 10"),
    CODE_5185("5185", "Shop order expire within minute maximum value is 43200"),
    //Default tab type code error
    CODE_5191("5191", "Default tab type cannot be null"),
    //Product display error code
    CODE_5200("5200", "Product display cannot be null"),
    //Shipment company id error code
    CODE_5201("5201", "Shipment company id cannot be null"),
    //Shop Address Error Code
    CODE_5202("5202", "Address can't contain the following characters: \\ * ? \" < >"),
    //First name error code
    CODE_5211("5211", "First name cannot be blank"),
    CODE_5212("5212", "First name must not exceed 100 characters"),
    //Last name error code
    CODE_5221("5221", "Last name cannot be blank"),
    CODE_5222("5222", "Last name must not exceed 100 characters"),
    //National ID error code
    CODE_5231("5231", "National ID cannot be blank"),
    /**
     * A national ID takes 13 digits in this text, while the laser ID below takes 12 and the
     * personnel phone 11-12 characters. All of these are stated only in messages.
     */
    CODE_5232("5232", "National ID must contain 13 Digits"),
    CODE_5233("5233", "National ID invalid pattern"),
    //Birth Date error code
    CODE_5234("5234", "Date of birth cannot be blank"),
    //Laser id error code
    CODE_5235("5235", "Laser ID cannot be blank"),
    CODE_5236("5236", "Laser ID must contain 12 digits"),
    CODE_5237("5237", "Laser ID invalid pattern"),
    //Personnel Phone number error code
    CODE_5241("5241", "Phone number cannot be blank"),
    CODE_5242("5242", "Phone number must contain 11-12 Characters"),
    CODE_5243("5243", "Phone number invalid pattern"),
    //Personnel email error code
    CODE_5251("5251", "Email address invalid pattern"),
    //Finance Tax ID Error Code
    CODE_5261("5261", "Finance number cannot be blank"),
    //Finance Account number error code
    CODE_5271("5271", "Account number cannot be blank"),
    CODE_5272("5272", "Account number must not exceed 20 characters"),
    /**
     * The constant name reads 5573, but the stored code is 5273. findByCode("5273") is the call
     * that reaches this entry, assuming the converted value keeps the raw text, while no entry has
     * the code "5573", so resolve("5573") returns Unknown.
     */
    CODE_5573("5273", "Account number support numeric only"),
    // Finance Account Type error code
    CODE_5574("5274", "Account type cannot be blank"),
    // Finance Account Holder Name error code
    CODE_5576("5275", "Account holder cannot be blank"),
    /**
     * CODE_5574 and CODE_5576 above follow the same pattern: this entry and those two are found by
     * their code strings 5274, 5275 and 5276, not by the digits in their names.
     */
    CODE_5577("5276", "Account holder must not exceed 110 characters"),
    //Settlement period credit card error code
    CODE_5281("5281", "Settlement period credit card cannot be blank"),
    //Settlement period rlp error code
    CODE_5291("5291", "Settlement period rlp cannot be blank"),
    //Shop Name error code
    CODE_5292("5292", "Shop name cannot be blank"),
    //Shop Category error code
    CODE_5293("5293", "Shop category cannot be blank"),
    //Shop sub-category error code
    CODE_5294("5294", "Shop sub category cannot be blank"),
    CODE_5295("5295", "Shop name invalid pattern"),
    CODE_5296("5296", "Shop name must not exceed 100 characters"),
    CODE_5297("5297", "Address must not exceed 100 characters"),
    //Commercial Registration - Company Name (TH) error code
    CODE_5301("5301", "Company Name (in Thai) cannot be blank"),
    CODE_5302("5302", "Company Name (in Thai) must not exceed 100 characters"),
    CODE_5303("5303", "Company Name (in Thai) support only TH character"),
    //Commercial Registration - Company Name (EN) error code
    CODE_5311("5311", "Company Name (in English) cannot be blank"),
    CODE_5312("5312", "Company Name (in English) must not exceed 100 characters"),
    CODE_5313("5313", "Company Name (in English) support only EN character"),
    //Commercial Registration - Service Name error code
    CODE_5321("5321", "Brand Name (Service Name) cannot be blank"),
    CODE_5322("5322", "Brand Name (Service Name) must not exceed 100 characters"),
    //Commercial Registration - Business Registration Number error code
    CODE_5331("5331", "Business Registration Number cannot be blank"),
    /**
     * The business registration number shares the 13-digit rule with national ID and CEO social
     * security number, but under its own code, so a caller can tell which field failed.
     */
    CODE_5332("5332", "Business Registration Number must contain 13 Digits"),
    //Commercial Registration - Company E-Mail Address error code
    CODE_5341("5341", "Email address cannot be blank"),
    CODE_5342("5342", "Email address invalid pattern"),
    //Commercial Registration - Company Phone number error code
    CODE_5351("5351", "Phone number cannot be blank"),
    CODE_5352("5352", "Phone number must contain 10 Digits"),
    CODE_5353("5353", "Phone number invalid pattern"),
    //Commercial Registration - Company Address error code
    CODE_5361("5361", "Company Address cannot be blank"),
    //Commercial Registration - Company District error code
    CODE_5371("5371", "Company District cannot be blank"),
    //Commercial Registration - Company Province error code
    CODE_5381("5381", "Company Province cannot be blank"),
    //Commercial Registration - Company Postcode error code
    CODE_5391("5391", "Company Postcode cannot be blank"),
    //Commercial Registration - CEO's First name error code
    CODE_5401("5401", "CEO's First name cannot be blank"),
    CODE_5402("5402", "CEO's First name must not exceed 50 characters"),
    //Commercial Registration - CEO's Last name error code
    CODE_5411("5411", "CEO's Last name cannot be blank"),
    CODE_5412("5412", "CEO's Last name must not exceed 50 characters"),
    //Commercial Registration - CEO's Birthday error code
    CODE_5421("5421", "CEO's Birthday cannot be blank"),
    //Commercial Registration - CEO's Social Security Number Type error code
    CODE_5431("5431", "CEO's Social Security Number Type cannot be blank"),
    //Commercial Registration - CEO's Social Security Number error code
    CODE_5441("5441", "CEO's Social Security Number cannot be blank"),
    CODE_5442("5442", "CEO's Social Security Number must contain 13 Digits"),
    CODE_5443("5443", "CEO's Social Security Number not exceed 20 characters"),
    CODE_5444("5444", "CEO's Social Security Number invalid pattern"),
    //Commercial Registration - Admin's First name error code
    CODE_5451("5451", "Admin's First name cannot be blank"),
    CODE_5452("5452", "Admin's First name must not exceed 50 characters"),
    //Commercial Registration - Admin's Last name error code
    CODE_5461("5461", "Admin's Last name cannot be blank"),
    CODE_5462("5462", "Admin's Last name must not exceed 50 characters"),
    //Commercial Registration - Admin's Email Address error code
    CODE_5471("5471", "Admin's Email address cannot be blank"),
    CODE_5472("5472", "Admin's Email address invalid pattern"),
    //Commercial Registration - Admin's Phone Number error code
    CODE_5481("5481", "Admin's Phone number cannot be blank"),
    CODE_5482("5482", "Admin's Phone number must contain 10 Digits"),
    CODE_5483("5483", "Admin's Phone number invalid pattern"),
    //Commercial Registration - Finance Tax ID Error Code
    CODE_5491("5491", "Finance number cannot be blank"),
    //Commercial Registration - Finance Account number error code
    CODE_5501("5501", "Account number cannot be blank"),
    CODE_5502("5502", "Account number must not exceed 20 characters"),
    CODE_5503("5503", "Account number support numeric only"),
    //Commercial Registration - Finance Account Holder Name error code
    CODE_5511("5511","Account Holder name cannot be blank"),
    CODE_5512("5512","Account Holder name support only EN character"),
    /**
     * The message keeps its leading space and its double space exactly as written, since the
     * string literal is stored verbatim in message.
     */
    CODE_5513("5513"," Account Holder name must not exceed  55 characters"),
    // Commercial Registration - Settlement period credit card error code
    CODE_5521("5521", "Settlement period credit card cannot be blank"),
    // Commercial Registration - Settlement period rlp error code
    CODE_5531("5531", "Settlement period rlp cannot be blank"),
    // Commercial Registration - Business Registration Document error code
    CODE_5541("5541", "Business Registration document is require"),
    // Commercial Registration - CEO identity document error code
    CODE_5542("5542", "CEO identity document is require"),
    // Commercial Registration - Bankbook document error code
    CODE_5543("5543", "Bankbook document is require"),
    // Commercial Registration - Tax document error code
    CODE_5544("5544", "Tax document is require"),
    // Sort sold out status
    CODE_5551("5551", "Sort sold out cannot be null"),
    //Registration RLP invalid merchant_id
    CODE_5560("5560", "Registration rlp merchant id cannot be blank"),
    // Admin Line id error code
    CODE_5561("5561","Admin Line id cannot be blank"),
    CODE_5562("5562","Admin Line id must be between 1-50 characters"),
    /**
     * The allowed symbols are listed as text only: a dot, a hyphen and an underscore, beside
     * letters and digits.
     */
    CODE_5563("5563","Admin Line id must be contain alphanumeric and 3 symbols .-_"),
    // Admin Full name error code
    CODE_5571("5571","Admin Full name cannot be blank"),
    CODE_5572("5572","Admin Full name must be between 3-100 characters"),
    // Admin Email address error code
    CODE_5581("5581","Admin Email cannot be blank"),
    CODE_5582("5582","Admin Email must be between 6-100 characters"),
    // Admin Phone number error code
    CODE_5591("5591","Admin Phone number cannot be blank"),
    CODE_5592("5592","Admin Phone number must be between 6-20 characters"),
    CODE_5593("5593","Admin Phone number must contain numeric only"),
    // Terminate shop product error code
    CODE_5600("5600", "Terminate shop product must be empty"),
    // Terminate shop order error code
    CODE_5601("5601", "Terminate shop order must be empty"),
    // Shop vacation started at error code
    CODE_5610("5610", "Shop vacation started at must be greater than current time"),
    // Shop vacation ended at error code
    CODE_5611("5611", "Shop vacation ended at must be greater than current time"),
    // Shop vacation ended at error code
    CODE_5612("5612", "Shop vacation ended at must be greater than started at"),
    // Shop vacation started at error code
    CODE_5613("5613", "Shop vacation started at must not be greater than now 30 days"),
    // Shop vacation ended at error code
    CODE_5614("5614", "Shop vacation ended at must not be greater than started at 365"),
    // Shop vacation started at and ended at error code
    CODE_5615("5615", "Shop vacation started at and ended at overlap promotion schedule"),
    //NotFound Code
    CODE_5701("5701", "Bank not found"),
    /**
     * The not-found entries cluster from 5701 to 5736. A not-found answer from findByCode itself
     * is a different thing: it returns null, not any of these entries.
     */
    CODE_5702("5702", "Shop not found"),
    CODE_5703("5703", "Country not found"),
    CODE_5704("5704", "Shop payment bank not found"),
    CODE_5705("5705", "Shop payment COD not found"),
    CODE_5706("5706", "Shop shipment not found"),
    CODE_5707("5707", "Shop warehouse not found"),
    CODE_5708("5708", "Shop payment not found"),
    CODE_5709("5709", "Shop Rabbit LINE Pay information not found"),
    CODE_5710("5710", "Shipment company not found"),
    CODE_5711("5711", "Shop GA Tracking not found"),
    CODE_5712("5712", "Shop Admin not found"),
    CODE_5713("5713", "Shop is terminated or suspended"),
    CODE_5714("5714", "Shop payment rlp is terminated or suspended"),
    CODE_5715("5715", "Shop payment charge rlp is terminated or suspended"),
    CODE_5720("5720", "register rlp temp filter start date can not be null"),
    CODE_5721("5721", "register rlp temp filter end date can not be null"),
    CODE_5730("5730", "Payment app switch id is invalid"),
    CODE_5731("5731", "Payment app switch not found"),
    CODE_5732("5732", "Payment app switch is inactive"),
    CODE_5733("5733", "Shop payment charge app switch is terminated or suspended"),
    CODE_5734("5734", "Shop payment app switch not found"),
    CODE_5735("5735", "Shop payment app switch is terminated or suspended"),
    CODE_5736("5736", "Payment app switch is unavailable"),
    //Address
    CODE_5820("5820", "Street address cannot be blank"),
    CODE_5821("5821", "Province cannot be blank"),
    CODE_5822("5822", "District cannot be blank"),
    CODE_5823("5823", "Sub-district cannot be blank"),
    CODE_5824("5824", "Postal code cannot be blank"),
    // Shop Onboarding Error code
    CODE_5890("5890", "DOPA check failure"),
    CODE_5891("5891", "Shop is already registered"),
    CODE_5892("5892", "Create KGP KPLUS refund error"),

    //prevent remove_last input
    CODE_5901("5901", "Cannot remove last payment option"),
    /**
     * The "cannot remove last" entries for payment, shipment and COD shipment are distinct codes,
     * so a caller can tell which kind of last option a removal would have emptied.
     */
    CODE_5902("5902", "Cannot remove last shipment option"),
    CODE_5903("5903", "Shop shipment channel is not active"),
    CODE_5904("5904", "Shop payment channel is not active"),
    CODE_5905("5905", "KR: Merchant has invalid pay membership"),
    CODE_5906("5906", "Payment Type not valid"),
    CODE_5907("5907", "Shop shipment channel can't select"),
    CODE_5908("5908", "Cannot remove last cod shipment"),
    CODE_5909("5909", "Shipment weight rate min must be start with 0.00"),
    CODE_5910("5910", "Shipment weight rate min must not be more than max"),
    CODE_5911("5911", "Shipment weight rate must not have a gap"),
    CODE_5912("5912", "Shipment weight rate must not be empty"),
    /**
     * The weight rate rules (min starts at 0.00, min not above max, no gaps, both ends present)
     * are described only in these messages. A table of 0.00-1.00 followed by 1.50-2.00 would show
     * the gap that CODE_5911 describes.
     */
    CODE_5913("5913", "Shipment weight rate max must not be empty"),
    CODE_5914("5914", "Shipment weight rate min must not be empty"),
    CODE_5915("5915", "Shipment weight rate min must be more than 0.00"),
    CODE_5916("5916", "Shipment weight rate max must be more than 0.00"),
    CODE_5917("5917", "Shipping fee below min"),
    CODE_5918("5918", "Shipping fee exceed max"),
    CODE_5919("5919", "Shop has no shipment option"),
    CODE_5920("5920", "Can not delete last standard shipment during gift product is activated"),
    CODE_5921("5921", "Can not disable customer select to last standard shipment during gift product is activated"),
    CODE_5922("5922", "Can not convert last STANDARD shipment to COD during gift product is activated"),
    // Internal Error
    CODE_5991("5991", "Shop update fail"),

    CODE_5992("5992", "Cannot connect to bot cms api"),

    /**
    Common Error
    6000 - 7000
    */
    // Invalid Date
    CODE_6011("6011", "Cannot convert date time"),
    /**
     * The timestamp in this message is a literal example in ISO 8601 form with a -05:00 offset. It
     * is not parsed or checked here.
     */
    CODE_6012("6012", "Invalid Date time ISO 8601 format, 2000-10-31T01:30:00.000-05:00"),
    // Invalid sort by
    CODE_6021 ("6021", "Invalid sort by"),
    // Invalid sort order
    CODE_6031 ("6031", "Invalid sort order"),

    // Invalid currency
    CODE_6041 ("6041", "Currency invalid decimal scale"),
    /**
     * Nothing in this enum fills in the letter x in this message or in CODE_6044. message is a
     * plain val, so callers that want a number in the text must build it themselves.
     */
    CODE_6042 ("6042", "Currency number could not be less than x"),
    CODE_6043 ("6043", "Invalid currency"),
    CODE_6044 ("6044", "Currency number could not exceed x"),
    CODE_6051 ("6051", "Http message not readable"),
    CODE_6052 ("6052", "Http server timeout"),
    CODE_6061 ("6061", "Page cannot be null"),
    CODE_6071 ("6071", "Value contains the prohibited word"),
    CODE_6081 ("6081", "SQL Injection detected value."),
    CODE_6701 ("6701", "Payload too large"),
    CODE_6702 ("6702", "Unsupported media type"),
    CODE_6901 ("6901", "Invalid date"),
    CODE_6902 ("6902", "KR: Illegal Argument"),
    CODE_6903 ("6903", "KR: Something must exist but not exist"),
    CODE_6904 ("6904", "KR: Something must not exist but exist"),
    CODE_6905 ("6905", "KR: Argument must be present but not present"),
    CODE_6906 ("6906", "KR: Argument text pattern not correct"),
    CODE_6907 ("6907", "KR: Argument has unacceptable value"),
    CODE_6908 ("6908", "KR: Illegal state"),
    CODE_6909 ("6909", "KR: Something must exist but not exist"),
    CODE_6910 ("6910", "KR: Something must not exist but already exist"),
    CODE_6911 ("6911", "KR: Don't have access rights to the subject"),
    CODE_6912 ("6912", "KR: Cannot process this request by business rules"),
    CODE_6913 ("6913", "KR: Unavailable status to process"),
    CODE_6914 ("6914", "KR: Status changed after processing started"),
    /**
     * CODE_6991 is a generic failure code that lookups can return, while Unknown is what resolve
     * returns when no code matches at all. The two are distinct entries.
     */
    CODE_6991 ("6991", "Something went wrong"),
    CODE_6992 ("6992", "Upload fail"),
    CODE_6993 ("6993", "KR: System failure"),
    CODE_6994 ("6994", "KR: Temporary failure"),
    CODE_6995 ("6995", "Payload is not a number"),

    // Invalid productId
    CODE_7011("7011", "Product id cannot be blank"),
    // Invalid product name
    CODE_7012("7012", "Product name cannot be blank"),
    // Invalid product image url
    CODE_7013("7013", "Product image url cannot be blank"),

    /**
     * WebHook Errors 8000
     */
    // Failed to provider
    CODE_8011("8011", "provider not found"),
    // Failed to webhook events
    CODE_8021("8021", "webhook events not found"),
    // Failed to validate CreateWebhookRequest
    CODE_8101("8101", "name not blank"),
    /**
     * The webhook codes split length, format and blank checks for the URL and the name into
     * separate codes, each with a 255-character cap where a length is stated.
     */
    CODE_8102("8102", "webhook cannot exceed 255 characters"),
    CODE_8103("8103", "Invalid webhook url"),
    CODE_8104("8104", "webhook not blank"),
    CODE_8105("8105", "events no empty"),
    CODE_8106("8106", "name cannot exceed 255 characters"),

    /**
     * Seller Coupon Errors 9000
     */

    // Term and Condition Error Code
    CODE_9011("9011", "term and condition size exceed 1000 characters"),
    // Type Error Code
    CODE_9021("9021", "Coupon type cannot be null"),
    // Discount type Error Code
    CODE_9031("9031", "Discount type cannot be null"),
    CODE_9032("9032", "Discount type is invalid"),
    // Discount amount Error Code
    CODE_9041("9041", "Discount amount cannot be blank"),
    CODE_9042("9042", "Discount amount is invalid"),
    CODE_9043("9043", "Discount amount below min"),
    CODE_9044("9044", "Discount amount exceed max"),
    // Code Error Code
    CODE_9051("9051", "Coupon code cannot be null"),
    CODE_9052("9052", "Coupon Code cannot be the same as active coupon"),
    CODE_9053("9053", "Coupon Code is invalid"),
    CODE_9054("9054", "Coupon code exceed size"),
    CODE_9055("9055", "Coupon code duplicated with subsidised coupon"),
    // Is Display Storefront Error Code
    CODE_9061("9061", "Is display storefront cannot be null"),
    // Quantity Error Code
    CODE_9071("9071", "Quantity cannot be null"),
    /**
     * The quantity bounds appear in three messages (at most 10000, not below 0, not above the
     * redeemed count). By those texts, 10001 is the first quantity over the maximum.
     */
    CODE_9072("9072", "Quantity cannot exceed maximum of 10000"),
    CODE_9073("9073", "Quantity Cannot Go below min of 0"),
    CODE_9074("9074", "Quantity Cannot exceed redeemed"),
    // Started Date Error Code
    CODE_9081("9081", "Started date cannot be null"),
    // Ended Date Error Code
    CODE_9091("9091", "Ended date cannot be null"),
    CODE_9092("9092", "Ended date must be greater than started date"),
    // Coupon Status Filter error
    CODE_9101("9101", "Coupon status (query string) not matched"),
    // Coupon Usage Limit Error Code
    CODE_9111("9111", "Coupon Usage Limit Below Min"),
    // Coupon Owner Type Error Code
    CODE_9121("9121", "Coupon owner type null"),
    // Coupon Shop Id Error Code
    CODE_9131("9131", "Coupon shop id null"),
    // Coupon shipments error codes
    CODE_9140("9140", "Coupon shipments invalid"),
    CODE_9141("9141", "Coupon shipments cannot be empty"),
    // Coupon payments error codes
    CODE_9150("9150", "Coupon payments must be BANK, COD or RLP"),
    /**
     * The allowed payment and customer segment values below are listed only in the message text.
     * This enum holds no list of permitted values to check against.
     */
    CODE_9151("9151", "Coupon payments cannot be empty"),
    // Coupon products error codes
    CODE_9160("9160", "Coupon products invalid"),
    CODE_9161("9161", "Coupon products cannot be empty"),
    // Coupon customer segment error codes
    CODE_9170("9170", "Coupon customer segment must be FIRST_ORDER or EXISTING_CUSTOMER"),
    CODE_9171("9171", "Coupon customer segment cannot be empty"),
    // Coupon is friend with oa only error code
    CODE_9180("9180", "Coupon is friend with oa only cannot be null"),
    // Coupon minimum purchase type error codes
    CODE_9190("9190", "Coupon minimum purchase type must be PRICE or QUANTITY"),
    CODE_9191("9191", "Coupon minimum purchase type cannot be null"),

    CODE_9701("9701", "Coupon Not found"),

    // Coupon Underwriting and isCOPDS Error Code
    CODE_9901("9901", "Coupon Exceed Maximum Limit"),
    /**
     * The coupon state entries that follow cover full, reserved, used and deleted states. Each is
     * a separate code, and the enum tracks no coupon state itself.
     */
    CODE_9902("9902", "Coupon State invalid"),
    CODE_9903("9903", "Coupon Is full"),
    CODE_9904("9904", "Coupon Is not reserved"),
    CODE_9905("9905", "Coupon Code invalid"),
    CODE_9906("9906", "Coupon already used"),
    CODE_9907("9907", "Coupon is not used yet"),
    CODE_9908("9908", "Coupon minimum requirement not met"),
    CODE_9909("9909", "Coupon Order exceed usage limit"),
    CODE_9910("9910", "Coupon have been deleted"),

    // Marketing Error Code
    CODE_11001("11001","Order status is not match"),

    /**
     * The marketing point entries name their limits per tier, campaign, user and shop. Each limit
     * has its own code, so a caller can report which ceiling was crossed.
     */
    CODE_11901("11901", "Subtotal not match min purchase"),
    CODE_11902("11902", "Exceed max tier point"),
    CODE_11903("11903", "Exceed max campaign point"),
    CODE_11904("11904", "Exceed max point per user"),
    CODE_11905("11905", "Campaign condition not match"),
    CODE_11906("11906", "Campaign is not active"),
    CODE_11907("11907", "Tier is not active"),
    CODE_11908("11908", "Point is not match"),
    CODE_11909("11909", "Order is already exist"),
    CODE_11910("11910", "Step down point"),
    CODE_11911("11911", "Order Not Found"),
    CODE_11912("11912", "User remaining point is not enough"),
    CODE_11913("11913", "Exceed max point per shop"),
    CODE_11914("11914", "Shop remaining point is not enough"),
    CODE_11915("11915", "Error Step Down Point"),
    CODE_11999("11999", "Campaign error"),

    /**
     * Prohibit Error Code 12000
     */
    CODE_12001("12001", "keywords cannot be empty"),
    CODE_12002("12002", "keyword is already exist"),
    // Prohibit error - find prohibit word
    CODE_12701("12701", "Prohibit word not found"),

    /**
     * Error Code Category 13000
     */
    //category name thai error code
    CODE_13010("13010","Product category name thai cannot be blank"),
    /**
     * The Thai and English category name checks each have blank, size and special-character codes.
     * The size limits are not stated in the messages.
     */
    CODE_13011("13011","Product category name thai cannot exceed size"),
    CODE_13012("13012","Product category name thai cannot contain special character"),
    //category name english error code
    CODE_13020("13020","Product category name english cannot be blank"),
    CODE_13021("13021","Product category name eng cannot exceed size"),
    CODE_13022("13022","Product category name eng cannot contain special character"),
    //category name duplicate error code
    CODE_13030("13030","Product category duplicated"),
    //ProductCategory - Not Found error code
    CODE_13701("13701", "Product category not found"),

    /**
     * Collection Error Code 14000
     */

    //collection name error code
    CODE_14010("14010","Collection Name size exceed"),
    CODE_14011("14011","Collection Name cannot contain special character"),
    CODE_14012("14012","Collection Name cannot be blank"),
    //collection product list error code
    CODE_14020("14020","Collection product size invalid"),
    /**
     * "Not reach the min" and "exceed max" have their own codes, beside the general "size invalid"
     * CODE_14020. The bounds themselves do not appear in any of these messages.
     */
    CODE_14021("14021","Collection product size not reach the min"),
    CODE_14022("14022","Collection product size exceed max"),
    //collection status error code
    CODE_14030("14030","Collection Status invalid"),

    CODE_14701("14701","collection not found"),

    /**
     * Collection Error Code 14900
     */
    CODE_14901("14901","collection sequence invalid"),
    CODE_14902("14902","Collection size exceed"),

    /**
     * The promotion codes from 15010 on have no section heading of their own and simply continue
     * the flat list. The word-coded promotion entries near the top are separate entries with
     * separate codes.
     */
    CODE_15010("15010","Promotion name is blank"),
    CODE_15011("15011","Promotion name must be between 2-100 characters"),
    CODE_15012("15012","Promotion name duplicate"),

    CODE_15020("15020","Promotion started date is null"),

    CODE_15030("15030","Promotion ended date is null"),
    CODE_15031("15031","Promotion ended date not valid"),

    CODE_15040("15040","Promotion product snapshot id is null"),
    /**
     * The null, not-valid and not-found cases for the snapshot id are three codes, checked as
     * separate outcomes by whatever raises them.
     */
    CODE_15041("15041","Promotion Product Snapshot id is not valid"),
    CODE_15042("15042","Promotion Product Snapshot id not found"),

    CODE_15050("15050","Promotion Product Discount blank"),
    CODE_15051("15051","Promotion Product Discount must be less than price"),
    CODE_15052("15052","Promotion Product Discount must be less than instant discounted price"),
    CODE_15053("15053","Promotion Product Discount must be more than 0"),
    /**
     * CODE_15051 forbids a discount equal to the price, while this entry allows it. For a price of
     * 100, a discount of 100 fits this wording but not CODE_15051's.
     */
    CODE_15054("15054","Promotion Product Discount must be less than equal price"),

    CODE_15060("15060","Promotion Quota is null"),
    CODE_15061("15061","Promotion Quota must be more than existing quota"),
    CODE_15062("15062","Promotion Quota must be more than 0"),

    CODE_15070("15070","Promotion Limit must be more than 0"),

    CODE_15700("15700","Promotion not found"),

    CODE_15900("15900", "Promotion State is invalid"),
    CODE_15901("15901", "Reach user limit"),
    CODE_15902("15902", "Quota Exceed"),
    CODE_15903("15903", "WoW item time up"),
    CODE_15904("15904","Product is not in promotion"),
    CODE_15905("15905","Product schedule overlap shop vacation"),

    /**
     * Shipping errors
     */
    BuyerPhoneNumberInvalidLength("shipping.thaipost.receiverphoneshow.len", "Buyer phone number length should be equal 10"),
    BuyerPostalCodeInvalidLength("shipping.thaipost.receiverpostcode.len", "Buyer postal code length should be equal 5"),
    SellerPhoneNumberInvalidLength("shipping.thaipost.senderphoneshow.len", "Seller phone number length should be equal 10"),
    SellerPostalCodeInvalidLength("shipping.thaipost.senderpostcode.len", "Seller postal code length should be equal 5"),
    /**
     * The test entries are ordinary members of entries, so any lookup with their code strings
     * returns them exactly as it would any other entry.
     */
    CODE_99997("99997", "For test only 1"),
    CODE_99998("99998", "For test only 2"),
    CODE_99999("99999", "For test only 3"),

    // Seller - RenviZo Request OTP
    SellerRequestOtpMobileNumberRequired("otp_contact_tel_require", "Seller otp, mobile number is required"),
    /**
     * The OTP groups below name an outside provider and its response kinds in their text only;
     * this enum stores strings and makes no calls.
     */
    SellerRequestOtpMobileNumberInvalid("otp_contact_tel_invalid", "Seller otp, mobile number is invalid (max 10, number only)"),
    SellerRequestOtpExceedLimit("otp_contact_tel_limitexceed", "Seller otp, request otp exceed limit"),
    SellerRequestOtpInfobipError0001("otp_contact_tel_error_0001", "Seller otp, request otp, Infobip return 200 status code but got other error"),
    SellerRequestOtpInfobipError0002("otp_contact_tel_error_0002", "Seller otp, request otp, cannot connect to Infobip server"),
    SellerRequestOtpInfobipError0003("otp_contact_tel_error_0003", "Seller otp, request otp, Infobip return 4xx or 5xx status code"),

    // Seller - RenviZo Verify OTP
    SellerVerifyOtpRefRequired("otp_ref_require", "Seller otp, ref code is required"),
    /**
     * Ref and pin each have required and invalid codes, and the pin also has an expiry code. None
     * of these passes Required as a fallback.
     */
    SellerVerifyOtpRefInvalid("otp_ref_invalid", "Seller otp, ref code is invalid"),
    SellerVerifyOtpPinRequired("otp_pin_require", "Seller otp, pin is required"),
    SellerVerifyOtpPinInvalid("otp_pin_invalid", "Seller otp, pin is invalid"),
    SellerVerifyOtpPinExpired("otp_pin_expire", "Seller otp, pin is expired"),
    SellerVerifyOtpExceedLimit("otp_pin_limitexceed", "Seller otp, verify otp exceed limit"),
    SellerVerifyOtpInfobipError0001("otp_pin_error_0001", "Seller otp, verify otp, Infobip return 200 status code but got other error"),
    SellerVerifyOtpInfobipError0002("otp_pin_error_0002", "Seller otp, verify otp, cannot connect to Infobip server"),
    SellerVerifyOtpInfobipError0003("otp_pin_error_0003", "Seller otp, verify otp, Infobip return 4xx or 5xx status code"),

    // Seller - Mobile number
    SellerMobileNumberUnverified("otp_contact_tel_unverified", "Seller mobile number unverified"),


    //FAILBACK
    Unknown("9999999999","");

    // The raw code is converted before it is stored and matched in lookups
    override val code: error.ErrorCode = errorCodeOf(code)

    /**
     * The companion holds no fields of its own. Every member leads into the same findByCode
     * search, so all of them return the same result for the same input, except resolve, which
     * swaps a null result for Unknown.
     */
    companion object ErrorCodeLookup {
        // Alias of findByCode with a nullable result; it does not fall back to Unknown.
        fun getByCode(code: String) = findByCode(code)

        // Scans entries (the enum's constants in declaration order) and returns the first whose
        // converted code value equals the argument, using case-sensitive string equality. An empty
        // or unmatched string gives null. Each call rescans, one comparison per entry until a
        // match, with no index or cache, so adding entries lengthens lookups.
        fun findByCode(code: String): ErrorCode? =
            entries.find { it.code.value == code }

        /** The names the coded API error calls them by: a code no entry has resolves to Unknown. */
        fun findOrNull(code: String) = findByCode(code)

        // Turns a miss into Unknown, so callers never receive null. resolve("5702") returns
        // CODE_5702 when its converted value is 5702, while resolve("no_such_code") finds nothing
        // and returns Unknown.
        fun resolve(code: String) = findByCode(code) ?: Unknown

        /** The lookup as the product form's errors call it: ErrorCode.lookup.find(code). */
        val lookup: ErrorCodeLookup get() = this

        // As an operator on the companion, it allows index syntax on the class name, such as
        // ErrorCode["5702"]. The result is nullable, just as with findByCode.
        operator fun get(code: String) = findByCode(code)

        // The target of ErrorCode.lookup.find, since lookup returns the companion itself; it gives
        // the same nullable result as findByCode.
        fun find(code: String) = findByCode(code)

        /** The lookup as the promotion form's errors call it. */
        fun fromCode(code: String) = findByCode(code)
    }
}
