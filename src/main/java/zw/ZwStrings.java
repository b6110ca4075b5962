/*
 * Exposes string resource IDs from R.string as public static, non-final ints, one field per
 * resource. Each field is assigned once during class initialization and stays open to later
 * reassignment from any code.
 */
package zw;

public final class ZwStrings {
    public static int appName = R.string.app_name;
    public static int charSequenceW = R.string.char_sequence_w;
    public static int copyBlockTypeCharSequenceKey = R.string.copy_block_type_char_sequence_key;
    public static int textAttributeItemBold = R.string.text_attribute_item_bold;
    public static int textAttributeItemColored = R.string.text_attribute_item_colored;
    public static int textAttributeItemItalic = R.string.text_attribute_item_italic;
    public static int textAttributeItemLarge = R.string.text_attribute_item_large;
    /**
     * This field and wrongStructureException hold only resource IDs. Turning them into message
     * text still needs a Resources or Context lookup such as getString.
     */
    public static int textFormatException = R.string.text_format_exception;
    public static int textStyleProgressText = R.string.text_style_progress_text;
    public static int textTypeCharSequenceKey = R.string.text_type_char_sequence_key;
    public static int w = R.string.w;
    public static int wBBlockTypeCharSequenceKey = R.string.w_b_block_type_char_sequence_key;
    public static int wBTypeCharSequenceKey = R.string.w_b_type_char_sequence_key;
    /**
     * The h2 and b entries each come as a pair: a block-type key and a plain type key.
     */
    public static int wH2BlockTypeCharSequenceKey = R.string.w_h2_block_type_char_sequence_key;
    public static int wH2TypeCharSequenceKey = R.string.w_h2_type_char_sequence_key;
    public static int wToRemoveCharSequenceKey = R.string.w_to_remove_char_sequence_key;
    public static int wToolbarTheFirstEntry = R.string.w_toolbar_the_first_entry;
    public static int wToolbarTheSecondEntry = R.string.w_toolbar_the_second_entry;
    public static int wToolbarTitle = R.string.w_toolbar_title;
    public static int wrongStructureException = R.string.wrong_structure_exception;
}
