/*
 * Maps the protobuf enum numbers 0 through 7 to named constants and back for protobuf-lite code.
 * forNumber turns a number into a constant, and the library's value map delegates to it.
 * UNRECOGNIZED stands for numbers outside that range, and getNumber rejects it.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum FeatureType implements Internal.EnumLite {
  /**
   * <code>ALL = 0;</code>
   */
  ALL(0),
  /**
   * <code>SHIPMENT = 1;</code>
   */
  SHIPMENT(1),
  /**
   * <code>THREAD = 2;</code>
   */
  THREAD(2),
  /**
   * <code>SETTING_SHIPPING_METHOD = 3;</code>
   */
  SETTING_SHIPPING_METHOD(3),
  /**
   * <code>INVENTORY = 4;</code>
   */
  INVENTORY(4),
  /**
   * <code>PRODUCT = 5;</code>
   */
  PRODUCT(5),
  /**
   * <code>WOW_ITEMS_PROMOTION = 6;</code>
   */
  WOW_ITEMS_PROMOTION(6),
  /**
   * <code>COUPON = 7;</code>
   */
  COUPON(7),
  UNRECOGNIZED(-1),
  ;

  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED carries -1, which is no real enum number, so asking for its number throws;
    // SearchQuery.setFeature calls getNumber, so setting UNRECOGNIZED there also throws.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static FeatureType forNumber(int value) {
    switch (value) {
      case 0: return ALL;
      case 1: return SHIPMENT;
      case 2: return THREAD;
      case 3: return SETTING_SHIPPING_METHOD;
      case 4: return INVENTORY;
      case 5: return PRODUCT;
      case 6: return WOW_ITEMS_PROMOTION;
      case 7: return COUPON;
      // Unknown numbers, such as 8 or -1, give null, not UNRECOGNIZED; SearchQuery.getFeature maps
      // that null to UNRECOGNIZED itself.
      default: return null;
    }
  }

  private static final Internal.EnumLiteMap<
      FeatureType> internalValueMap =
        new Internal.EnumLiteMap<FeatureType>() {
          @java.lang.Override
          public FeatureType findValueByNumber(int number) {
            return FeatureType.forNumber(number);
          }
        };


  private final int value;

  private FeatureType(int value) {
    this.value = value;
  }
}
