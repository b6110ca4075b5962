/*
 * Lists the steps a shop registration can be in and sorts them into settled states and states that
 * still need action.
 */
package mypayment2

enum class RegisterStatus {
    NONE,
    UNVERIFIED,
    INITIAL_STATUS,
    BANNED_DOPA,
    RESUBMIT_DOPA,
    VERIFY_OTP,
    BANNED_OTP,
    CREATE_SHOP,
    VERIFY_BANK_ACCOUNT,
    RESUBMIT_BANK_ACCOUNT,
    BANNED_BANK_ACCOUNT,
    REVIEW_DOCUMENT,
    RESUBMIT_DOCUMENT,
    BANNED_RESUBMIT,
    NID_REJECTED,
    BANK_REJECTED,
    APPROVED_DOPA_UNVERIFIED,
    BANNED_APPROVED_DOPA_UNVERIFIED,
    APPROVED,
    UPDATE_PAYOUT,
    RESUBMIT_UPDATE_PAYOUT,
    UPDATE_SHOP_AND_DOCUMENT,
    RESUBMIT_UPDATE_SHOP_AND_DOCUMENT,
    UPDATE_DOCUMENT,
    RESUBMIT_UPDATE_DOCUMENT,
    RESTRICTED_UPDATE,
    CREATE_MERCHANT;

    /**
     * Only NONE, UNVERIFIED, INITIAL_STATUS and APPROVED give false. The other 23 constants give
     * true, including the banned and rejected ones, and any constant added later also gives true
     * through else.
     */
    fun requiresAction(): Boolean {
        return when (this) {
            NONE,
            UNVERIFIED,
            INITIAL_STATUS,
            APPROVED -> false

            else -> true
        }
    }

    /** requiresAction under the name that the gift eligibility check reads: a registration under way. */
    fun isPending(): Boolean = requiresAction()
}
