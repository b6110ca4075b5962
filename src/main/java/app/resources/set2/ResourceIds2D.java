/*
 * Holds three consecutive integer IDs, 2131558448 to 2131558450, in non-final static fields.
 */
package app.resources.set2;

public final class ResourceIds2D {


    public static int resLa = 2131558448;


    public static int resLb = 2131558449;


    public static int resLc = 2131558450;

}
