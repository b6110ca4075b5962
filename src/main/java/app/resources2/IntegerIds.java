/*
 * Holds one int literal, a, public and not final, so any code can reassign it.
 */
package app.resources2;

public final class IntegerIds {
  public static int a = 2132148229;
}
