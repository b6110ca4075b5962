/*
 * Holds four public static int fields; none is final, so any code may reassign them.
 */
package app.common2;

public final class IconResourceIds {
    public static int firstIconId = 2131231008;
    public static int secondIconId = 2131231013;
    public static int thirdIconId = 2131231148;
    public static int fourthIconId = 2131231320;
}
