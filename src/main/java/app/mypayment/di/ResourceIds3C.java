/*
 * Holds letter-named integer IDs, resLa to resLz and resUA to resUZ, most with numbered variants 0
 * to 3, plus named fields copied from R string entries. Each numbered suffix forms one ascending
 * block, with the L letters first. For example, resLa0 to resLz0 are 2131953089 to 2131953115, and
 * resUA0 to resUZ0 then continue at 2131953116 to 2131953141. The same order repeats for suffixes
 * 1, 2 and 3. A few blocks have single-step gaps, so values must be read by name rather than
 * computed. None of the fields is final, so every use reads the field's current value at run time.
 */
package app.mypayment.di;

public final class ResourceIds3C {


    /**
     * resUA starts at 2131953062, directly after resLz at 2131953061, and the U base fields rise
     * by one per letter through resUV.
     */
    public static int resUA = 2131953062;

    /**
     * resUA0 follows resLz0 (2131953115) directly, and the U suffix-0 values have no gap. Each one
     * is 2131953116 plus the letter's offset, so resUC0 = 2131953116 + 2 = 2131953118.
     */
    public static int resUA0 = 2131953116;

    /**
     * resUA1 to resUZ1 run without gaps from 2131953168 to 2131953193, right after resLz1 at
     * 2131953167.
     */
    public static int resUA1 = 2131953168;

    /**
     * resUA2 to resUZ2 run without gaps from 2131953220 to 2131953245, right after resLz2 at
     * 2131953219.
     */
    public static int resUA2 = 2131953220;

    /**
     * Only resUA, resUB and resUC have a suffix-3 field (2131953281 to 2131953283). From resUD on,
     * each U letter stops at suffix 2, and no resUD3 field exists.
     */
    public static int resUA3 = 2131953281;

    public static int resUB = 2131953063;

    public static int resUB0 = 2131953117;

    public static int resUB1 = 2131953169;

    public static int resUB2 = 2131953221;

    public static int resUB3 = 2131953282;

    public static int resUC = 2131953064;

    public static int resUC0 = 2131953118;

    public static int resUC1 = 2131953170;

    public static int resUC2 = 2131953222;

    public static int resUC3 = 2131953283;

    public static int resUD = 2131953065;

    public static int resUD0 = 2131953119;

    public static int resUD1 = 2131953171;

    public static int resUD2 = 2131953223;

    public static int resUE = 2131953066;

    public static int resUE0 = 2131953120;

    public static int resUE1 = 2131953172;

    public static int resUE2 = 2131953224;

    public static int resUF = 2131953067;

    public static int resUF0 = 2131953121;

    public static int resUF1 = 2131953173;

    public static int resUF2 = 2131953225;

    public static int resUG = 2131953068;

    public static int resUG0 = 2131953122;

    public static int resUG1 = 2131953174;

    public static int resUG2 = 2131953226;

    public static int resUH = 2131953069;

    public static int resUH0 = 2131953123;

    public static int resUH1 = 2131953175;

    public static int resUH2 = 2131953227;

    public static int resUI = 2131953070;

    public static int resUI0 = 2131953124;

    public static int resUI1 = 2131953176;

    public static int resUI2 = 2131953228;

    public static int resUJ = 2131953071;

    public static int resUJ0 = 2131953125;

    public static int resUJ1 = 2131953177;

    public static int resUJ2 = 2131953229;

    public static int resUK = 2131953072;

    public static int resUK0 = 2131953126;

    public static int resUK1 = 2131953178;

    public static int resUK2 = 2131953230;

    public static int resUL = 2131953073;

    public static int resUL0 = 2131953127;

    public static int resUL1 = 2131953179;

    public static int resUL2 = 2131953231;

    public static int resUM = 2131953074;

    public static int resUM0 = 2131953128;

    public static int resUM1 = 2131953180;

    public static int resUM2 = 2131953232;

    public static int resUN = 2131953075;

    public static int resUN0 = 2131953129;

    public static int resUN1 = 2131953181;

    public static int resUN2 = 2131953233;

    public static int resUO = 2131953076;

    public static int resUO0 = 2131953130;

    public static int resUO1 = 2131953182;

    public static int resUO2 = 2131953234;

    public static int resUP = 2131953077;

    public static int resUP0 = 2131953131;

    public static int resUP1 = 2131953183;

    public static int resUP2 = 2131953235;

    public static int resUQ = 2131953078;

    public static int resUQ0 = 2131953132;

    public static int resUQ1 = 2131953184;

    public static int resUQ2 = 2131953236;

    public static int resUR = 2131953079;

    public static int resUR0 = 2131953133;

    public static int resUR1 = 2131953185;

    public static int resUR2 = 2131953237;

    public static int resUS = 2131953080;

    public static int resUS0 = 2131953134;

    public static int resUS1 = 2131953186;

    public static int resUS2 = 2131953238;

    public static int resUT = 2131953081;

    public static int resUT0 = 2131953135;

    public static int resUT1 = 2131953187;

