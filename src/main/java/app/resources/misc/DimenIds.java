package app.resources.misc;

/**
 * Each name ends in its value in hex: 0x7f0700ed = 2131165421. Values ascend with several gaps, so
 * a field's value cannot be worked out from its position.
 */
public final class DimenIds {
  public static int dimen7f0700ed = 2131165421;

  /**
   * 2131165422 is skipped: dimen7f0700ed is followed by 2131165423.
   */
  public static int dimen7f0700ef = 2131165423;

  public static int dimen7f0700f0 = 2131165424;

  public static int dimen7f0700f1 = 2131165425;

  public static int dimen7f0700f2 = 2131165426;

  public static int dimen7f0700f3 = 2131165427;

  public static int dimen7f0700f4 = 2131165428;

  public static int dimen7f0700f5 = 2131165429;

  /**
   * This is a gap of six: dimen7f0700f5 is 2131165429 and this field is 2131165435.
   */
  public static int dimen7f0700fb = 2131165435;

  public static int dimen7f0700fc = 2131165436;

  public static int dimen7f0700fd = 2131165437;

  public static int dimen7f0700fe = 2131165438;

  public static int dimen7f0700ff = 2131165439;

  /**
   * The suffix rolls over from 0x7f0700ff to 0x7f070100 while the value still steps by one,
   * 2131165439 to 2131165440.
   */
  public static int dimen7f070100 = 2131165440;

  public static int dimen7f070101 = 2131165441;

  public static int dimen7f070102 = 2131165442;

  public static int dimen7f070103 = 2131165443;

  public static int dimen7f070104 = 2131165444;

  public static int dimen7f070105 = 2131165445;

  public static int dimen7f070106 = 2131165446;

  public static int dimen7f070107 = 2131165447;

  public static int dimen7f070108 = 2131165448;

  public static int dimen7f070109 = 2131165449;

  public static int dimen7f07010a = 2131165450;

  public static int dimen7f07010b = 2131165451;

  public static int dimen7f07010c = 2131165452;

  public static int dimen7f07010d = 2131165453;

  public static int dimen7f07010e = 2131165454;

  public static int dimen7f07010f = 2131165455;

  public static int dimen7f070110 = 2131165456;

  public static int dimen7f070111 = 2131165457;

  public static int dimen7f070112 = 2131165458;

  public static int dimen7f070113 = 2131165459;

  public static int dimen7f070114 = 2131165460;

  public static int dimen7f070115 = 2131165461;

  public static int dimen7f070116 = 2131165462;

  public static int dimen7f070117 = 2131165463;

  public static int dimen7f070118 = 2131165464;

  public static int dimen7f070119 = 2131165465;

  public static int dimen7f07011a = 2131165466;

  public static int dimen7f07011b = 2131165467;

  public static int dimen7f07011c = 2131165468;

  /**
   * This is a jump of nine, from 2131165468 (0x11c) to 2131165477 (0x125).
   */
  public static int dimen7f070125 = 2131165477;

  public static int dimen7f070126 = 2131165478;

  public static int dimen7f070127 = 2131165479;

  public static int dimen7f070128 = 2131165480;

  public static int dimen7f070129 = 2131165481;

  public static int dimen7f07012a = 2131165482;

  public static int dimen7f07012b = 2131165483;

  public static int dimen7f07012c = 2131165484;

  public static int dimen7f07012d = 2131165485;

  public static int dimen7f07012e = 2131165486;

  public static int dimen7f07012f = 2131165487;

  public static int dimen7f070130 = 2131165488;

  public static int dimen7f070131 = 2131165489;

  public static int dimen7f070132 = 2131165490;

  public static int dimen7f070133 = 2131165491;

  public static int dimen7f070134 = 2131165492;

  public static int dimen7f070135 = 2131165493;

  public static int dimen7f070136 = 2131165494;

  public static int dimen7f070137 = 2131165495;

  /**
   * This is a jump of eight, from 2131165495 (0x137) to 2131165503 (0x13f).
   */
  public static int dimen7f07013f = 2131165503;

  public static int dimen7f070140 = 2131165504;

  public static int dimen7f070141 = 2131165505;

  public static int dimen7f070142 = 2131165506;

  public static int dimen7f070143 = 2131165507;

  public static int dimen7f070144 = 2131165508;

  public static int dimen7f070145 = 2131165509;

  public static int dimen7f070146 = 2131165510;

  public static int dimen7f070147 = 2131165511;

  public static int dimen7f070148 = 2131165512;

