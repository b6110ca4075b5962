/*
 * Exposes the PlaceholderView styleable from the generated R class: the int array passed to
 * obtainStyledAttributes, and the position of each placeholder attribute within the typed result.
 */
package resources;

import com.linecorp.renvizo.R;

/** The placeholder view's XML attributes (its styleable and their indices). */
public final class StyleableIds {
  /**
   * Each index below is only meaningful against a TypedArray obtained with this array.
   */
  public static int[] PlaceholderView = R.styleable.PlaceholderView;

  public static int PlaceholderBackgroundColor = R.styleable.PlaceholderView_placeholderBackgroundColor;

  public static int PlaceholderIcon = R.styleable.PlaceholderView_placeholderIcon;

  public static int PlaceholderText = R.styleable.PlaceholderView_placeholderText;

  /**
   * The primary and secondary button entries form matching triples of icon, text and visibility.
   */
  public static int PlaceholderPrimaryButtonIcon = R.styleable.PlaceholderView_placeholderPrimaryButtonIcon;

  public static int PlaceholderPrimaryButtonText = R.styleable.PlaceholderView_placeholderPrimaryButtonText;

  public static int PlaceholderPrimaryButtonVisible = R.styleable.PlaceholderView_placeholderPrimaryButtonVisible;

  public static int PlaceholderSecondaryButtonIcon = R.styleable.PlaceholderView_placeholderSecondaryButtonIcon;

  public static int PlaceholderSecondaryButtonText = R.styleable.PlaceholderView_placeholderSecondaryButtonText;

  public static int PlaceholderSecondaryButtonVisible = R.styleable.PlaceholderView_placeholderSecondaryButtonVisible;
}
