/*
 * Describes named size presets, each supplying a maximum width, a corner radius and default
 * padding. Every preset is a PreDefined instance bound to two dimension resource ids that are read
 * as pixels on demand, and findByName resolves a JSON keyword to one of the seven presets. MEGA is
 * the only preset exposed directly; the others are reachable only through the name lookup.
 */
package app.flex

import android.content.res.Resources
import app.resources.misc.DimenIds

sealed class SpacingScale {

    abstract fun getMaxWidth(res: Resources): Float

    abstract fun getRadius(res: Resources): Float

    abstract val defaultPadding: DefaultPadding

    /**
     * The internal constructor stops other modules from creating presets, so instances come from
     * the companion.
     */
    data class PreDefined internal constructor(
            private val maxWidthResId: Int,
            private val radiusResId: Int,
            override val defaultPadding: DefaultPadding
    ) : SpacingScale() {

        override fun getMaxWidth(res: Resources): Float = res.getDimension(maxWidthResId)

        override fun getRadius(res: Resources): Float = res.getDimension(radiusResId)
    }

    companion object {

        private val GIGA = PreDefined(DimenIds.maxWidthGiga, DimenIds.radiusGiga, DefaultPadding.standardPadding)
        val MEGA = PreDefined(DimenIds.maxWidthMega, DimenIds.radiusMega, DefaultPadding.boxPadding)
        private val KILO = PreDefined(DimenIds.maxWidthKilo, DimenIds.radiusKilo, DefaultPadding.tightPadding)
        private val HECTO = PreDefined(DimenIds.maxWidthHecto, DimenIds.radiusHecto, DefaultPadding.loosePadding)
        private val DECA = PreDefined(DimenIds.maxWidthDeca, DimenIds.radiusDeca, DefaultPadding.looseFooterPadding)
        private val MICRO = PreDefined(DimenIds.maxWidthMicro, DimenIds.radiusMicro, DefaultPadding.compactPadding)
        private val NANO = PreDefined(DimenIds.maxWidthNano, DimenIds.radiusNano, DefaultPadding.smallPadding)

        private val SIZES_BY_NAME = mapOf(
                "giga" to GIGA,
                "mega" to MEGA,
                "kilo" to KILO,
                "hecto" to HECTO,
                "deca" to DECA,
                "micro" to MICRO,
                "nano" to NANO
        )

        /**
         * The lookup is exact and case-sensitive, so an unknown name such as "Mega" returns null.
         */
        fun findByName(jsonValue: String): PreDefined? = SIZES_BY_NAME[jsonValue]
    }
}
