/*
 * Holds ten integer IDs in two consecutive runs: resLa to resLd at 2131362034 to 2131362037, and
 * resLe to resLj at 2131362297 to 2131362302. The fields are non-final statics.
 */
package app.resources.set2;

public final class ResourceIds2C {


    public static int resLa = 2131362034;


    public static int resLb = 2131362035;


    public static int resLc = 2131362036;


    public static int resLd = 2131362037;


    public static int resLe = 2131362297;


    public static int resLf = 2131362298;


    public static int resLg = 2131362299;


    public static int resLh = 2131362300;


    public static int resLi = 2131362301;


    public static int resLj = 2131362302;

}
