package onboarding5

import com.linecorp.renvizo.onboarding.data.model.OnBoardingContentDataModel
import dh.TypeToken

/**
 * The subclass keeps the generic argument at runtime so Gson can read the type.
 */
class OnBoardingContentTypeToken : TypeToken<OnBoardingContentDataModel?>()
