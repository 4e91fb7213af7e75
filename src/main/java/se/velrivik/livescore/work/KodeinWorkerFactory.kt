/*
 * Builds workers of a single class for WorkManager, taking them from a Kodein container that
 * extends the nearest KodeinAware context in the wrapper chain, or the application's. createWorker
 * checks the requested class name, then hands the app context and worker parameters, wrapped as
 * WorkerFactoryParams, to a Kodein factory binding that returns the worker.
 */
package se.velrivik.livescore.work

import android.content.Context
import android.content.ContextWrapper

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import org.kodein.di.Factory
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.TT

import se.velrivik.livescore.core.WorkerFactoryParams

class KodeinWorkerFactory<T : ListenableWorker>(context: Context, private val workerClass: Class<T>) : WorkerFactory(), KodeinAware {
    override val kodein: Kodein = Kodein.lazy {
        // The builder only extends a parent when applicationContext is non-null.
        context.applicationContext?.let { _ ->
            // Walk the context chain for the closest KodeinAware, falling back to the application
            var currentContext: Context? = context
            var parentKodein: Kodein? = null
            while (currentContext != null) {
                if (currentContext is KodeinAware) {
                    parentKodein = currentContext.kodein
                    break
                }
                currentContext = (currentContext as? ContextWrapper)?.baseContext
            }
            // If no context in the chain is KodeinAware, the application must be, or this cast
            // throws ClassCastException.
            extend(parentKodein ?: (context.applicationContext as KodeinAware).kodein)
        }
    }

    /**
     * Needs a binding that builds workerClass from WorkerFactoryParams.
     */
    private val factory: (WorkerFactoryParams) -> T by Factory(TT(WorkerFactoryParams::class.java), TT(workerClass))

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): T? {
        // Returning null tells WorkManager this factory does not handle that class name.
        if (workerClassName != workerClass.name) return null
        return factory(WorkerFactoryParams(appContext, workerParameters))
    }
}
