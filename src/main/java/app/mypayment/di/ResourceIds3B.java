/*
 * Holds seventeen integer IDs in non-final static fields. Only resLa to resLd are consecutive
 * (2131230910 to 2131230913); the others are spaced apart, so none can be derived from a
 * neighbour.
 */
package app.mypayment.di;

public final class ResourceIds3B {


    public static int resLa = 2131230910;


    public static int resLb = 2131230911;


    public static int resLc = 2131230912;


    public static int resLd = 2131230913;


    public static int resLe = 2131231019;


    public static int resLf = 2131231036;


    public static int resLg = 2131231044;


    public static int resLh = 2131231071;


    public static int resLi = 2131231119;


    public static int resLj = 2131231125;


    public static int resLk = 2131231132;


    /**
     * Holds the same number as ResourceIds2A.resLn, and resLm below likewise equals
     * ResourceIds2A.resLo.
     */
    public static int resLl = 2131231152;


    public static int resLm = 2131231157;


    public static int resLn = 2131231175;


    public static int resLo = 2131231177;


    public static int resLp = 2131231193;


    public static int resLq = 2131231194;

}
