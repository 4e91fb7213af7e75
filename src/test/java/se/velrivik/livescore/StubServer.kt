package se.velrivik.livescore

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.schedulers.SchedulersFactory
import java.net.ServerSocket
import java.util.TimeZone

/**
 * Starts the local server stand-in (stubs/server) on a free port for a test class and points the
 * app's api.base.url at it; puts the setting back afterwards. The data set's days are UTC days (today's
 * matches at 09:00, 13:30, 17:00 and 20:00 UTC), so the device's time zone is UTC meanwhile, whatever
 * the host's: the device's day is then the server's. Kotlin: `@ClassRule @JvmField val
 * server = StubServer()` in the companion object; Java: `@ClassRule public static final StubServer`.
 */
class StubServer : ExternalResource() {

    var port = 0
        private set

    val baseUrl: String get() = "http://127.0.0.1:$port"

    private var previousBaseUrl: String? = null
    private var previousZone: TimeZone? = null

    override fun before() {
        port = ServerSocket(0).use { it.localPort }
        se.velrivik.livescore.stubserver.Main.main(arrayOf("--port", port.toString()))
        previousBaseUrl = System.setProperty(ApiBaseUrl.PROPERTY, baseUrl)
        previousZone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("UTC")) }
    }

    override fun after() {
        previousBaseUrl?.let { System.setProperty(ApiBaseUrl.PROPERTY, it) }
            ?: System.clearProperty(ApiBaseUrl.PROPERTY)
        TimeZone.setDefault(previousZone)
    }
}

/** Runs all Rx work on the calling thread. */
object SameThreadSchedulers : SchedulersFactory {
    override fun io(): Scheduler = Schedulers.trampoline()
    override fun computation(): Scheduler = Schedulers.trampoline()
    override fun trampoline(): Scheduler = Schedulers.trampoline()
    override fun newThread(): Scheduler = Schedulers.trampoline()
    override fun mainThread(): Scheduler = Schedulers.trampoline()
    override fun commonPool(): Scheduler = Schedulers.trampoline()
    override fun test(): Scheduler = Schedulers.trampoline()
    override fun from(executor: java.util.concurrent.Executor): Scheduler = Schedulers.trampoline()
}
