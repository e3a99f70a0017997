/*
 * Wraps the platform MeasurementManager's callback API in suspend functions. The status call and
 * both register calls suspend the coroutine and pass the manager a ContinuationReceiver built from
 * that continuation. They use Runnable::run as the executor, so the callback runs on whatever
 * thread the manager delivers it on.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import apicalls.MeasurementApiCalls
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

class MeasurementClient(context: Context) {
    val measurementManager: MeasurementManager

    init {
        measurementManager = context.getSystemService(MeasurementManager::class.java)
    }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementApiCalls.onDeleteRegistrations()
            throw NullPointerException()
        }
    }

    suspend fun fetchMeasurementApiStatus(): Int = suspendCancellableCoroutine {
        // The Int status reaches the caller through the ContinuationReceiver, which resumes the
        // suspended coroutine.
        measurementManager.getMeasurementApiStatus(Runnable::run, ContinuationReceiver(it))
    }

    /**
     * inputEvent may be null. The result the manager delivers is discarded, so the call only waits
     * for completion.
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerSource(uri, inputEvent, Runnable::run, ContinuationReceiver(it))
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerTrigger(uri, Runnable::run, ContinuationReceiver(it))
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementApiCalls.onRegisterWebSource()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementApiCalls.onRegisterWebTrigger()
            throw NullPointerException()
        }
    }
}
