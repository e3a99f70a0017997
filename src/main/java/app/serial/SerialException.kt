/*
 * Serialization failure carrying only a message, as a SerializationException.
 */
package app.serial

import kotlinx.serialization.SerializationException

class SerialException(message: String): SerializationException(message)
