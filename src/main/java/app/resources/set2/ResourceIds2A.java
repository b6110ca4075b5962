/*
 * Holds integer IDs resUA to resUF and resLa to resLz in non-final static fields. From resLp at
 * 2131231159, the values climb by one per field through resLz (2131231169) and on into resUA to
 * resUE (2131231170 to 2131231174). resUF jumps to 2131231192, and the earlier L fields are spaced
 * apart, so each value must be read by name.
 */
package app.resources.set2;

public final class ResourceIds2A {


    public static int resUA = 2131231170;

    public static int resUB = 2131231171;

    public static int resUC = 2131231172;

    public static int resUD = 2131231173;

    public static int resUE = 2131231174;

    public static int resUF = 2131231192;


    public static int resLa = 2131231032;


    public static int resLb = 2131231034;


    public static int resLc = 2131231037;


    public static int resLd = 2131231039;


    public static int resLe = 2131231091;


    public static int resLf = 2131231109;


    public static int resLg = 2131231110;


    public static int resLh = 2131231112;


    public static int resLi = 2131231113;


    public static int resLj = 2131231114;


    public static int resLk = 2131231115;


    public static int resLl = 2131231116;


    public static int resLm = 2131231136;


    /**
     * Holds the same number as ResourceIds3B.resLl, and resLo below likewise equals
     * ResourceIds3B.resLm.
     */
    public static int resLn = 2131231152;


    public static int resLo = 2131231157;


    public static int resLp = 2131231159;


    public static int resLq = 2131231160;


    public static int resLr = 2131231161;


    public static int resLs = 2131231162;


    public static int resLt = 2131231163;


    public static int resLu = 2131231164;


    public static int resLv = 2131231165;


    public static int resLw = 2131231166;


    public static int resLx = 2131231167;


    public static int resLy = 2131231168;


    public static int resLz = 2131231169;

}
