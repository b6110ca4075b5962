/*
 * Holds view and action IDs as reassignable static ints, some copied from R.id and some given as
 * literal numbers.
 */
package zt;

public final class ZtIds {
    public static int actionShare = R.id.action_share;
    public static int actionUpdate = R.id.action_update;
    public static int always = R.id.always;
    public static int firstExtraView = 2131231291;
    public static int secondExtraView = 2131231292;
    public static int thirdExtraView = 2131231293;
}
