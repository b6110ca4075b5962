/*
 * Holds three integer IDs in static fields that are not final.
 */
package app.di9;

/**
 * 资源 ID 类
 */
public final class ResourceIds1 {

    /**
     * Holds 2131951846, the same number as ResourceIds3C.resLg.
     */
    public static int resLa = 2131951846;
    public static int resLb = 2131952996;
    public static int resLc = 2131953682;
}
