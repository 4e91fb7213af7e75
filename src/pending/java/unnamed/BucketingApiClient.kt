/*
 * Builds one configured HTTP client when constructed and uses it to post a user to two bucketing
 * endpoints, decoding features as a string-keyed map and variables as a JSON object. The
 * constructor installs plugins and an engine into a ClientConfig before creating the WebClient, so
 * both fetch methods rely on init having finished. Each fetch follows the same path: build the
 * request, attach the user with its type info, send it, then read the body with the target type
 * info. Any exception thrown along the way is wrapped in a failed Result.
 */
package unnamed

/**
 * HTTP client for the DevCycle bucketing API.
 */
class BucketingApiClient(
    @JvmField val debugMode: Boolean
) {
    /**
     * Each fetch reads this once at its start, so replacing it affects only calls that start
     * later.
     */
    @JvmField
    var httpClient: WebClient

    /**
     * Set from debugMode at the end of init; the logging plugin receives debugMode through
     * FlagBlock, not through this field.
     */
    @JvmField
    var loggingEnabled: Boolean

    init {
        val config = ClientConfig()
        ClientSetup.configure(config, ClientBlock(this, 17))
        config.install(BodyPlugin.key, PluginBlock(7))
        config.install(DefaultsPlugin.key, PluginBlock(8))
        config.install(TimeoutPlugin.key, PluginBlock(9))
        val logging = FlagBlock(1, debugMode)
        config.install(LoggingPlugin.key, logging)
        ClientEngine.factory
        val settings = EngineSettings()
        settings.configure = EngineBlock(25)
        config.engineConfig.invoke(settings)
        val engine = ClientEngine(settings)
        httpClient = WebClient(engine, config, true)
        loggingEnabled = debugMode
    }

    /**
     * Fetches all features for the user from the bucketing API.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchFeatures(user: DevCycleUser?): Result<Map<String, Feature>> = runCatching {
        val client = httpClient
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        UrlBuilders.setUrl(builder, "https://bucketing-api.devcycle.com/v1/features")
        // A missing user is sent as an empty body
        builder.body = user ?: NullContent.instance
        val userClass = TypeReflection.classOf(DevCycleUser::class.java)
        // If the reflected type can't be built, null is kept and the body type rests on the class
        // alone instead of failing the request.
        val userType: TypeRef? = try {
            TypeReflection.typeOf(DevCycleUser::class.java)
        } catch (e: Throwable) {
            null
        }
        builder.setBodyType(BodyTypeInfo(userClass, userType))
        RequestHeaders.contentType(builder, ContentTypes.defaultType)
        // This call replaces the GET set above, so the request is sent as POST.
        builder.setMethod(RequestMethod.POST)
        val call = PreparedRequest(builder, client).execute().callInfo()
        val mapClass = TypeReflection.classOf(Map::class.java)
        val mapType: TypeRef? = try {
            val keyType = TypeReflection.typeOf(String::class.java)
            TypeReflection.mapTypeOf(
                Projections.invariant(keyType),
                Projections.invariant(TypeReflection.typeOf(Feature::class.java))
            )
        } catch (e: Throwable) {
            null
        }
        // The cast checks only that the body is a Map; its key and value types are not checked
        // here. Any exception thrown in this block becomes a failed Result through runCatching.
        call.body(BodyTypeInfo(mapClass, mapType)) as Map<String, Feature>
    }

    /**
     * Fetches all variables for the user from the bucketing API.
     */
    suspend fun fetchVariables(user: DevCycleUser?): Result<JsonObjectValue> = runCatching {
        val client = httpClient
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        UrlBuilders.setUrl(builder, "https://bucketing-api.devcycle.com/v1/variables")
        // A missing user is sent as an empty body
        builder.body = user ?: NullContent.instance
        val userClass = TypeReflection.classOf(DevCycleUser::class.java)
        val userType: TypeRef? = try {
            TypeReflection.typeOf(DevCycleUser::class.java)
        } catch (e: Throwable) {
            null
        }
        builder.setBodyType(BodyTypeInfo(userClass, userType))
        RequestHeaders.contentType(builder, ContentTypes.defaultType)
        builder.setMethod(RequestMethod.POST)
        val call = PreparedRequest(builder, client).execute().callInfo()
        val objectClass = TypeReflection.classOf(JsonObjectValue::class.java)
        val objectType: TypeRef? = try {
            TypeReflection.typeOf(JsonObjectValue::class.java)
        } catch (e: Throwable) {
            null
        }
        call.body(BodyTypeInfo(objectClass, objectType)) as JsonObjectValue
    }
}
