package app.res.ext;

/**
 * Three consecutive values, 2131953665 to 2131953667, all non-final.
 */
public final class ExtStringRes {
  public static int EXT_STRING_a = 2131953665;

  public static int EXT_STRING_b = 2131953666;

  public static int EXT_STRING_c = 2131953667;
}
