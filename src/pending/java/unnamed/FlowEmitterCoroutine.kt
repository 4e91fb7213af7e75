/*
 * Chooses one stadium metadata lookup by mode, reads from the app component's local store, and
 * emits exactly one result, which may be null. Mode 0 deserializes a list and hands it to a scoped
 * task. Mode 1 resolves a language tag and searches the localized list by stadium id. Any other
 * mode fetches directly.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StadiumMetadata?>.emitForMode(
    mode: Byte,
    state: StadiumState,
) {
    val metadata: StadiumMetadata? =
        when (mode.toInt()) {
            0 -> {
                val store = state.appComponent.localStore
                val result = fetchAndDeserializeWithOffset(store, state.stadiumId, 0x1ad)
                // A failed fetch falls back to an empty list instead of throwing.
                val list = result.getOrDefault(emptyList())
                runScoped(
                    ResumableTask(
                        list,
                        state,
                        null,
                        22
                    )
                )
            }

            1 -> {
                val app = state.appComponent
                val store = app.localStore
                val locale = ContentScaleHelper.resolveLocale(app.localeSource).locale
                // For example, zh-TW or the Hant script gives zh-Hant, and other Chinese gives
                // zh-Hans. en-GB and en-UK both give en-GB, pt-BR is kept, and anything else uses
                // localeTag.
                val languageTag =
                    if (locale.language == "zh") {
                        if (locale.script == "Hant" || listOf(
                                "TW",
                                "HK",
                                "MO"
                            ).contains(locale.country)
                        ) "zh-Hant" else "zh-Hans"
                    } else if (locale.language == "en" && listOf(
                            "GB",
                            "UK"
                        ).contains(locale.country)
                    ) "en-GB" else if (locale.language == "pt" && locale.country == "BR") "pt-BR" else ContentScaleHelper.localeTag(
                        locale
                    )
                val result = ErrorLayout.fetchWithEnglishFallback(store, languageTag)
                // An empty list makes firstOrNull emit null.
                val list = result.getOrDefault(emptyList())
                list.firstOrNull { it.stadiumId == state.stadiumId }
            }

            else -> {
                val store = state.appComponent.localStore
                val result = fetchWithoutOffset(store, state.stadiumId)
                // A failure becomes null here rather than an exception.
                result.getOrNull()
            }
        }
    emit(metadata)
}
