/*
 * Suspend lambda that reads one value from the push-token DataStore, choosing which by kind. Kind
 * 0 returns the stored push token passed through mt2.a, or an empty string when none is stored.
 * Any other kind returns the submitted flag, with false when it is unset.
 */
package unnamed

public class PreferenceReader(@JvmField val store: PushTokenStore, @JvmField val kind: Byte) :
    suspend (ph2) -> Any? {

    override suspend fun invoke(scope: ph2): Any? {
        when (kind.toInt()) {
            0 -> {
                val jF0 = lbe.z(store.dataStore.data) as tp7
                val str = jF0.c(PushTokenStore.PUSH_TOKEN_KEY) as String?
                return if (str == null) {
                    ""
                } else {
                    mt2.a(str)
                }
            }

            else -> {
                val bool = (lbe.z(store.dataStore.data) as tp7).c(PushTokenStore.DEVICE_TOKEN_SUBMITTED_KEY) as Boolean?
                return bool ?: false
            }
        }
    }
}
