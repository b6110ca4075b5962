/*
 * Maps the MyPayment form's upload descriptions and resubmission notices to string resource ids.
 */
package app.mypayment.di;

/** The MyPayment form's string ids under the names that its notices and upload fields read. */
public final class StringResources {
    /**
     * Image uploads and document uploads each have their own description.
     */
    public static int imageFileUploadDescription = com.linecorp.renvizo.R.string.mypayment_image_file_upload_description;
    public static int documentFileUploadDescription = com.linecorp.renvizo.R.string.mypayment_document_file_upload_description;
    /**
     * There is one resubmit message per case: the initial status, Dopa, approved with Dopa
     * unverified, an individual shop, a juristic shop, and the bank account.
     */
    public static int resubmitInitialStatusMessage = com.linecorp.renvizo.R.string.mypayment_resubmit_initial_status_message;
    public static int resubmitDopaMessage = com.linecorp.renvizo.R.string.mypayment_resubmit_dopa_message;
    public static int resubmitApprovedDopaUnverifiedMessage = com.linecorp.renvizo.R.string.mypayment_resubmit_approved_dopa_unverified_message;
    public static int resubmitShopIndividualMessage = com.linecorp.renvizo.R.string.mypayment_resubmit_shop_individual_message;
    public static int resubmitShopJuristicMessage = com.linecorp.renvizo.R.string.mypayment_resubmit_shop_juristic_message;
    public static int resubmitBankAccountMessage = com.linecorp.renvizo.R.string.mypayment_resubmit_bank_account_message;
}
