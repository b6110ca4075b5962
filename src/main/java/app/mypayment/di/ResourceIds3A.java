/*
 * Holds four consecutive integer IDs, 2130903045 through 2130903048, in non-final static fields.
 */
package app.mypayment.di;

public final class ResourceIds3A {


    public static int resLa = 2130903045;


    public static int resLb = 2130903046;


    public static int resLc = 2130903047;


    public static int resLd = 2130903048;

}
