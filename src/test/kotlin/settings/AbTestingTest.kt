package settings

import abtestingrepository.AbTestingRepository
import app.di8.Result
import backend.Backend
import backend.StartRoutes.TEST_CHANNEL
import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeature
import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.net.Uri
import androidx.navigation.fragment.findNavController
import host.homeWith
import host.settle
import start.StartRun
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productselection.signedInToTheTestShop

/** A/B testing: the shop's group in an experiment is drawn at the backend once and kept on the device for a day. */
@RunWith(RobolectricTestRunner::class)
class AbTestingTest {
    /** From the start: the intro (its first-run check) asks for the signed-in shop's group, which the backend draws. */
    @Test
    fun theIntroFromTheStartDrawsTheShopsGroup() {
        val run = StartRun()
        val (_, home) = run.homeWith(null)
        home.findNavController().navigate(Uri.parse("sellerapp-fragment://onboarding/intro"))
        settle { Backend.store["ab_testing_sampling"]?.containsKey("$TEST_CHANNEL/1") == true }
        val drawn = Backend.store.getValue("ab_testing_sampling").getValue("$TEST_CHANNEL/1").jsonObject
        assertTrue(drawn.toString(), drawn.getValue("sampling").jsonPrimitive.content in setOf("A", "B"))
    }

    @Test
    fun theShopsGroupIsFetchedAndKept() = runBlocking {
        val repository = signedInToTheTestShop().get<AbTestingRepository>()
        val first = repository.getGroupSamplingByFeature(TEST_CHANNEL, ABTestingFeature.Onboarding)
        val sampling = Backend.store.getValue("ab_testing_sampling")
        val drawn = sampling.getValue("$TEST_CHANNEL/1").jsonObject
        assertEquals(Result.Success(ABTestingSamplingGroup.valueOf(drawn.getValue("sampling").jsonPrimitive.content)), first)

        // Drawn again at the backend: the kept group holds until it expires.
        val other = if (drawn.getValue("sampling").jsonPrimitive.content == "A") "B" else "A"
        sampling["$TEST_CHANNEL/1"] = JsonObject(drawn + ("sampling" to JsonPrimitive(other)))
        assertEquals(first, repository.getGroupSamplingByFeature(TEST_CHANNEL, ABTestingFeature.Onboarding))
    }
}
