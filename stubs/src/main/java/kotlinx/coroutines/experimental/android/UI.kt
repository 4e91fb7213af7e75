// Stand-in for kotlinx-coroutines-android 0.x's kotlinx.coroutines.experimental.android.UI (0.30 does
// not work with Kotlin 2): the main-thread dispatcher of kotlinx-coroutines-android 1.10.
package kotlinx.coroutines.experimental.android

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val UI: CoroutineDispatcher get() = Dispatchers.Main