    public static int resUT2 = 2131953239;

    public static int resUU = 2131953082;

    public static int resUU0 = 2131953136;

    public static int resUU1 = 2131953188;

    public static int resUU2 = 2131953240;

    public static int resUV = 2131953083;

    public static int resUV0 = 2131953137;

    public static int resUV1 = 2131953189;

    public static int resUV2 = 2131953241;

    /**
     * resUW breaks the one-per-letter step. Counting from resUA at 2131953062, W's offset of 22
     * gives 2131953084, but the value is 2131953085, and resUX to resUZ keep that shift up to
     * 2131953088.
     */
    public static int resUW = 2131953085;

    public static int resUW0 = 2131953138;

    public static int resUW1 = 2131953190;

    public static int resUW2 = 2131953242;

    public static int resUX = 2131953086;

    public static int resUX0 = 2131953139;

    public static int resUX1 = 2131953191;

    public static int resUX2 = 2131953243;

    public static int resUY = 2131953087;

    public static int resUY0 = 2131953140;

    public static int resUY1 = 2131953192;

    public static int resUY2 = 2131953244;

    public static int resUZ = 2131953088;

    public static int resUZ0 = 2131953141;

    public static int resUZ1 = 2131953193;

    public static int resUZ2 = 2131953245;

    /**
     * Unlike their numbered variants, the base L fields are scattered between 2131951831 and
     * 2131953061. Neighbouring letters differ by anything from 1 (resLa to resLb) to 976 (resLt to
     * resLu).
     */
    public static int resLa = 2131951831;

    /**
     * resLa0 opens the L suffix-0 block at 2131953089, and the U suffix-0 block follows it at
     * 2131953116.
     */
    public static int resLa0 = 2131953089;

    public static int resLa1 = 2131953142;

    public static int resLa2 = 2131953194;

    public static int resLa3 = 2131953246;

    public static int resLb = 2131951832;

    public static int resLb0 = 2131953090;

    public static int resLb1 = 2131953143;

    public static int resLb2 = 2131953195;

    public static int resLb3 = 2131953247;

    /**
     * Holds 2131951835, the same number as ResourceIds2E.resLa.
     */
    public static int resLc = 2131951835;

    public static int resLc0 = 2131953091;

    public static int resLc1 = 2131953144;

    public static int resLc2 = 2131953196;

    public static int resLc3 = 2131953248;

    public static int resLd = 2131951836;

    public static int resLd0 = 2131953092;

    public static int resLd1 = 2131953145;

    public static int resLd2 = 2131953197;

    public static int resLd3 = 2131953249;

    public static int resLe = 2131951837;

    public static int resLe0 = 2131953093;

    public static int resLe1 = 2131953146;

    public static int resLe2 = 2131953198;

    public static int resLe3 = 2131953250;

    public static int resLf = 2131951841;

    public static int resLf0 = 2131953094;

    public static int resLf1 = 2131953147;

    public static int resLf2 = 2131953199;

    public static int resLf3 = 2131953251;

    /**
     * Holds 2131951846, the same number as ResourceIds1.resLa.
     */
    public static int resLg = 2131951846;

    public static int resLg0 = 2131953095;

    public static int resLg1 = 2131953148;

    public static int resLg2 = 2131953200;

    public static int resLg3 = 2131953252;

    public static int resLh = 2131951848;

    public static int resLh0 = 2131953096;

    public static int resLh1 = 2131953149;

    public static int resLh2 = 2131953201;

    public static int resLh3 = 2131953253;

    /**
     * Holds 2131951849, the same number as ResourceIds2E.resLb.
     */
    public static int resLi = 2131951849;

    public static int resLi0 = 2131953097;

    public static int resLi1 = 2131953150;

    public static int resLi2 = 2131953202;

    public static int resLi3 = 2131953254;

    public static int resLj = 2131951856;

    public static int resLj0 = 2131953098;

    public static int resLj1 = 2131953151;

    public static int resLj2 = 2131953203;

    public static int resLj3 = 2131953255;

    public static int resLk = 2131951860;

    public static int resLk0 = 2131953099;

    public static int resLk1 = 2131953152;

    public static int resLk2 = 2131953204;

    public static int resLk3 = 2131953256;

    public static int resLl = 2131951867;

    public static int resLl0 = 2131953100;

    public static int resLl1 = 2131953153;

    public static int resLl2 = 2131953205;

    public static int resLl3 = 2131953257;

    public static int resLm = 2131951868;

    public static int resLm0 = 2131953101;

    public static int resLm1 = 2131953154;

    public static int resLm2 = 2131953206;

    public static int resLm3 = 2131953258;

    public static int resLn = 2131951875;

    public static int resLn0 = 2131953102;

    public static int resLn1 = 2131953155;

    public static int resLn2 = 2131953207;

    public static int resLn3 = 2131953259;

    public static int resLo = 2131951903;

    public static int resLo0 = 2131953103;

    public static int resLo1 = 2131953156;

    public static int resLo2 = 2131953208;

