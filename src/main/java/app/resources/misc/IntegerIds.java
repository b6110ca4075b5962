/*
 * Keeps eleven integer ids in public static int fields that are not final.
 */
package app.resources.misc;

public final class IntegerIds {
  /**
   * The eleven values run one by one, from 2131362186 to 2131362196.
   */
  public static int integer7f0a018a = 2131362186;

  public static int integer7f0a018b = 2131362187;

  public static int integer7f0a018c = 2131362188;

  public static int integer7f0a018d = 2131362189;

  public static int integer7f0a018e = 2131362190;

  public static int integer7f0a018f = 2131362191;

  public static int integer7f0a0190 = 2131362192;

  public static int integer7f0a0191 = 2131362193;

  public static int integer7f0a0192 = 2131362194;

  public static int integer7f0a0193 = 2131362195;

  public static int integer7f0a0194 = 2131362196;
}
