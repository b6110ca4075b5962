package resources;

/** Theme attributes that the app's own views take as their default style. */
public final class Attrs {
  /** The chat's message input (ChatMessageEditText): the theme's edit text style. */
  public static int CustomEditTextStyle = androidx.appcompat.R.attr.editTextStyle;
}
