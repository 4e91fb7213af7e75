/*
 * Holds the in-app news list and the sets of read and opened news ids as state flows, and persists
 * both id sets in SharedPreferences through the two preference delegates. On construction it loads
 * the remote news list on the io dispatcher, keeps only entries matching the device country,
 * language and current time, and prunes saved ids that are no longer listed. Later changes to
 * either id flow are written back to preferences.
 */
package se.velrivik.livescore.screens.app_news

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Instant
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.features.model.AppNews
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

class AppNewsServiceImpl(
    settings: SharedPreferences,
    scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val countryHelper: CountryHelper,
    private val timeProvider: TimeProvider,
    private val remoteFeatures: RemoteFeatures
) : AppNewsService {

    /**
     * Each delegate stores a string set under a fixed key; renaming a key abandons the ids saved
     * under the old one.
     */
    private val readAppNewsIdsDelegate = ReadAppNewsIdsPreferenceDelegate(
        preferences = settings,
        key = "appNews.readAppNewsIds",
        defaultValue = emptySet()
    )
    private val openedAppNewsIdsDelegate = OpenedAppNewsIdsPreferenceDelegate(
        preferences = settings,
        key = "appNews.openedAppNewsIds",
        defaultValue = emptySet()
    )

    override val appNewsList = MutableStateFlow<List<AppNews>>(emptyList())
    override val readAppNewsIds = MutableStateFlow(emptySet<Long>())
    override val openedAppNewsIds = MutableStateFlow(emptySet<Long>())

    private var readAppNewsIdsPreference by readAppNewsIdsDelegate
    private var openedAppNewsIdsPreference by openedAppNewsIdsDelegate

    /**
     * Built on first access; counts listed ids that are not in the read set, e.g. ids [1, 2, 3]
     * with read {2, 5} gives [1, 3], count 2, so read ids of absent news never lower it.
     */
    override val unreadAppNewsCount by lazy {
        combine(
            appNewsList,
            readAppNewsIds
        ) { appNewsList, readAppNewsIds ->
            appNewsList
                .map { it.id }
                .minus(readAppNewsIds)
                .count()
        }
    }

    init {
        scope.launch(dispatchers.io) {
            val currentCountryCode = countryHelper.countryCode
            val currentLanguageCode = countryHelper.languageCode
            val now = Instant.fromEpochMilliseconds(timeProvider.now())
            // The remote list is read once here, so later changes to it are not reflected by this
            // service.
            val newAppNewsList = remoteFeatures.appNewsList
                .value
                .filter {
                    val countryCodes = it.countryCodes
                    val languageCodes = it.languageCodes
                    val expiresOn = it.expiresOn

                    // A null country or language list means no restriction; an entry stays only
                    // while now is strictly before expiresOn.
                    it.title != null &&
                            it.contentUrl != null &&
                            (countryCodes == null || currentCountryCode in countryCodes) &&
                            (languageCodes == null || currentLanguageCode in languageCodes) &&
                            (expiresOn == null || (now < expiresOn))
                }

            val currentAppNewsIds = newAppNewsList.mapTo(HashSet()) { it.id }

            appNewsList.value = newAppNewsList

            // Forgets ids of expired or removed news both on disk and in the flow.
            val validReadAppNewsIds = readAppNewsIdsPreference.filterTo(HashSet()) { it in currentAppNewsIds }
            readAppNewsIdsPreference = validReadAppNewsIds
            readAppNewsIds.value = validReadAppNewsIds

            val validOpenedAppNewsIds =
                openedAppNewsIdsPreference.filterTo(HashSet()) { it in currentAppNewsIds }
            openedAppNewsIdsPreference = validOpenedAppNewsIds
            openedAppNewsIds.value = validOpenedAppNewsIds
        }

        // drop(1) skips the first value the collector sees, so the initial empty set is not
        // written over the saved ids before the load above finishes.
        readAppNewsIds.drop(1)
            .onEach { readAppNewsIds ->
                withContext(dispatchers.io) {
                    readAppNewsIdsPreference = readAppNewsIds
                }
            }
            .launchIn(scope)

        openedAppNewsIds.drop(1)
            .onEach { openedAppNewsIds ->
                withContext(dispatchers.io) {
                    openedAppNewsIdsPreference = openedAppNewsIds
                }
            }
            .launchIn(scope)
    }
}
