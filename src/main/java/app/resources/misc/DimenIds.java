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
}
