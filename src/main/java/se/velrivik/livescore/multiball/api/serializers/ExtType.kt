/*
 * Lists extension type codes, with -1 for DATE and 1 for CALENDAR_DATE.
 */
package se.velrivik.livescore.multiball.api.serializers

enum class ExtType(val code: Byte){
  DATE((-1).toByte()),
  CALENDAR_DATE(1)
}
