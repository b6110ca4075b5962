/*
 * Holds eight public static int fields. None is final, so they are not compile-time constants and
 * any code may reassign them.
 */
package app.common2;

public final class StringResourceIds {
    public static int titleId = 2131951868;
    public static int messageId = 2131951870;
    public static int buttonId = 2131951874;
    public static int cancelId = 2131951875;
    public static int confirmId = 2131951877;
    public static int hintId = 2131951944;
    public static int labelId = 2131952996;
    public static int descriptionId = 2131953682;
}
