/*
 * Groups nine callbacks, eight taking no arguments and one taking the Throwable from a failed form
 * init, so they can be passed around as one value. It is a plain class with hand-written equals
 * and hashCode, so two bundles are equal only when each pair of callbacks is equal.
 */
package mypayment.form

class MyPaymentVerificationActions(
    val onFormInitException: (Throwable) -> Unit,
    val onLeave: () -> Unit,
    val onMaintenanceAck: () -> Unit,
    val onUnauthorizedNoticeAck: () -> Unit,
    val onSubmissionSuccess: () -> Unit,
    val onSubmissionSuccessWithInstantApproval: () -> Unit,
    val onSubmissionSuccessWithError: () -> Unit,
    val onOtpVerificationCancel: () -> Unit,
    val onOtpVerificationComplete: () -> Unit,
) {
    /**
     * Checks the nine callbacks pairwise with each callback's own equals, after an exact-class
     * check. Kotlin lambda expressions compare by identity, so a bundle rebuilt from fresh lambdas
     * is unequal even when their bodies match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyPaymentVerificationActions

        if (onFormInitException != other.onFormInitException) return false
        if (onLeave != other.onLeave) return false
        if (onMaintenanceAck != other.onMaintenanceAck) return false
        if (onUnauthorizedNoticeAck != other.onUnauthorizedNoticeAck) return false
        if (onSubmissionSuccess != other.onSubmissionSuccess) return false
        if (onSubmissionSuccessWithInstantApproval != other.onSubmissionSuccessWithInstantApproval) return false
        if (onSubmissionSuccessWithError != other.onSubmissionSuccessWithError) return false
        if (onOtpVerificationCancel != other.onOtpVerificationCancel) return false
        if (onOtpVerificationComplete != other.onOtpVerificationComplete) return false

        return true
    }

    /**
     * Folds the callbacks' hashes in the same order equals checks them, multiplying by 31 at each
     * step, so equal bundles get equal hashes. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = onFormInitException.hashCode()
        result = 31 * result + onLeave.hashCode()
        result = 31 * result + onMaintenanceAck.hashCode()
        result = 31 * result + onUnauthorizedNoticeAck.hashCode()
        result = 31 * result + onSubmissionSuccess.hashCode()
        result = 31 * result + onSubmissionSuccessWithInstantApproval.hashCode()
        result = 31 * result + onSubmissionSuccessWithError.hashCode()
        result = 31 * result + onOtpVerificationCancel.hashCode()
        result = 31 * result + onOtpVerificationComplete.hashCode()
        return result
    }
}

/** The callback bundle under the name that the verification activities, routes and dialogs take it by. */
typealias VerificationActions = MyPaymentVerificationActions
