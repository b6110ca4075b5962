/*
 * Holds one public static int field, not final and so reassignable by any code.
 */
package app.common2;

public final class StyleResourceIds {
    public static int styleId = 2131558650;
}
