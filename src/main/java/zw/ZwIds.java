/*
 * Exposes two menu-item view IDs from R.id as reassignable static ints.
 */
package zw;

public final class ZwIds {
    public static int menuItemMore = R.id.menu_item_more;
    public static int selectionModeActionMenuId = R.id.selection_mode_action_menu_id;
}
