/*
 * Pairs a Context with WorkerParameters, the two arguments a WorkManager worker's constructor
 * takes.
 */
package se.velrivik.livescore.core

import android.content.Context
import androidx.work.WorkerParameters

data class WorkerFactoryParams(
    val appContext: Context,
    val workerParameters: WorkerParameters
)
