package resources;

/** Style ids of the base dialogs. */
public final class StyleIds {
  public static int fullScreenDialog = com.linecorp.renvizo.R.style.FullScreenDialog;
}