    public static int resLo3 = 2131953260;

    public static int resLp = 2131951904;

    public static int resLp0 = 2131953104;

    public static int resLp1 = 2131953157;

    public static int resLp2 = 2131953209;

    public static int resLp3 = 2131953261;

    public static int resLq = 2131951918;

    public static int resLq0 = 2131953105;

    public static int resLq1 = 2131953158;

    public static int resLq2 = 2131953210;

    public static int resLq3 = 2131953262;

    public static int resLr = 2131951929;

    /**
     * resLr0 skips one step. Counting from resLa0 at 2131953089, r's offset of 17 gives
     * 2131953106, yet the value is 2131953107, and resLs0 to resLz0 keep that shift up to
     * 2131953115.
     */
    public static int resLr0 = 2131953107;

    public static int resLr1 = 2131953159;

    public static int resLr2 = 2131953211;

    public static int resLr3 = 2131953263;

    public static int resLs = 2131951930;

    public static int resLs0 = 2131953108;

    public static int resLs1 = 2131953160;

    public static int resLs2 = 2131953212;

    public static int resLs3 = 2131953264;

    public static int resLt = 2131951944;

    public static int resLt0 = 2131953109;

    public static int resLt1 = 2131953161;

    public static int resLt2 = 2131953213;

    public static int resLt3 = 2131953265;

    public static int resLu = 2131952920;

    public static int resLu0 = 2131953110;

    public static int resLu1 = 2131953162;

    public static int resLu2 = 2131953214;

    /**
     * resLa3 to resLu3 run without gaps from 2131953246 to 2131953266. After resLu3, the suffix-3
     * values jump to 2131953275 for resLv3.
     */
    public static int resLu3 = 2131953266;

    public static int resLv = 2131952922;

    public static int resLv0 = 2131953111;

    public static int resLv1 = 2131953163;

    public static int resLv2 = 2131953215;

    public static int resLv3 = 2131953275;

    public static int resLw = 2131952923;

    public static int resLw0 = 2131953112;

    public static int resLw1 = 2131953164;

    public static int resLw2 = 2131953216;

    public static int resLw3 = 2131953276;

    public static int resLx = 2131953059;

    public static int resLx0 = 2131953113;

    public static int resLx1 = 2131953165;

    public static int resLx2 = 2131953217;

    public static int resLx3 = 2131953277;

    public static int resLy = 2131953060;

    public static int resLy0 = 2131953114;

    public static int resLy1 = 2131953166;

    public static int resLy2 = 2131953218;

    /**
     * resLy3 skips 2131953278, so resLz3 lands on 2131953280 and the U suffix-3 values begin at
     * 2131953281.
     */
    public static int resLy3 = 2131953279;

    /**
     * resLx, resLy and resLz (2131953059 to 2131953061) sit directly below resUA, so from resLx
     * onward the base L and U fields form one unbroken run until the gap at resUW.
     */
    public static int resLz = 2131953061;

    public static int resLz0 = 2131953115;

    public static int resLz1 = 2131953167;

    public static int resLz2 = 2131953219;

    public static int resLz3 = 2131953280;

    /** The pickers' app bar titles, as the MyPayment form's pickers read them. */
    public static int payoutBankPickerTitle = com.linecorp.renvizo.R.string.mypayment_payout_bank_picker_title;

    /**
     * These fields hold plain int copies of R entries rather than literals. Assigning to one of
     * them changes only this field and leaves the R entry it came from unchanged.
     */
    public static int shopCategoryPickerTitle = com.linecorp.renvizo.R.string.mypayment_shop_category_picker_title;


    /** The MyPayment enforcement banners' strings under the names that EnforcementBanner.kt reads. */
    public static int announcementTitle = com.linecorp.renvizo.R.string.mypayment_enforcement_announcement_title;
    /**
     * The announcement fields and the storefront-restricted fields each supply a title, message,
     * guide and button label. The announcement set also has a separate before-announcement button
     * label taken from its own R entry.
     */
    public static int announcementMessage = com.linecorp.renvizo.R.string.mypayment_enforcement_announcement_message;
    public static int announcementGuide = com.linecorp.renvizo.R.string.mypayment_enforcement_announcement_guide;
    public static int beforeAnnouncementButtonLabel = com.linecorp.renvizo.R.string.mypayment_enforcement_before_announcement_button;
    public static int announcementButtonLabel = com.linecorp.renvizo.R.string.mypayment_enforcement_announcement_button;
    public static int storefrontRestrictedTitle = com.linecorp.renvizo.R.string.mypayment_enforcement_storefront_restricted_title;
    public static int storefrontRestrictedMessage = com.linecorp.renvizo.R.string.mypayment_enforcement_storefront_restricted_message;
    public static int storefrontRestrictedGuide = com.linecorp.renvizo.R.string.mypayment_enforcement_storefront_restricted_guide;
    public static int storefrontRestrictedButtonLabel = com.linecorp.renvizo.R.string.mypayment_enforcement_storefront_restricted_button;
}
