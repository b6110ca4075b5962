/*
 * Maps the MyPayment error dialogs' titles and messages, plus the uploaded document's action sheet
 * labels, to string resource ids. Most errors come as a title and message pair, with one confirm
 * label declared for all of them.
 */
package app.mypayment.di;

/** The MyPayment error dialogs' string ids under the names that their composables read. */
public final class StringIds {
    /**
     * This is the only confirm id for the error dialogs; no per-error confirm field is declared
     * here.
     */
    public static int confirm = com.linecorp.renvizo.R.string.mypayment_error_dialog_confirm;
    public static int sameMerchantInfoConflictTitle = com.linecorp.renvizo.R.string.mypayment_same_merchant_info_conflict_title;
    public static int sameMerchantInfoConflictMessage = com.linecorp.renvizo.R.string.mypayment_same_merchant_info_conflict_message;
    public static int maintenanceTitle = com.linecorp.renvizo.R.string.mypayment_maintenance_title;
    public static int maintenanceMessage = com.linecorp.renvizo.R.string.mypayment_maintenance_message;
    public static int merchantInfoInUseTitle = com.linecorp.renvizo.R.string.mypayment_merchant_info_in_use_title;
    public static int merchantInfoInUseMessage = com.linecorp.renvizo.R.string.mypayment_merchant_info_in_use_message;
    /**
     * The remaining errors keep the same title-then-message order: shop in review, submission not
     * approved, and upload in progress.
     */
    public static int shopInReviewTitle = com.linecorp.renvizo.R.string.mypayment_shop_in_review_title;
    public static int shopInReviewMessage = com.linecorp.renvizo.R.string.mypayment_shop_in_review_message;
    public static int submissionNotApprovedTitle = com.linecorp.renvizo.R.string.mypayment_submission_not_approved_title;
    public static int submissionNotApprovedMessage = com.linecorp.renvizo.R.string.mypayment_submission_not_approved_message;
    public static int fileUploadInProgressTitle = com.linecorp.renvizo.R.string.mypayment_file_upload_in_progress_title;
    public static int fileUploadInProgressMessage = com.linecorp.renvizo.R.string.mypayment_file_upload_in_progress_message;
    /**
     * The terms fetch failure's title and message are split: its message is the last field, after
     * the action sheet labels.
     */
    public static int termsFetchingFailedTitle = com.linecorp.renvizo.R.string.mypayment_terms_fetching_failed_title;
    /** The uploaded document's action sheet: its first item (preview) and second (delete). */
    public static int firstItemLabel = com.linecorp.renvizo.R.string.mypayment_uploaded_content_preview;
    public static int secondItemLabel = com.linecorp.renvizo.R.string.mypayment_uploaded_content_delete;
    /**
     * Pairs with termsFetchingFailedTitle above; the order of the fields has no effect on either
     * id.
     */
    public static int termsFetchingFailedMessage = com.linecorp.renvizo.R.string.mypayment_terms_fetching_failed_message;
}
