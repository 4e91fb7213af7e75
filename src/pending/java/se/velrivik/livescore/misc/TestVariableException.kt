/*
 * Unchecked exception whose message embeds the rejected value and the holder's string form.
 */
package se.velrivik.livescore.misc

internal class TestVariableException(failedValue: Any?, holder: TestVariable<*>)
    : RuntimeException("New value is not of specified type. New value = $failedValue, specifiedType = $holder.")
