/*
 * Provides the Kodein module for message title creation.
 */
package se.velrivik.livescore.messages

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun Application.messagesModule() = Kodein.Module("messagesModule") {
    // One shared instance; instance() resolves its constructor argument from the container.
    bind<MessageTitleFactory>() with singleton { MessageTitleFactoryImpl(instance()) }
}
