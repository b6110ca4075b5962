/*
 * Exposes an icon resource id as a mutable static integer.
 */
package app.res.drawables;

public final class DrawableIds {

    public static int iconId = 2131230810;
}