  /** The flex messages' keyword sizes (values/dimens_chat.xml). */
  public static int dimensionXxs = com.linecorp.renvizo.R.dimen.flex_dimension_xxs;
  public static int dimensionXs = com.linecorp.renvizo.R.dimen.flex_dimension_xs;
  public static int dimensionSm = com.linecorp.renvizo.R.dimen.flex_dimension_sm;
  public static int dimensionMd = com.linecorp.renvizo.R.dimen.flex_dimension_md;
  public static int dimensionLg = com.linecorp.renvizo.R.dimen.flex_dimension_lg;
  public static int dimensionXl = com.linecorp.renvizo.R.dimen.flex_dimension_xl;
  public static int dimensionXxl = com.linecorp.renvizo.R.dimen.flex_dimension_xxl;
  public static int dimension3xl = com.linecorp.renvizo.R.dimen.flex_dimension_3xl;
  public static int dimension4xl = com.linecorp.renvizo.R.dimen.flex_dimension_4xl;
  public static int dimension5xl = com.linecorp.renvizo.R.dimen.flex_dimension_5xl;
  public static int dimensionFull = com.linecorp.renvizo.R.dimen.flex_dimension_full;
  public static int sizeXxs = com.linecorp.renvizo.R.dimen.flex_size_xxs;
  public static int sizeXs = com.linecorp.renvizo.R.dimen.flex_size_xs;
  public static int sizeSm = com.linecorp.renvizo.R.dimen.flex_size_sm;
  public static int sizeMd = com.linecorp.renvizo.R.dimen.flex_size_md;
  public static int sizeLg = com.linecorp.renvizo.R.dimen.flex_size_lg;
  public static int sizeXl = com.linecorp.renvizo.R.dimen.flex_size_xl;
  public static int sizeXxl = com.linecorp.renvizo.R.dimen.flex_size_xxl;
  public static int size3xl = com.linecorp.renvizo.R.dimen.flex_size_3xl;
  public static int size4xl = com.linecorp.renvizo.R.dimen.flex_size_4xl;
  public static int size5xl = com.linecorp.renvizo.R.dimen.flex_size_5xl;
  public static int fontSizeXxs = com.linecorp.renvizo.R.dimen.flex_font_size_xxs;
  public static int fontSizeXs = com.linecorp.renvizo.R.dimen.flex_font_size_xs;
  public static int fontSizeSm = com.linecorp.renvizo.R.dimen.flex_font_size_sm;
  public static int fontSizeMd = com.linecorp.renvizo.R.dimen.flex_font_size_md;
  public static int fontSizeLg = com.linecorp.renvizo.R.dimen.flex_font_size_lg;
  public static int fontSizeXl = com.linecorp.renvizo.R.dimen.flex_font_size_xl;
  public static int fontSizeXxl = com.linecorp.renvizo.R.dimen.flex_font_size_xxl;
  public static int fontSize3xl = com.linecorp.renvizo.R.dimen.flex_font_size_3xl;
  public static int fontSize4xl = com.linecorp.renvizo.R.dimen.flex_font_size_4xl;
  public static int fontSize5xl = com.linecorp.renvizo.R.dimen.flex_font_size_5xl;
  public static int fontSizeFull = com.linecorp.renvizo.R.dimen.flex_font_size_full;
  public static int heightSm = com.linecorp.renvizo.R.dimen.flex_height_sm;
  public static int heightMd = com.linecorp.renvizo.R.dimen.flex_height_md;
  public static int SIZE_XS = com.linecorp.renvizo.R.dimen.flex_spacing_xs;
  public static int SIZE_SM = com.linecorp.renvizo.R.dimen.flex_spacing_sm;
  public static int SIZE_MD = com.linecorp.renvizo.R.dimen.flex_spacing_md;
  public static int SIZE_LG = com.linecorp.renvizo.R.dimen.flex_spacing_lg;
  public static int SIZE_XL = com.linecorp.renvizo.R.dimen.flex_spacing_xl;
  public static int SIZE_XXL = com.linecorp.renvizo.R.dimen.flex_spacing_xxl;

  /** The flex bubbles' sizes (app.flex.SpacingScale): each one's maximum width and corner radius (values/dimens_chat.xml). */
  public static int maxWidthGiga = com.linecorp.renvizo.R.dimen.flex_bubble_max_width_giga;
  public static int radiusGiga = com.linecorp.renvizo.R.dimen.flex_bubble_radius_giga;
  public static int maxWidthMega = com.linecorp.renvizo.R.dimen.flex_bubble_max_width_mega;
  public static int radiusMega = com.linecorp.renvizo.R.dimen.flex_bubble_radius_mega;
  public static int maxWidthKilo = com.linecorp.renvizo.R.dimen.flex_bubble_max_width_kilo;
  public static int radiusKilo = com.linecorp.renvizo.R.dimen.flex_bubble_radius_kilo;
  public static int maxWidthHecto = com.linecorp.renvizo.R.dimen.flex_bubble_max_width_hecto;
  public static int radiusHecto = com.linecorp.renvizo.R.dimen.flex_bubble_radius_hecto;
  public static int maxWidthDeca = com.linecorp.renvizo.R.dimen.flex_bubble_max_width_deca;
  public static int radiusDeca = com.linecorp.renvizo.R.dimen.flex_bubble_radius_deca;
  public static int maxWidthMicro = com.linecorp.renvizo.R.dimen.flex_bubble_max_width_micro;
  public static int radiusMicro = com.linecorp.renvizo.R.dimen.flex_bubble_radius_micro;
  public static int maxWidthNano = com.linecorp.renvizo.R.dimen.flex_bubble_max_width_nano;
  public static int radiusNano = com.linecorp.renvizo.R.dimen.flex_bubble_radius_nano;
  /** The flex buttons' text size and side padding (values/dimens_flex.xml). */
  public static int textSize = com.linecorp.renvizo.R.dimen.flex_button_text_size;
  public static int horizontalPadding = com.linecorp.renvizo.R.dimen.flex_button_horizontal_padding;
}
