/*
 * Copies three ids from R.id into non-final static fields when this class initializes.
 */
package app.common2;

public final class ViewResourceIds {
    public static int firstViewId = R.id.view_pager;
    public static int secondViewId = R.id.view_pager_bottom_sheet;
    public static int thirdViewId = R.id.viewpager_layout;
}
