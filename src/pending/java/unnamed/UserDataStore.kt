/*
 * Keeps a User record persisted through a data mutator that writes to the ApiClient's user data
 * file. It exposes the record as a StateFlow and routes writes through mutate. Values from the
 * flow are cached in userData, which the store handler reads back. mutate logs failures instead of
 * throwing them.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.CoroutineContext

class UserDataStore(
   builder: ApiClient,
   initTasks: List<*>,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO +
            CoroutineName("UserDataStore") +
            CoroutineExceptionHandler { _, _ -> }

    /**
     * Volatile so that handler reads on other threads see the latest cached value. The field is
     * null until the first emission, and the handler uses User.EMPTY until then.
     */
    @Volatile
    private var userData: User? = null

    private val commander = createDataMutator(
        User.EMPTY,
        User.serializer(),
        { builder.userDataFile() },
        UserStoreHandler { userData ?: User.EMPTY },
        initTasks,
    )
    private val pendingWrites = AtomicInteger(0)
    val dataFlow: StateFlow<User?> = commander.dataFlow.map<User, User?> {
        it
    }.onEach {
        if (pendingWrites.get() == 0) this.userData = it
    }.catch { e ->
        UiHelpers.logUserError(e) { "Cannot read data from disk: $e" }
    }.stateIn(this, SharingStarted.Eagerly, null)

    suspend fun mutate(mutator: suspend (User) -> User) {
        try {
            val user = this.commander.mutate(mutator)
            UiHelpers.logMessage { "$this: $user" }
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller still cancels. Any other exception is logged
            // and swallowed, and an IOException is reported as a write failure.
            if (e is CancellationException) throw e
            val message = if (e is IOException) "Cannot write data to disk"
                else "Cannot mutate User"
            UiHelpers.logUserError(e) { "$message: $e" }
        }
    }

}
