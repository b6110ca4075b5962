/*
 * Creates twenty-five composable lambda instances when the object first loads, one per field, each
 * wrapping a singleton from this package. Each instance's key is the same number its singleton
 * passes to traceEventStart. The fields are mutable JvmField statics, so callers read or replace
 * them directly, and only slot 1 also has a getter. Slots differ only in arity: most take a
 * Composer and a change mask, slot 12 takes an extra leading value, and four take a BoxScope.
 * Every instance is built with the tracked argument set to false.
 */
package ui.form

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object FormSelectorFieldComposables {
    /**
     * Slot 1 is the only slot that draws an icon rather than a Text, and its key 446053450 matches
     * the one its singleton traces.
     */
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(446053450, false, FormSelectorFieldIconLambda) as Function2<Composer, Int, Unit>

    /**
     * Slots 2 to 4 show Country, Helper text and Description goes here!, in that order.
     */
    @JvmField
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(44564235, false, FormSelectorFieldLambda2) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(806445546, false, FormSelectorFieldLambda3) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1202877817, false, FormSelectorFieldLambda4) as Function2<Composer, Int, Unit>

    /**
     * Slots 5 to 8 show Province, Helper text, Select a province and Description goes here!, in
     * that order.
     */
    @JvmField
    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-445415294, false, FormSelectorFieldLambda5) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(1578084257, false, FormSelectorFieldLambda6) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-693383488, false, FormSelectorFieldLambda7) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-941351682, false, FormSelectorFieldLambda8) as Function2<Composer, Int, Unit>

    /**
     * Slots 9 to 13 reuse the Province strings and add Error text in slot 12.
     */
    @JvmField
    internal var lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(256519299, false, FormSelectorFieldLambda9) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-2014948446, false, FormSelectorFieldLambda10) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(8551105, false, FormSelectorFieldLambda11) as Function2<Composer, Int, Unit>

    /**
     * Slot 12 is the only three-argument slot whose first parameter is not a BoxScope. Its
     * singleton ignores that value and, unlike the others, has no skip test.
     */
    @JvmField
    internal var lambda_12: Function3<t.e_2, Composer, Int, Unit> = composableLambdaInstance(-994876465, false, FormSelectorFieldLambda12) as Function3<t.e_2, Composer, Int, Unit>

    @JvmField
    internal var lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(-239417089, false, FormSelectorFieldLambda13) as Function2<Composer, Int, Unit>

    /**
     * Slots 14 to 17 show L2, L1, L3 and L4, so L1 sits in slot 15, not slot 14.
     */
    @JvmField
    internal var lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(870439824, false, FormSelectorFieldLambda14) as Function2<Composer, Int, Unit>

    /**
     * Slots 15, 17, 23 and 25 also take a BoxScope value first. Their singletons test changed
     * against the mask 0x51 instead of 0xb.
     */
    @JvmField
    internal var lambda_15: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(1697239366, false, FormSelectorFieldLambda15) as Function3<BoxScope, Composer, Int, Unit>

    @JvmField
    internal var lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(622471630, false, FormSelectorFieldLambda16) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_17: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(1449271172, false, FormSelectorFieldLambda17) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Slots 18 to 21 repeat slots 5 to 8 string for string, in the same order.
     */
    @JvmField
    internal var lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(958453892, false, FormSelectorFieldLambda18) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(-1313013853, false, FormSelectorFieldLambda19) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(710485698, false, FormSelectorFieldLambda20) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(462517504, false, FormSelectorFieldLambda21) as Function2<Composer, Int, Unit>

    /**
     * Slots 22 to 25 repeat slots 14 to 17 label for label, with the BoxScope form again in the
     * second and fourth of the four.
     */
    @JvmField
    internal var lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(1572374417, false, FormSelectorFieldLambda22) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_23: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(-1895793337, false, FormSelectorFieldLambda23) as Function3<BoxScope, Composer, Int, Unit>

    @JvmField
    internal var lambda_24: Function2<Composer, Int, Unit> = composableLambdaInstance(1324406223, false, FormSelectorFieldLambda24) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_25: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(-2143761531, false, FormSelectorFieldLambda25) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Reads lambda_1 at call time, so any reassignment of that field is what later callers get.
     */
    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda_1
    }
}
