package resources;

import com.linecorp.renvizo.R;

/** Drawables of the product selection's sort button and empty list. */
public final class DrawableResources {
  public static final int sortIcon = R.drawable.ic_sort;
  public static final int emptyIcon = R.drawable.ic_empty_product;
  /** The MyPayment form's document examples. */
  public static final int nationalIdCardExample = R.drawable.mypayment_example_national_id_card;
  public static final int laserCodeExample = R.drawable.mypayment_example_laser_code;
  public static final int bookBankExample = R.drawable.mypayment_example_book_bank;
  public static final int juristicRegistrationCertificateExample = R.drawable.mypayment_example_juristic_certificate;
}
