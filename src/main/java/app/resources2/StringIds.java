/*
 * Holds int ids for resource lookups: a to g are fixed literals, and the rest copy ids from R,
 * mostly from its string table, while notificationDetail, dialogAnimation and fullScreenDialog
 * copy style ids. Being static and not final, every field is read at run time and may be
 * reassigned by any code.
 */
package app.resources2;

public final class StringIds {
  public static int a = 2132017179;

  public static int b = 2132017408;

  public static int c = 2132017447;

  public static int d = 2132017448;

  public static int e = 2132017449;

  public static int f = 2132017468;

  public static int g = 2132017522;

  public static int message_permission_denied_title = com.linecorp.renvizo.R.string.message_permission_denied_title;

  public static int label_ok = com.linecorp.renvizo.R.string.label_ok;

  /** The notification detail screen's theme (NotificationDetailActivity.getThemeResourceId). */
  public static int notificationDetail = com.linecorp.renvizo.R.style.Theme_Seller_NotificationDetail;

  /** The wrapped dialogs' window animations and full-screen theme (WrapperDialogFragment). */
  public static int dialogAnimation = com.linecorp.renvizo.R.style.DialogAnimation;
  public static int fullScreenDialog = com.linecorp.renvizo.R.style.FullScreenDialog;
}
