/*
 * Serializes RefereePhoto as two optional string fields, photo_full_path and photo_thumbnail_path.
 * deserialize reads both fields at once when z() is true; otherwise it loops over the indices k()
 * reports. In both paths it records the fields it read in a bitmask that is passed to RefereePhoto
 * with the values. serialize leaves out a path equal to its default template unless f(descriptor)
 * is true.
 */
package unnamed

object RefereePhotoSerializer : jv4 {
    /**
     * This element order fixes indices 0 and 1, which deserialize and serialize both use.
     */
    override val descriptor: vba = d09("com.zenromex.client.UrlTemplates.Templates.RefereePhoto", this, 2).apply {
        k("photo_full_path", true)
        k("photo_thumbnail_path", true)
    }

    /**
     * One child serializer per element, the same one for both string fields.
     */
    override fun childSerializers(): Array<p46> = arrayOf(v0b.a, v0b.a)


    override fun deserialize(decoder: p33): Any? {
        var seen1: Int
        var val0: String?
        var val1: String?
        with(decoder.c(descriptor)) {
            if (z()) {
                val0 = n(descriptor, 0)
                val1 = n(descriptor, 1)
                // 3 is 0b11: both field bits are set.
                seen1 = 3
            } else {
                val0 = null
                val1 = null
                seen1 = 0
                var shouldContinue = true
                while (shouldContinue) {
                    // -1 ends the loop, and 0 and 1 set bits 0b01 and 0b10, so reading only the
                    // thumbnail gives seen1 = 2.
                    when (val index = k(descriptor)) {
                        -1 -> shouldContinue = false
                        0 -> {
                            val0 = n(descriptor, 0)
                            seen1 = seen1 or (1 shl 0)
                        }
                        1 -> {
                            val1 = n(descriptor, 1)
                            seen1 = seen1 or (1 shl 1)
                        }
                        else -> {
                            // Any other index reports an unknown field and returns null without
                            // calling b(descriptor) or building a RefereePhoto.
                            SerializationErrors.unknownField(index)
                            return null
                        }
                    }
                }
            }

            b(descriptor)
        }

        // Fields that were never read stay null, and their bits in seen1 stay clear.
        return RefereePhoto(seen1, val0, val1)
    }

    override fun serialize(encoder: xr3, value: Any?) {
        val photo = value as RefereePhoto
        val thumbnailUrl = photo.thumbnailUrl
        val fullUrl = photo.fullUrl
        encoder.c(descriptor).apply {
            // Default paths are only written when the format asks for defaults
            if (f(descriptor) || fullUrl != "/photos/referee/full/%{id}.jpg")  {
                x(descriptor, 0, fullUrl)
            }
            // The thumbnail follows the same rule as the full path, with its own default template.
            if (f(descriptor) || thumbnailUrl != "/photos/referee/thumbnail/%{id}.jpg")  {
                x(descriptor, 1, thumbnailUrl)
            }

            b(descriptor)
        }
    }

}
