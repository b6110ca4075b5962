/*
 * Holds named string IDs for the sales summary and product insight, then letter-named integer IDs
 * resLa to resLz and resUA to resUZ with numbered variants 0 to 2. The literal values form
 * ascending blocks in the order base, 0, 1, 2, and within each block the L letters come before the
 * U letters. For example, resLz0 is 2131952255 and resUA0 is 2131952256. A few single-step gaps,
 * and the absence of resUQ2 to resUZ2, mean values must be read by name and never computed from a
 * neighbour. No field is final, so every use reads the field's current value.
 */
package app.resources.set2;

public final class ResourceIds2E {

    /** The daily sales summary's names and descriptions (values/strings_dashboard.xml). */
    public static int todaySalesFullName = R.string.today_sales_full_name;
    /**
     * The file imports nothing, so unqualified R resolves to the R class of package
     * app.resources.set2. These named fields take their values from that class instead of from
     * literals.
     */
    public static int yesterdaySalesFullName = R.string.yesterday_sales_full_name;
    public static int expectedSalesFullName = R.string.expected_sales_full_name;
    public static int todaySalesDescription = R.string.today_sales_description;
    public static int yesterdaySalesDescription = R.string.yesterday_sales_description;
    public static int expectedSalesDescription = R.string.expected_sales_description;

    /** The product insight's title and label (values/strings_dashboard.xml). */
    public static int insightTitle = R.string.product_insight_title;
    public static int insightLabel = R.string.product_insight_label;

