/*
 * Writes and reads a TournamentTemplate as a two-element structure through the descriptor built in
 * init. Serialization opens the structure and writes each element unless its value equals a fixed
 * path literal and f(descriptor) is false, then closes the structure. Deserialization either reads
 * both elements in order when z() is true, or loops over the indices returned by k until -1. It
 * records which elements arrived in a bitmask that is passed to the constructor.
 */
package unnamed

/**
 * Serializer for [TournamentTemplate]; an element that still holds its default path is only
 * written when the encoder asks for defaults.
 */
object TournamentTemplateSerializer : jv4 {
    private val descriptor: vba

    init {
        val generated = d09("com.zenromex.client.UrlTemplates.Templates.Tournament", this, 2)
        generated.k("background_full_path", true)
        generated.k("thumbnail_thumbnail_path", true)
        descriptor = generated
    }

    override fun getDescriptor(): vba = descriptor

    override fun serialize(output: xr3, obj: Any?) {
        val template = obj as TournamentTemplate
        val structure = output.c(descriptor)
        structure.run {
            if (f(descriptor) || template.thumbnail != "/backgrounds/tournament/full/%{id}.png") {
                x(descriptor, 0, template.thumbnail)
            }
            if (f(descriptor) || template.background != "/badges/tournament/full/%{id}.png") {
                A(descriptor, 1, v0b.a, template.background)
            }
        }
        structure.b(descriptor)
    }

    override fun deserialize(input: p33): Any? {
        val structure = input.c(descriptor)
        var backgroundPath: String? = null
        var thumbnailPath: String? = null
        // Bit 0 marks element 0 and bit 1 marks element 1, so reading only element 1 gives seen =
        // 2.
        var seen = 0
        structure.run {
            if (z()) {
                backgroundPath = n(descriptor, 0)
                thumbnailPath = A(descriptor, 1, v0b.a, null) as String?
                seen = 0b11
            } else {
                loop@ while (true) {
                    when (val index = k(descriptor)) {
                        // -1 marks the end of the structure
                        -1 -> break@loop
                        0 -> {
                            backgroundPath = n(descriptor, 0)
                            seen = seen or 0b1
                        }
                        1 -> {
                            thumbnailPath = A(descriptor, 1, v0b.a, thumbnailPath) as String?
                            seen = seen or 0b10
                        }
                        else -> {
                            // Any index other than -1, 0 and 1 is handed to ktc.k, and the
                            // function returns null.
                            ktc.k(index)
                            return null
                        }
                    }
                }
            }
        }
        structure.b(descriptor)
        return TournamentTemplate(seen, backgroundPath, thumbnailPath)
    }

    /**
     * The order matches the element indices: index 1 uses ts2.D(v0b.a), consistent with the v0b.a
     * passed to A for that element.
     */
    override fun childSerializers(): Array<p46> = arrayOf<p46>(
        v0b.a,
        ts2.D(v0b.a)
    )
}
