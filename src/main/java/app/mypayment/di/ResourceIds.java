/*
 * Exposes the string resource ids used across the MyPayment screens as static int fields, grouped
 * by screen: status dialogs, the OTP phone and PIN steps, submission results and document labels.
 * The fields are assigned from R.string when the class initialises, and callers read them at
 * runtime.
 */
package app.mypayment.di;

/** The MyPayment screens' string ids under the names their callers read. */
public final class ResourceIds {
    public static int pendingDialogTitle = com.linecorp.renvizo.R.string.mypayment_pending_dialog_title;
    public static int pendingDialogMessage = com.linecorp.renvizo.R.string.mypayment_pending_dialog_message;
    public static int pendingDialogConfirm = com.linecorp.renvizo.R.string.mypayment_pending_dialog_confirm;
    /**
     * The required dialog carries a dismiss label as well as its confirm label, unlike the pending
     * dialog above, which has only a confirm.
     */
    public static int requiredDialogTitle = com.linecorp.renvizo.R.string.mypayment_required_dialog_title;
    public static int requiredDialogMessage = com.linecorp.renvizo.R.string.mypayment_required_dialog_message;
    public static int requiredDialogConfirm = com.linecorp.renvizo.R.string.mypayment_required_dialog_confirm;
    public static int requiredDialogDismiss = com.linecorp.renvizo.R.string.mypayment_required_dialog_dismiss;
    public static int otpAppBarTitle = com.linecorp.renvizo.R.string.mypayment_otp_app_bar_title;
    public static int phoneNumberLabel = com.linecorp.renvizo.R.string.mypayment_otp_phone_number_label;
    public static int phoneSecondaryLabel = com.linecorp.renvizo.R.string.mypayment_otp_phone_number_description;
    public static int phoneButtonLabel = com.linecorp.renvizo.R.string.mypayment_otp_request_button;
    /**
     * The PIN step's three labels point to otp_ resources rather than mypayment_ ones, unlike the
     * phone step above.
     */
    public static int pinLabel = com.linecorp.renvizo.R.string.otp_section_title;
    public static int pinTextButtonLabel = com.linecorp.renvizo.R.string.otp_change_phone_number;
    public static int pinButtonLabel = com.linecorp.renvizo.R.string.otp_submit;
    /**
     * Submission outcomes come next: an in-progress message, then the success title and message,
     * and a separate title for instant approval.
     */
    public static int graySubmissionMessage = com.linecorp.renvizo.R.string.mypayment_submission_in_progress;
    public static int greenFormSubmissionSuccessTitle = com.linecorp.renvizo.R.string.mypayment_submission_success_title;
    public static int greenFormSubmissionSuccessMessage = com.linecorp.renvizo.R.string.mypayment_submission_success_message;
    public static int greenFormSubmissionSuccessWithInstantApproval = com.linecorp.renvizo.R.string.mypayment_submission_instant_approval_title;
    public static int documentLabel = com.linecorp.renvizo.R.string.document_label;
    public static int attorneyDocumentLabel = com.linecorp.renvizo.R.string.mypayment_attorney_document_label;
    public static int supportingText = com.linecorp.renvizo.R.string.mypayment_document_supporting_text;
    /**
     * The dialog close label is declared on its own, not as part of any one of the dialog groups
     * above.
     */
    public static int close = com.linecorp.renvizo.R.string.mypayment_dialog_close;
}
