package com.welretor.kotlinx.serialization.msgpack.exceptions

import kotlinx.serialization.SerializationException

/**
 * Message pack specific exception type.
 */
public class MsgPackSerializationException(override val message: String) : SerializationException() {
}
