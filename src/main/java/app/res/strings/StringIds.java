/*
 * Exposes title and message string ids as mutable static integers.
 */
package app.res.strings;

public final class StringIds {

    public static int titleStringId = 2131953677;

    public static int messageStringId = 2131953678;
}
