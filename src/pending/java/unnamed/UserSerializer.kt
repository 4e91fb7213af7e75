/*
 * Reads and writes User as a structure of ten elements with kotlinx.serialization. The descriptor
 * fixes each element's name and index, and childSerializers, deserialize and serialize must all
 * follow that same order. id and signup_date are required, and the other eight elements are
 * optional. deserialize either decodes all elements in sequence or decodes them by index in any
 * order, records each element found as a bit in seen, and passes that mask to User's constructor.
 * serialize writes each optional element only when the format asks for defaults or the value
 * differs from its default.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object UserSerializer: GeneratedSerializer<User> {
  /**
   * The count of 10 must match the ten addElement calls below. The order of those calls gives the
   * index used by every decode and encode call.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zenromex.User",
      this, 10).also {
    it.addElement("id", isOptional = false)
    it.addElement("signup_date", isOptional = false)
    // Optional elements may be missing from the input, and deserialize then leaves their bits
    // clear in seen.
    it.addElement("version", isOptional = true)
    it.addElement("recent_searches", isOptional = true)
    it.addElement("following", isOptional = true)
    it.addElement("notifications", isOptional = true)
    it.addElement("settings", isOptional = true)
    it.addElement("coupons_history", isOptional = true)
    it.addElement("app_news_history", isOptional = true)
    it.addElement("promotions_history", isOptional = true)
  }

  /**
   * Indexes 3 and 4 take their serializers from User's companion list, and the rest are fixed
   * objects. The array order must match the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = User.Companion.serializers
    return arrayOf(UserIdSerializer,
      Instant2Serializer,
      Int.serializer(),
      serializers[3].value as KSerializer<*>,
      serializers[4].value as KSerializer<*>,
      NotificationsSerializer,
      SettingsSerializer,
      CouponsPlayHistorySerializer,
      AppNewsHistorySerializer,
      PromotionsHistorySerializer)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): User {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val serializers = User.Companion.serializers
    // Bit n is set once element n is decoded. For example, reading only id, signup_date and
    // settings gives 1 + 2 + 64 = 67.
    var seen: Int
    var id: String? = null
    var signUpDate: Instant2? = null
    // Assigned on both paths before use. The indexed path starts it at 0, in case the element
    // never appears.
    var version: Int
    var recentSearches: Set<*>? = null
    var following: List<*>? = null
    var notifications: NotificationsConfig? = null
    var settings: Settings? = null
    var couponsPlayHistory: ContentState? = null
    var appNewsHistory: TeamNotificationSettings? = null
    var promotionsHistory: BooleanSource? = null
    // When the format reports sequential decoding, all ten elements are read in index order 0 to
    // 9, and the mask becomes 1023, with all ten bits set.
    if (composite.decodeSequentially()) {
      val userId: Id? = composite.decodeSerializableElement(descriptor, 0, UserIdSerializer, null)
      // UserIdSerializer yields an Id wrapper, and only its value string is kept.
      id = if (userId != null) userId.value else null
      signUpDate = composite.decodeSerializableElement(descriptor, 1, Instant2Serializer, null)
      version = composite.decodeIntElement(descriptor, 2)
      recentSearches = composite.decodeSerializableElement(descriptor, 3,
          serializers[3].value as KSerializer<Any?>, null) as Set<*>?
      following = composite.decodeSerializableElement(descriptor, 4,
          serializers[4].value as KSerializer<Any?>, null) as List<*>?
      notifications = composite.decodeSerializableElement(descriptor, 5, NotificationsSerializer, null)
      settings = composite.decodeSerializableElement(descriptor, 6, SettingsSerializer, null)
      couponsPlayHistory = composite.decodeSerializableElement(descriptor, 7, CouponsPlayHistorySerializer, null)
      appNewsHistory = composite.decodeSerializableElement(descriptor, 8, AppNewsHistorySerializer, null)
      promotionsHistory = composite.decodeSerializableElement(descriptor, 9, PromotionsHistorySerializer, null)
      seen = 1023
    } else {
      var decoding = true
      seen = 0
      version = 0
      while (decoding) {
        // The format reports the next element's index, or -1 once the structure is finished.
        val index: Int = composite.decodeElementIndex(descriptor)
        when (index) {
          -1 -> {
            decoding = false
          }
          0 -> {
            val userId: Id? = composite.decodeSerializableElement(descriptor, 0, UserIdSerializer,
                if (id != null) Id(id) else null)
            id = if (userId != null) userId.value else null
            seen = seen or 1
          }
          1 -> {
            signUpDate = composite.decodeSerializableElement(descriptor, 1, Instant2Serializer, signUpDate)
            seen = seen or 2
          }
          2 -> {
            version = composite.decodeIntElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            recentSearches = composite.decodeSerializableElement(descriptor, 3,
                serializers[3].value as KSerializer<Any?>, recentSearches) as Set<*>?
            seen = seen or 8
          }
          4 -> {
            following = composite.decodeSerializableElement(descriptor, 4,
                serializers[4].value as KSerializer<Any?>, following) as List<*>?
            seen = seen or 16
          }
          5 -> {
            notifications = composite.decodeSerializableElement(descriptor, 5, NotificationsSerializer, notifications)
            seen = seen or 32
          }
          6 -> {
            settings = composite.decodeSerializableElement(descriptor, 6, SettingsSerializer, settings)
            seen = seen or 64
          }
          7 -> {
            couponsPlayHistory = composite.decodeSerializableElement(descriptor, 7, CouponsPlayHistorySerializer,
                couponsPlayHistory)
            seen = seen or 128
          }
          8 -> {
            appNewsHistory = composite.decodeSerializableElement(descriptor, 8, AppNewsHistorySerializer, appNewsHistory)
            seen = seen or 256
          }
          9 -> {
            promotionsHistory = composite.decodeSerializableElement(descriptor, 9, PromotionsHistorySerializer,
                promotionsHistory)
            seen = seen or 512
          }
          else -> {
            // Any index other than -1 and 0 to 9 stops decoding with an error.
            throw UnknownFieldException(index)
          }
        }
      }
    }
    // Closes the structure on both paths before the User is built from the collected fields.
    composite.endStructure(descriptor)
    // The mask goes first, followed by the fields in descriptor order.
    return User(seen, id,
        signUpDate,
        version,
        recentSearches,
        following,
        notifications,
        settings,
        couponsPlayHistory,
        appNewsHistory,
        promotionsHistory)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, value: User) {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    val serializers = User.Companion.serializers
    // id and signup_date are always written, and userId is wrapped in Id for UserIdSerializer.
    composite.encodeSerializableElement(descriptor, 0, UserIdSerializer, Id(value.userId))
    composite.encodeSerializableElement(descriptor, 1, Instant2Serializer, value.signUpDate)
    // version is skipped when it equals 1, unless the format asks for defaults. For example,
    // version 3 is always written, while version 1 is written only when defaults are encoded.
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.version != 1) {
      composite.encodeIntElement(descriptor, 2, value.version)
    }
    // The comparison uses equals, so any empty set here counts as the default and is omitted. An
    // empty list for following is treated the same way below.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.recentSearches != emptySet<Any?>()) {
      composite.encodeSerializableElement(descriptor, 3, serializers[3].value as KSerializer<Any?>,
          value.recentSearches)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.following != emptyList<Any?>()) {
      composite.encodeSerializableElement(descriptor, 4, serializers[4].value as KSerializer<Any?>,
          value.following)
    }
    // Each remaining element is compared with a newly built default instance, so whether it is
    // omitted depends on that type's equals.
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.notifications != NotificationsConfig()) {
      composite.encodeSerializableElement(descriptor, 5, NotificationsSerializer, value.notifications)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.settings != Settings()) {
      composite.encodeSerializableElement(descriptor, 6, SettingsSerializer, value.settings)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.couponsPlayHistory != ContentState()) {
      composite.encodeSerializableElement(descriptor, 7, CouponsPlayHistorySerializer, value.couponsPlayHistory)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.appNewsHistory != TeamNotificationSettings()) {
      composite.encodeSerializableElement(descriptor, 8, AppNewsHistorySerializer, value.appNewsHistory)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.promotionsHistory != BooleanSource()) {
      composite.encodeSerializableElement(descriptor, 9, PromotionsHistorySerializer, value.promotionsHistory)
    }
    composite.endStructure(descriptor)
  }
}
