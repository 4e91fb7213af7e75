/*
 * Collector that transforms each incoming value and emits the result downstream, with opcode
 * choosing one of four transformations. Opcode 0 fetches a match result and wraps it as Loaded or
 * CancelResult. Opcode 1 fetches a playoff tree from a URL. Opcode 2 looks up a record name for a
 * loaded match in the configured playoff trees. Any other opcode reads a cached list, applies the
 * config's hidden, selected and custom-name settings, then sorts and emits it. Every path reaches
 * its services through source.container.
 */
package unnamed

class PlayoffTreeFlow(
    val downstream: FlowCollector2,
    val source: CachedSettingsScope,
    val opcode: Byte,
) : FlowCollector2 {
    /**
     * The incoming value must have the type its opcode expects; a mismatched cast throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (this.opcode.toInt()) {
            0 -> {
                val f = value as Match
                val record = AppHelpers2.fetchResult(this.source, f)
                this.downstream.emit(
                    record.fold(
                        onSuccess = { Loaded(it) },
                        onFailure = { error -> CancelResult(error) },
                    ),
                )
            }

            1 -> {
                val url = value as String?
                val result = if (url == null) {
                    // A null URL emits null without any fetch.
                    null
                } else {
                    val client = this.source.container.playoffClient()
                    val content = SharedHelpers.fetchContent(client, url)
                    // A failed fetch also becomes null through getOrNull, so downstream cannot
                    // tell it apart from a missing URL.
                    content.getOrNull() as PlayoffTree?
                }
                this.downstream.emit(result)
            }

            2 -> {
                val matchDetails = value as LoadState
                // States other than Loaded emit nothing, so names are only produced for loaded
                // details.
                if (matchDetails !is Loaded) {
                    return
                }

                val summary = (matchDetails.value as MatchDetails).summary
                val store = this.source.container.configStore()
                val config = ComposeSupport.fetchConfigSuspend(store)
                val trees = config.playoffTrees
                val name = AppHelpers3.findRecordName(trees, summary.tournament.id, MatchId(summary.matchId))
                this.downstream.emit(name)
            }

            else -> {
                val settings = this.source.container
                val refreshNeeded = value as Boolean
                val cache = settings.dataComponent().caches().current.value
                val query = IpChangeTracker.query(
                    cache,
                    Pair(MatchId(this.source.matchId), LocaleTag(LocaleSettings.from(settings.environment()).code)),
                    policy = FetchPolicy.STANDARD,
                )
                // A failed query yields an empty list, which still flows on and is emitted as an
                // empty sorted list.
                val items = query.getOrDefault(emptyList())
                val store = settings.configStore()
                val config = ComposeSupport.fetchConfigSuspend(store)
                val privateSet = config.hiddenIds
                val teamRecord = config.selectedId
                val customName = config.customName

                // Either rename the selected entry or drop hidden and selected entries
                val filtered = if (refreshNeeded) {
                    items.map { item ->
                        val typed = item as TextValue2
                        val id = typed.ref.id
                        // Only the entry whose id equals selectedId is renamed; with no selected
                        // id the list is unchanged.
                        if (teamRecord != null && id == teamRecord) {
                            TextValue2.withName(typed, customName)
                        } else {
                            item
                        }
                    }
                } else {
                    items.filter { item ->
                        val typed = item as TextValue2
                        val id = typed.ref.id
                        // Example: with hiddenIds {3} and selectedId 5, ids 3 and 5 are dropped
                        // and 7 is kept.
                        id !in privateSet && (teamRecord == null || id != teamRecord)
                    }
                }

                val sorted = filtered.sortedWith(BaseComparator(27))
                this.downstream.emit(sorted)
            }
        }
    }
}
