package worker.koin

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Each worker must be bound in Koin under a qualifier equal to its class name; its definition
 * receives WorkerParameters as the first parameter.
 */
class KoinWorkerFactory : WorkerFactory(), KoinComponent {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Workers are resolved from Koin by their class name, with the parameters passed on.
        return getKoin().getOrNull<ListenableWorker>(named(workerClassName)) {
            parametersOf(workerParameters)
        }
    }
}
