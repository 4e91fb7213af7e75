package unnamed

/**
 * @param kind 0 fetches the features, any other value fetches and converts the variables.
 */
fun fetchVariablesLambda(store: AppServices, user: FeatureUser, kind: Byte): suspend (FetchScope) -> Result<Any?> = { _ ->
	if (kind.toInt() == 0) {
		store.featureFlags.fetchFeatures(user)
	} else {
		val variables = store.featureFlags.fetchVariables(user).fold(
			onSuccess = { raw -> buildConfig(store, raw, user) },
			onFailure = { error -> Result.failure(error) }
		)
		// Fetch failures and buildConfig failures are both logged, and the Result is returned
		// unchanged. Kind 0 results are never logged.
		variables.exceptionOrNull()?.let { error: Throwable -> store.analytics.logError("Can't fetch devcycle variables", error) }
		variables
	}
}
