/*
 * Holds two integer IDs, 2131296256 and 2131296259, in non-final static fields.
 */
package app.resources.set2;

public final class ResourceIds2B {


    public static int resLa = 2131296256;


    public static int resLb = 2131296259;

}
