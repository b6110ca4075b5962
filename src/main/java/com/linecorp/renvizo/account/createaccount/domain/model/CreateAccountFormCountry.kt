/*
 * Pairs a two-letter country code with its display name for the account creation form. Callers
 * read the fixed CountryList from the companion object, and Thai picks one entry out of that same
 * list. Because this is a data class, two entries are equal when both code and name match. That
 * means a value rebuilt with the same pair equals the list entry.
 */
package com.linecorp.renvizo.account.createaccount.domain.model

/**
 * Country key and value list
 */
data class CreateAccountFormCountry(
    val code: String,
    val name: String
) {
    /**
     * Holds shared, static country data, so every caller sees the same list instance and the same
     * Thai entry.
     */
    companion object {
        /**
         * Read-only list in display order: JP, TW, TH and ID come first, and the rest follow in
         * alphabetical order of code from AE to ZA. Each code appears once, so a lookup by code
         * matches at most one entry. Names are written in Thai script, while codes follow the ISO
         * two-letter style. Anything that searches by code, such as Thai below, depends on the
         * matching entry staying in this list.
         */
        val CountryList = listOf(
            CreateAccountFormCountry("JP", "ญี่ปุ่น"),
            CreateAccountFormCountry("TW", "ไต้หวัน"),
            CreateAccountFormCountry("TH", "ไทย"),
            CreateAccountFormCountry("ID", "อินโดนีเซีย"),
            CreateAccountFormCountry("AE", "สหรัฐอาหรับเอมิเรตส์"),
            CreateAccountFormCountry("AT", "ออสเตรีย"),
            CreateAccountFormCountry("AU", "ออสเตรเลีย"),
            CreateAccountFormCountry("BD", "บังกลาเทศ"),
            CreateAccountFormCountry("BE", "เบลเยียม"),
            CreateAccountFormCountry("BG", "บัลแกเรีย"),
            CreateAccountFormCountry("BR", "บราซิล"),
            CreateAccountFormCountry("CA", "แคนาดา"),
            CreateAccountFormCountry("CH", "สวิตเซอร์แลนด์"),
            CreateAccountFormCountry("CN", "จีน"),
            CreateAccountFormCountry("CY", "ไซปรัส"),
            CreateAccountFormCountry("CZ", "สาธารณรัฐเช็ก"),
            CreateAccountFormCountry("DE", "เยอรมนี"),
            CreateAccountFormCountry("DK", "เดนมาร์ก"),
            CreateAccountFormCountry("EE", "เอสโตเนีย"),
            CreateAccountFormCountry("ES", "สเปน"),
            CreateAccountFormCountry("FI", "ฟินแลนด์"),
            CreateAccountFormCountry("FR", "ฝรั่งเศส"),
            CreateAccountFormCountry("GB", "สหราชอาณาจักร"),
            CreateAccountFormCountry("GR", "กรีซ"),
            CreateAccountFormCountry("HK", "ฮ่องกง"),
            CreateAccountFormCountry("HR", "โครเอเชีย"),
            CreateAccountFormCountry("HT", "เฮติ"),
            CreateAccountFormCountry("HU", "ฮังการี"),
            CreateAccountFormCountry("IE", "ไอร์แลนด์"),
            CreateAccountFormCountry("IL", "อิสราเอล"),
            CreateAccountFormCountry("IN", "อินเดีย"),
            CreateAccountFormCountry("IR", "อิหร่าน"),
            CreateAccountFormCountry("IS", "ไอซ์แลนด์"),
            CreateAccountFormCountry("IT", "อิตาลี"),
            CreateAccountFormCountry("KG", "คีร์กีซสถาน"),
            CreateAccountFormCountry("KH", "กัมพูชา"),
            CreateAccountFormCountry("KR", "เกาหลีใต้"),
            CreateAccountFormCountry("KZ", "คาซัคสถาน"),
            CreateAccountFormCountry("LA", "ลาว"),
            CreateAccountFormCountry("LI", "ลิกเตนสไตน์"),
            CreateAccountFormCountry("LK", "ศรีลังกา"),
            CreateAccountFormCountry("LT", "ลิทัวเนีย"),
            CreateAccountFormCountry("LU", "ลักเซมเบิร์ก"),
            CreateAccountFormCountry("LV", "ลัตเวีย"),
            CreateAccountFormCountry("MA", "โมร็อกโก"),
            CreateAccountFormCountry("MM", "พม่า"),
            CreateAccountFormCountry("MT", "มอลตา"),
            CreateAccountFormCountry("MX", "เม็กซิโก"),
            CreateAccountFormCountry("MY", "มาเลเซีย"),
            CreateAccountFormCountry("NG", "ไนจีเรีย"),
            CreateAccountFormCountry("NL", "เนเธอร์แลนด์"),
            CreateAccountFormCountry("NO", "นอร์เวย์"),
            CreateAccountFormCountry("NZ", "นิวซีแลนด์"),
            CreateAccountFormCountry("OM", "โอมาน"),
            CreateAccountFormCountry("PH", "ฟิลิปปินส์"),
            CreateAccountFormCountry("PL", "โปแลนด์"),
            CreateAccountFormCountry("PT", "โปรตุเกส"),
            CreateAccountFormCountry("QA", "กาตาร์"),
            CreateAccountFormCountry("RO", "โรมาเนีย"),
            CreateAccountFormCountry("RU", "รัสเซีย"),
            CreateAccountFormCountry("SA", "ซาอุดีอาระเบีย"),
            CreateAccountFormCountry("SE", "สวีเดน"),
            CreateAccountFormCountry("SG", "สิงคโปร์"),
            CreateAccountFormCountry("SI", "สโลวีเนีย"),
            CreateAccountFormCountry("SK", "สโลวะเกีย"),
            CreateAccountFormCountry("TR", "ตุรกี"),
            CreateAccountFormCountry("TT", "ตรินิแดดและโตเบโก"),
            CreateAccountFormCountry("UA", "ยูเครน"),
            CreateAccountFormCountry("US", "สหรัฐอเมริกา"),
            CreateAccountFormCountry("VN", "เวียดนาม"),
            CreateAccountFormCountry("ZA", "แอฟริกาใต้")
        )

        /**
         * Resolved on first access and then cached, so later reads return the same object without
         * searching again. The default lazy mode is synchronized, so concurrent first reads still
         * compute it once.
         */
        val Thai by lazy {
            // Returns the exact list element, not a copy. If no entry had code "TH", first would
            // throw NoSuchElementException on first access.
            CountryList.first { it.code == "TH" }
        }
    }
}
