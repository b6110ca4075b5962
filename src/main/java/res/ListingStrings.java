/*
 * Labels and texts come in pairs: first is the option section, second the period section. The
 * fields are non-final statics, so any reassignment reaches every later reader.
 */
package res;

import com.linecorp.renvizo.R;

/** String ids of the pre-order settings' sections. */
public final class ListingStrings {
  public static int firstRequiredLabel = R.string.preorder_section_option_label;

  public static int firstSectionText = R.string.preorder_section_option_text;

  public static int secondRequiredLabel = R.string.preorder_section_period_label;

  public static int secondSectionText = R.string.preorder_section_period_text;

  public static int animatedSectionText = R.string.preorder_section_notice_text;

  public static int textButtonLabel = R.string.preorder_showcase_link;
}
