package unnamed

/** Collects [upstream] into the given scope through a mode 1 [ScopeCollector]. */
internal fun collectIntoScopeFirst(upstream: SourceFlow): suspend (EmitScope) -> Unit = { scope ->
    upstream.collect(ScopeCollector(scope, 1))
}

/** Collects [upstream] into the given scope through a mode 2 [ScopeCollector]. */
internal fun collectIntoScopeSecond(upstream: SourceFlow): suspend (EmitScope) -> Unit = { scope ->
    upstream.collect(ScopeCollector(scope, 2))
}
