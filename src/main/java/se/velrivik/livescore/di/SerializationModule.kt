/*
 * Registers two serialization stacks in one Kodein module: a Gson built from a shared GsonBuilder
 * with custom type adapters, and a Jackson ObjectMapper that reads MessagePack. For MessagePack,
 * two tagged extension deserializers are gathered into one ExtensionTypeCustomDeserializers, which
 * feeds the MessagePackFactory, which the ObjectMapper in turn wraps. Each singleton resolves its
 * dependencies from the container when it is first built.
 */
package se.velrivik.livescore.di

import android.app.Application
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers
import org.msgpack.jackson.dataformat.MessagePackFactory
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.legacy.api.model.entities.Score
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType
import se.velrivik.livescore.remote.serializers.MatchScoreDeserializer
import se.velrivik.livescore.remote.serializers.MatchSpecialCoverageTypeDeserializer
import se.velrivik.livescore.time.LocalDateTimeDeserializer
import se.velrivik.livescore.time.ZonedDateTimeDeserializer

fun Application.serializationModule() =
    Kodein.Module("serializationModule") {
        bind<GsonBuilder>() with singleton {
            GsonBuilder().apply {
                // The AnalyticsEngine is fetched from the container when this builder is first
                // built, so that binding must exist in the same Kodein graph.
                registerTypeAdapter(Score::class.java, MatchScoreDeserializer(instance<AnalyticsEngine>()))
                registerTypeAdapter(Match.SpecialCoverageType::class.java, MatchSpecialCoverageTypeDeserializer())
                registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeDeserializer())
                registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
                registerTypeAdapter(se.velrivik.livescore.screens.discover.model.remote.DiscoverCardRemote::class.java, se.velrivik.livescore.screens.discover.DiscoverCardDeserializer())
            }
        }

        bind<Gson>() with singleton {
            // Because the builder is a singleton, this Gson carries every adapter registered
            // above.
            instance<GsonBuilder>().create()
        }

        // MessagePack extension deserializers, tagged by extension type name
        bind<ExtensionTypeCustomDeserializers.Deser>(ExtType.DATE.name) with provider { ExtTimestampDeserializer() }
        // With provider, each lookup builds a new deserializer, but the singleton below looks each
        // one up only once.
        bind<ExtensionTypeCustomDeserializers.Deser>(ExtType.CALENDAR_DATE.name) with provider { ExtDateDeserializer() }

        bind<ExtensionTypeCustomDeserializers>() with singleton {
            ExtensionTypeCustomDeserializers().apply {
                // The tag passed to instance must equal the tag used in the bind above, or
                // resolution fails at runtime; the code is the MessagePack extension type number
                // the deserializer handles.
                addCustomDeser(ExtType.DATE.code, instance(ExtType.DATE.name))
                addCustomDeser(ExtType.CALENDAR_DATE.code, instance(ExtType.CALENDAR_DATE.name))
            }
        }

        bind<JsonFactory>() with singleton {
            // instance() resolves the ExtensionTypeCustomDeserializers singleton, inferred from
            // the setter's parameter type.
            MessagePackFactory().setExtTypeCustomDesers(instance())
        }

        bind<ObjectMapper>() with singleton {
            // instance() resolves the JsonFactory bound above, so this mapper decodes MessagePack
            // rather than JSON text.
            ObjectMapper(instance()).apply {
                // Fields absent from the target class are skipped instead of failing the read.
                configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
            }
        }
    }
