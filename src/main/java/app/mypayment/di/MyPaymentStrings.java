package app.mypayment.di;

/** The MyPayment form's dialog and banner string ids under the names that their composables read. */
public final class MyPaymentStrings {
    public static int formLabelOne = com.linecorp.renvizo.R.string.mypayment_change_form_type_title;
    public static int formLabelTwo = com.linecorp.renvizo.R.string.mypayment_change_form_type_message;
    public static int formButton = com.linecorp.renvizo.R.string.mypayment_change_form_type_confirm;
    public static int formOutlinedButton = com.linecorp.renvizo.R.string.mypayment_change_form_type_cancel;
    public static int noticeText = com.linecorp.renvizo.R.string.mypayment_enforcement_notice;
    public static int buttonLabel = com.linecorp.renvizo.R.string.mypayment_enforcement_button;
}
