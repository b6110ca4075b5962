/*
 * Keeps one layout id in a public static int field that is not final.
 */
package app.resources.misc;

public final class LayoutIds {
  public static int layout7f0d005d = 2131558493;
}
