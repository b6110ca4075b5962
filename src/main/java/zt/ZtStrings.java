/*
 * Exposes string resource IDs as public static, non-final ints, so any code can read or reassign
 * them. Every field except the first copies an R.string constant when the class is first
 * initialized.
 */
package zt;

public final class ZtStrings {
    /**
     * Unlike every field below, this is a fixed literal, so regenerating R never changes it.
     */
    public static int extraString = 2131951846;
    public static int appName = R.string.app_name;
    /**
     * These fields mirror the abc_-prefixed strings that the AndroidX AppCompat library merges
     * into the app's R.string class.
     */
    public static int abcActionBarHomeDescription = R.string.abc_action_bar_home_description;
    public static int abcActionBarHomeDescriptionFormat = R.string.abc_action_bar_home_description_format;
    public static int abcActionBarHomeSubtitleDescriptionFormat = R.string.abc_action_bar_home_subtitle_description_format;
    public static int abcActionBarUpDescription = R.string.abc_action_bar_up_description;
    public static int abcActionMenuOverflowDescription = R.string.abc_action_menu_overflow_description;
    public static int abcActionModeDone = R.string.abc_action_mode_done;
    public static int abcActivityChooserViewSeeAll = R.string.abc_activity_chooser_view_see_all;
    public static int abcSearchHint = R.string.abc_search_hint;
    public static int abcSearchviewDescriptionClear = R.string.abc_searchview_description_clear;
    public static int abcSearchviewDescriptionQuery = R.string.abc_searchview_description_query;
    public static int abcSearchviewDescriptionSearch = R.string.abc_searchview_description_search;
    public static int abcSearchviewDescriptionSubmit = R.string.abc_searchview_description_submit;
    public static int abcSearchviewDescriptionVoice = R.string.abc_searchview_description_voice;
    public static int abcShareactionproviderShareWith = R.string.abc_shareactionprovider_share_with;
    public static int abcShareactionproviderShareWithApplication = R.string.abc_shareactionprovider_share_with_application;
    public static int abcToolbarCollapseDescription = R.string.abc_toolbar_collapse_description;
    /**
     * The remaining IDs name app-defined strings. None of the fields is final, so assigning one
     * anywhere changes the ID that every later reader sees.
     */
    public static int actionSettings = R.string.action_settings;
    public static int statusBarNotificationInfoOverflow = R.string.status_bar_notification_info_overflow;
    public static int titleFloatingToolbar = R.string.title_floating_toolbar;
    public static int titleWidget = R.string.title_widget;
}
