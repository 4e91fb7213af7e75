/*
 * Builds a MessagePack player response by hand, reads it with a Jackson mapper set up like the
 * app's, and checks the decoded fields and their domain mappings. The mapper registers
 * ExtDateDeserializer for the calendar-date extension code and has unknown-property failures
 * turned off. playerResponse writes the bytes in the order and count its map headers promise, and
 * each of the first two tests reads them into PlayerResponse. The last test calls the date
 * deserializer directly to check its length rule.
 */
package se.velrivik.livescore.multiball.api

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.core.MessagePack
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers
import org.msgpack.jackson.dataformat.MessagePackFactory
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.multiball.api.model.entities.templates.getFull
import se.velrivik.livescore.multiball.api.model.entities.templates.getThumbnail
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.PlayerResponse
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType

/**
 * A multiball player response as the API sends it (MessagePack, dates as extension type 1), read
 * with the mapper setup of the app's serialization module and mapped into domain values. Under
 * Robolectric, since msgpack-core reads android.os.Build when it finds Android classes.
 */
@RunWith(RobolectricTestRunner::class)
class MultiballMsgPackTest {

    /**
     * The unknown_field entry written by playerResponse exercises this setting.
     */
    private val mapper = ObjectMapper(
        MessagePackFactory().setExtTypeCustomDesers(
            ExtensionTypeCustomDeserializers().apply {
                addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
            }
        )
    ).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * A map header holds an entry count, not a byte length, so the inner player map's count must
     * equal the pairs actually written. That is 7 without position (id, first_name, last_name,
     * preferred_foot, sex, unknown_field, birthdate) and 8 with it. A wrong count shifts which
     * values are read as keys. The outer map has two entries, player and url_templates.
     */
    private fun playerResponse(position: String?): ByteArray {
        val packer = MessagePack.newDefaultBufferPacker()
        packer.packMapHeader(2)
        packer.packString("player")
        packer.packMapHeader(if (position == null) 7 else 8)
        packer.packString("id").packLong(42)
        packer.packString("first_name").packString("Alva")
        packer.packString("last_name").packString("Berg")
        packer.packString("preferred_foot").packString("left")
        packer.packString("sex").packString("female")
        packer.packString("unknown_field").packString("ignored")
        if (position != null) packer.packString("position").packString(position)
        // 2001-03-09: big-endian year, then month and day
        packer.packString("birthdate").packExtensionTypeHeader(ExtType.CALENDAR_DATE.code, 4)
        packer.writePayload(byteArrayOf(0x07, 0xD1.toByte(), 3, 9))
        packer.packString("url_templates")
        packer.packMapHeader(2)
        packer.packString("base_url").packString("https://img.test")
        packer.packString("images").packMapHeader(1)
        packer.packString("player").packMapHeader(2)
        packer.packString("full_path").packString("/p/full/%{id}.png")
        packer.packString("thumbnail_path").packString("/p/thumb/%{id}.png")
        return packer.toByteArray()
    }

    @Test
    fun playerResponseIsDecodedIntoDomainValues() {
        // readValue routes the birthdate extension through the registered deserializer, so
        // birthDate arrives as a CalendarDate rather than raw bytes.
        val response = mapper.readValue(playerResponse("forward"), PlayerResponse::class.java)
        val player = response.player

        assertEquals(42L, player.playerId)
        assertEquals(CalendarDate(2001, 3, 9), player.birthDate)
        // the API's "forward" and "attacker" are one domain position
        assertEquals(Position.ATTACKER, player.position.toDomain())
        assertEquals(PreferredFoot.LEFT, player.preferredFoot.toDomain())
        assertEquals(Sex.FEMALE, player.sex.toDomain())

        val templates = response.urlTemplates
        val playerTemplate = templates.imageTemplates!!.playerTemplate!!
        // The template functions join the base URL with the path and put the id in place of %{id}.
        // For example, /p/thumb/%{id}.png with 42 gives the base followed by /p/thumb/42.png.
        assertEquals("https://img.test/p/thumb/42.png", playerTemplate.getThumbnail(templates.baseUrl, 42))
        assertEquals("https://img.test/p/full/42.png", playerTemplate.getFull(templates.baseUrl, 42))
    }

    @Test
    fun missingPositionAndPathGiveUnknownAndNoUrl() {
        val response = mapper.readValue(playerResponse(null), PlayerResponse::class.java)

        assertEquals(Position.UNKNOWN, response.player.position.toDomain())
        // fullPath is mutable. Clearing it after decoding checks that getFull returns null instead
        // of building a URL.
        response.urlTemplates.imageTemplates!!.playerTemplate!!.fullPath = null
        assertNull(response.urlTemplates.imageTemplates!!.playerTemplate!!.getFull("https://img.test", 42))
    }

    @Test(expected = IllegalStateException::class)
    fun dateExtensionOfAnotherLengthIsRejected() {
        // Three bytes instead of four must throw IllegalStateException, which the expected
        // attribute of @Test requires.
        ExtDateDeserializer().deserialize(byteArrayOf(0x07, 0xD1.toByte(), 3))
    }
}
