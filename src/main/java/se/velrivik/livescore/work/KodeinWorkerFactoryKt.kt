/*
 * Builds a KodeinWorkerFactory from any Context, taking the worker class from the reified type
 * argument.
 */
@file:JvmName("KodeinWorkerFactoryKt")

package se.velrivik.livescore.work

import android.content.Context

import androidx.work.ListenableWorker

inline fun <reified T : ListenableWorker> Context.workerFactory(): KodeinWorkerFactory<T> = KodeinWorkerFactory(this, T::class.java)
