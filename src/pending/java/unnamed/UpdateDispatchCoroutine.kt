/*
 * Sends an update value to the owning Controller according to kind. Kind 0 applies ads settings.
 * Kind 1 forwards the value as a request tagged 11. Every other kind forwards LocalVariables
 * tagged 12, unless the value equals DEFAULT.
 */
package unnamed

class UpdateDispatchCoroutine(private val kind: Byte, private val owner: Controller) {
    fun dispatch(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                value as AdsSettings
                val controllerDescription = describeObject(owner)
                // The check reads the flag before the assignment below changes it, so the update
                // that turns logging on is not itself printed.
                if (Controller.debugLogging) {
                    println("\ud83c\udf9f\ufe0f $controllerDescription: Settings update: $value")
                }
                Controller.debugLogging = value.logsEnabled
            }

            1 -> owner.process(GetItemSizesRequest(value as Any, 11))


            else -> {
                value as LocalVariables
                if (value == LocalVariables.DEFAULT)
                    return
                owner.process(GetItemSizesRequest(value, 12))
            }
        }
    }
}
