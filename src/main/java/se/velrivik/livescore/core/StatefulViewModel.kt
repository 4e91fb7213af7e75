/*
 * Subclasses must expose a Consumer that accepts Action values.
 */
package se.velrivik.livescore.core

import io.reactivex.functions.Consumer

abstract class StatefulViewModel : RxViewModel() {

    abstract val actions: Consumer<out Action>

}
