/*
 * Holds one public static int field; not final, so callers read its current value.
 */
package app.common2;

public final class ItemResourceIds {
    public static int primaryItemId = 2131296257;
}
