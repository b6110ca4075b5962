package app.mypayment.di;

/** The uploaded document's delete confirmation (title, message, confirm and cancel) under the names that its slots read. */
public final class Strings {
    public static int uploadAreaLabel = com.linecorp.renvizo.R.string.delete_document_dialog_title;
    public static int uploadAreaCaption = com.linecorp.renvizo.R.string.delete_document_dialog_message;
    public static int buttonLabel = com.linecorp.renvizo.R.string.delete_document_dialog_confirm;
    public static int outlinedButtonLabel = com.linecorp.renvizo.R.string.delete_document_dialog_cancel;
}