    /**
     * resUA to resUZ run without gaps from 2131952204 to 2131952229, picking up right after resLz
     * at 2131952203.
     */
    public static int resUA = 2131952204;
    /**
     * resUA0 to resUZ0 are 2131952256 to 2131952281, directly after resLz0 at 2131952255. For
     * example, resUD0 = 2131952256 + 3 = 2131952259.
     */
    public static int resUA0 = 2131952256;
    /**
     * resUA1 to resUZ1 run without gaps from 2131952308 to 2131952333, right after resLz1 at
     * 2131952307.
     */
    public static int resUA1 = 2131952308;
    /**
     * The U suffix-2 values step by one only through resUL2 (2131952371), then start skipping from
     * resUM2 on.
     */
    public static int resUA2 = 2131952360;
    public static int resUB = 2131952205;
    public static int resUB0 = 2131952257;
    public static int resUB1 = 2131952309;
    public static int resUB2 = 2131952361;
    public static int resUC = 2131952206;
    public static int resUC0 = 2131952258;
    public static int resUC1 = 2131952310;
    public static int resUC2 = 2131952362;
    public static int resUD = 2131952207;
    public static int resUD0 = 2131952259;
    public static int resUD1 = 2131952311;
    public static int resUD2 = 2131952363;
    public static int resUE = 2131952208;
    public static int resUE0 = 2131952260;
    public static int resUE1 = 2131952312;
    public static int resUE2 = 2131952364;
    public static int resUF = 2131952209;
    public static int resUF0 = 2131952261;
    public static int resUF1 = 2131952313;
    public static int resUF2 = 2131952365;
    public static int resUG = 2131952210;
    public static int resUG0 = 2131952262;
    public static int resUG1 = 2131952314;
    public static int resUG2 = 2131952366;
    public static int resUH = 2131952211;
    public static int resUH0 = 2131952263;
    public static int resUH1 = 2131952315;
    public static int resUH2 = 2131952367;
    public static int resUI = 2131952212;
    public static int resUI0 = 2131952264;
    public static int resUI1 = 2131952316;
    public static int resUI2 = 2131952368;
    public static int resUJ = 2131952213;
    public static int resUJ0 = 2131952265;
    public static int resUJ1 = 2131952317;
    public static int resUJ2 = 2131952369;
    public static int resUK = 2131952214;
    public static int resUK0 = 2131952266;
    public static int resUK1 = 2131952318;
    public static int resUK2 = 2131952370;
    public static int resUL = 2131952215;
    public static int resUL0 = 2131952267;
    public static int resUL1 = 2131952319;
    public static int resUL2 = 2131952371;
    public static int resUM = 2131952216;
    public static int resUM0 = 2131952268;
    public static int resUM1 = 2131952320;
    /**
     * resUM2 skips a step. Counting from resUA2 at 2131952360, M's offset of 12 gives 2131952372,
     * yet the value is 2131952373.
     */
    public static int resUM2 = 2131952373;
    public static int resUN = 2131952217;
    public static int resUN0 = 2131952269;
    public static int resUN1 = 2131952321;
    public static int resUN2 = 2131952374;
    public static int resUO = 2131952218;
    public static int resUO0 = 2131952270;
    public static int resUO1 = 2131952322;
    /**
     * resUO2 skips again, landing on 2131952376 instead of 2131952375. As a result, resUP2
     * (2131952377) is two ahead of the per-letter count from 2131952360.
     */
    public static int resUO2 = 2131952376;
    public static int resUP = 2131952219;
    public static int resUP0 = 2131952271;
    public static int resUP1 = 2131952323;
    public static int resUP2 = 2131952377;
    public static int resUQ = 2131952220;
    public static int resUQ0 = 2131952272;
    public static int resUQ1 = 2131952324;
    /**
     * From resUQ on, each U letter has only the base, suffix-0 and suffix-1 fields. No resUQ2 to
     * resUZ2 fields exist, so resUP2 is the last suffix-2 field.
     */
    public static int resUR = 2131952221;
    public static int resUR0 = 2131952273;
    public static int resUR1 = 2131952325;
    public static int resUS = 2131952222;
    public static int resUS0 = 2131952274;
    public static int resUS1 = 2131952326;
    public static int resUT = 2131952223;
    public static int resUT0 = 2131952275;
    public static int resUT1 = 2131952327;
    public static int resUU = 2131952224;
    public static int resUU0 = 2131952276;
    public static int resUU1 = 2131952328;
    public static int resUV = 2131952225;
    public static int resUV0 = 2131952277;
    public static int resUV1 = 2131952329;
    public static int resUW = 2131952226;
    public static int resUW0 = 2131952278;
    public static int resUW1 = 2131952330;
    public static int resUX = 2131952227;
    public static int resUX0 = 2131952279;
    public static int resUX1 = 2131952331;
    public static int resUY = 2131952228;
    public static int resUY0 = 2131952280;
    public static int resUY1 = 2131952332;
    public static int resUZ = 2131952229;
    public static int resUZ0 = 2131952281;
    public static int resUZ1 = 2131952333;
    /**
     * Holds the same number as ResourceIds3C.resLc, 2131951835. resLa, resLb and resLc are
     * scattered well below the run that starts at resLd.
     */
    public static int resLa = 2131951835;
    /**
     * resLa0 opens the L suffix-0 block at 2131952230, right after resUZ (2131952229). resLa1 and
     * resLa2 open their blocks at 2131952282 and 2131952334.
     */
    public static int resLa0 = 2131952230;
    public static int resLa1 = 2131952282;
    public static int resLa2 = 2131952334;
    /**
     * Holds the same number as ResourceIds3C.resLi, 2131951849.
     */
    public static int resLb = 2131951849;
    public static int resLb0 = 2131952231;
    public static int resLb1 = 2131952283;
    public static int resLb2 = 2131952335;
    public static int resLc = 2131951939;
    public static int resLc0 = 2131952232;
    public static int resLc1 = 2131952284;
    public static int resLc2 = 2131952336;
    /**
     * resLd to resLs run without gaps from 2131952180 to 2131952195.
     */
    public static int resLd = 2131952180;
    public static int resLd0 = 2131952233;
    public static int resLd1 = 2131952285;
    public static int resLd2 = 2131952337;
    public static int resLe = 2131952181;
    public static int resLe0 = 2131952234;
    public static int resLe1 = 2131952286;
    public static int resLe2 = 2131952338;
    public static int resLf = 2131952182;
    public static int resLf0 = 2131952235;
    public static int resLf1 = 2131952287;
    public static int resLf2 = 2131952339;
    public static int resLg = 2131952183;
    public static int resLg0 = 2131952236;
    public static int resLg1 = 2131952288;
    public static int resLg2 = 2131952340;
    public static int resLh = 2131952184;
    public static int resLh0 = 2131952237;
    public static int resLh1 = 2131952289;
    public static int resLh2 = 2131952341;
    public static int resLi = 2131952185;
    public static int resLi0 = 2131952238;
    public static int resLi1 = 2131952290;
    public static int resLi2 = 2131952342;
    public static int resLj = 2131952186;
    public static int resLj0 = 2131952239;
    public static int resLj1 = 2131952291;
    public static int resLj2 = 2131952343;
    public static int resLk = 2131952187;
    public static int resLk0 = 2131952240;
    public static int resLk1 = 2131952292;
    public static int resLk2 = 2131952344;
    public static int resLl = 2131952188;
    public static int resLl0 = 2131952241;
    public static int resLl1 = 2131952293;
    public static int resLl2 = 2131952345;
    public static int resLm = 2131952189;
    public static int resLm0 = 2131952242;
    public static int resLm1 = 2131952294;
    public static int resLm2 = 2131952346;
    public static int resLn = 2131952190;
    public static int resLn0 = 2131952243;
    public static int resLn1 = 2131952295;
    public static int resLn2 = 2131952347;
    public static int resLo = 2131952191;
    public static int resLo0 = 2131952244;
    public static int resLo1 = 2131952296;
    public static int resLo2 = 2131952348;
    public static int resLp = 2131952192;
    public static int resLp0 = 2131952245;
    public static int resLp1 = 2131952297;
    public static int resLp2 = 2131952349;
    public static int resLq = 2131952193;
    public static int resLq0 = 2131952246;
    public static int resLq1 = 2131952298;
    public static int resLq2 = 2131952350;
    public static int resLr = 2131952194;
    public static int resLr0 = 2131952247;
    public static int resLr1 = 2131952299;
    public static int resLr2 = 2131952351;
    public static int resLs = 2131952195;
    public static int resLs0 = 2131952248;
    public static int resLs1 = 2131952300;
    public static int resLs2 = 2131952352;
    /**
     * resLt skips 2131952196, so resLt to resLz land on 2131952197 to 2131952203, and resUA
     * follows at 2131952204.
     */
    public static int resLt = 2131952197;
    public static int resLt0 = 2131952249;
    public static int resLt1 = 2131952301;
    public static int resLt2 = 2131952353;
    public static int resLu = 2131952198;
    public static int resLu0 = 2131952250;
    public static int resLu1 = 2131952302;
    public static int resLu2 = 2131952354;
    public static int resLv = 2131952199;
    public static int resLv0 = 2131952251;
    public static int resLv1 = 2131952303;
    public static int resLv2 = 2131952355;
    public static int resLw = 2131952200;
    public static int resLw0 = 2131952252;
    public static int resLw1 = 2131952304;
    public static int resLw2 = 2131952356;
    public static int resLx = 2131952201;
    public static int resLx0 = 2131952253;
    public static int resLx1 = 2131952305;
    public static int resLx2 = 2131952357;
    public static int resLy = 2131952202;
    public static int resLy0 = 2131952254;
    public static int resLy1 = 2131952306;
    public static int resLy2 = 2131952358;
    public static int resLz = 2131952203;
    public static int resLz0 = 2131952255;
    public static int resLz1 = 2131952307;
    /**
     * resLz2 (2131952359) closes the L suffix-2 block, and resUA2 continues the sequence at
     * 2131952360.
     */
    public static int resLz2 = 2131952359;
}
