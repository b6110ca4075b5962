package typeutils

import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type

/** The code's name for scarlet-core's type helpers. */
object Types {
    fun getRawType(type: Type): Class<*> = type.getRawType()
}
