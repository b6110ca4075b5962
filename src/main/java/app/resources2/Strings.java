package app.resources2;

/** The chat options sheet's string ids (the spam item's two labels). */
public final class Strings {
  public static int markSpam = com.linecorp.renvizo.R.string.chat_mark_spam;

  public static int unmarkSpam = com.linecorp.renvizo.R.string.chat_unmark_spam;
}
