package listing.di;

import com.linecorp.renvizo.R;

/** String ids of the pre-order options' names. */
public final class ListingTextIds {
  public static int noPreorder = R.string.preorder_option_none;

  public static int enabledByDate = R.string.preorder_option_by_date;

  public static int enabledByPeriod = R.string.preorder_option_by_period;
}
