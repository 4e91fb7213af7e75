/*
 * Startup step that loads a SentryConfig from the "json" entry of the sentry_config preferences
 * and publishes it as SentryConfig.current. It then passes the context and a SentryOptionsSetup to
 * a setup call. It declares no dependencies of its own.
 */
package com.zenromex

import android.content.Context
import io.sentry.android.core.s1
import io.sentry.android.core.w
import unnamed.JsonFormats
import unnamed.SentryConfig
import unnamed.SentryOptionsSetup
import unnamed.StartupInitializer

class SentryInitializer : StartupInitializer {
    override fun create(context: Context): Any {
        // A missing entry, or any failure while decoding it, falls back to a default SentryConfig.
        val config: SentryConfig = runCatching {
            context.getSharedPreferences("sentry_config", Context.MODE_PRIVATE).getString("json", null)
                ?.let { JsonFormats.json.decode(SentryConfig.serializer(), it) }
        }.getOrNull() ?: SentryConfig()

        SentryConfig.current = config
        s1.b(context, w(3), SentryOptionsSetup(15))
        return Unit
    }

    override fun dependencies(): List<Class<*>> {
        return emptyList()
    }
}
