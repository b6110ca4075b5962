package attribute;

/** The attribution parameters that a UTS entry's additional info holds. */
public class EffectKt {
}
