/*
 * Maps four address editors (owner, shop, corporate and tax invoice, in that order) to string
 * resource ids, each editor as an EditorText title and NoticeText notice pair sharing one ordinal
 * prefix.
 */
package mypayment.resources;

/** The form graph's address editors' titles and notices (mypayment.form.NavGraphLambdas) under the names it reads. */
public final class StringIds {
    /**
     * Both fields of an ordinal name the same editor's resources, so a pair's two ids should be
     * changed together.
     */
    public static int firstEditorText = com.linecorp.renvizo.R.string.mypayment_address_editor_owner_title;
    public static int firstNoticeText = com.linecorp.renvizo.R.string.mypayment_address_editor_owner_notice;
    public static int secondEditorText = com.linecorp.renvizo.R.string.mypayment_address_editor_shop_title;
    public static int secondNoticeText = com.linecorp.renvizo.R.string.mypayment_address_editor_shop_notice;
    public static int thirdEditorText = com.linecorp.renvizo.R.string.mypayment_address_editor_corporate_title;
    public static int thirdNoticeText = com.linecorp.renvizo.R.string.mypayment_address_editor_corporate_notice;
    public static int fourthEditorText = com.linecorp.renvizo.R.string.mypayment_address_editor_tax_invoice_title;
    public static int fourthNoticeText = com.linecorp.renvizo.R.string.mypayment_address_editor_tax_invoice_notice;

    /**
     * The private constructor keeps this a holder of static ids that cannot be instantiated from
     * outside.
     */
    private StringIds() {
    }
}
