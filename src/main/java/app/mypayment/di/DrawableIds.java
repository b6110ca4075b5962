package app.mypayment.di;

/** The uploaded document's action sheet icons (preview, delete) and its picked item's check, under the names that its lambdas read. */
public final class DrawableIds {
    public static int firstItemIcon = com.linecorp.renvizo.R.drawable.ic_action_preview;
    public static int secondItemIcon = com.linecorp.renvizo.R.drawable.ic_action_delete;
    public static int selectionIcon = com.linecorp.renvizo.R.drawable.ic_check;
}
