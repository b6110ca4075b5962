/*
 * Each id names a string-array resource, one per document example: national ID card, laser code,
 * book bank and juristic registration certificate. The example images with matching names are in
 * DrawableResources.
 */
package resources;

import com.linecorp.renvizo.R;

/** The MyPayment form's document examples' description lines. */
public final class ArrayResources {
  public static final int nationalIdCardDescription = R.array.mypayment_example_national_id_card_description;
  public static final int laserCodeDescription = R.array.mypayment_example_laser_code_description;
  public static final int bookBankDescription = R.array.mypayment_example_book_bank_description;
  public static final int juristicRegistrationCertificateDescription = R.array.mypayment_example_juristic_certificate_description;
}
