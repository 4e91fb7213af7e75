/*
 * Encodes and decodes an EntityWrapper as a two-element structure: element 0 holds the EntityType
 * and element 1 holds the entity. The type serves as a tag that selects the concrete serializer
 * for element 1. Encoding writes the tag first. Decoding therefore needs element 0 before element
 * 1, or it cannot choose a serializer for the entity.
 */
package com.zenromex.client

import coding.ValueDecoder
import coding.ValueEncoder

import descriptors.Descriptor

import entities.Entity
import entities.EntityType
import entities.EntityWrapper
import entities.Match
import entities.Player
import entities.Team
import entities.Tournament

import kotlinx.serialization.SerializationException

import markers.SerializerMarker

import serializers.ValueSerializer

/**
 * Writes the entity type as element 0 and the entity as element 1, using the serializer
 * that matches the entity type.
 */
@SerializerMarker
class `SearchResponse$EntityWrapper$Serializer` private constructor() : ValueSerializer {
    /**
     * This constructor only calls the private constructor; marker is never read.
     */
    constructor(marker: Int) : this()

    override val descriptor: Descriptor
    get() = EntityWrapper.descriptor

    override fun serialize(encoder: ValueEncoder, value: Any) {
        // A value that is not an EntityWrapper fails here with ClassCastException.
        value as EntityWrapper<*>

        val descriptor = EntityWrapper.descriptor
        val composite = encoder.beginStructure(descriptor)
        val entityTypeSerializer = EntityType.Companion.serializer()
        val type = value.type
        val entity = value.entity

        // The tag is written before the entity, so a decoder reading in order knows the type by
        // the time it reaches element 1.
        composite.encodeSerializableElement(descriptor, 0, entityTypeSerializer, type)

        // Each branch casts entity to the class its type names; for example, type Team paired with
        // a Match entity throws ClassCastException.
        when (value.type) {
            EntityType.Match -> 
            
            composite.encodeSerializableElement(descriptor, 1, Match.serializer(), entity as Match)
            EntityType.Team -> 
            
            composite.encodeSerializableElement(descriptor, 1, Team.serializer(), entity as Team)
            EntityType.Tournament -> 
            
            composite.encodeSerializableElement(descriptor, 1, Tournament.serializer(), entity as Tournament)
            EntityType.Player -> 
            
            composite.encodeSerializableElement(descriptor, 1, Player.serializer(), entity as Player)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: ValueDecoder): Any {
        val composite = decoder.beginStructure(EntityWrapper.descriptor)
        var type: EntityType? = null
        var entity: Entity? = null
        val descriptor = EntityWrapper.descriptor
        while (true) {
            // The loop decodes elements in the order the decoder reports them and stops when the
            // index is -1.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> 
                
                type = composite.decodeSerializableElement(descriptor, index, EntityType.Companion.serializer(), null)
                // The serializer choice depends on type already being set; if element 1 comes
                // before element 0, type is still null and the else branch throws.
                1 -> 
                
                entity = when(type) {
                    EntityType.Match -> composite.decodeSerializableElement(descriptor, index, Match.serializer(), null)
                    EntityType.Team -> composite.decodeSerializableElement(descriptor, index, Team.serializer(), null)
                    EntityType.Tournament -> composite.decodeSerializableElement(descriptor, index, Tournament.serializer(), null)
                    EntityType.Player -> composite.decodeSerializableElement(descriptor, index, Player.serializer(), null)
                    else -> error("Unknown entity type")
                }
                
                else -> throw SerializationException("Unexpected index: $index")
                
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required; if either was never decoded, the result is an
        // IllegalStateException instead of a wrapper.
        return EntityWrapper(type ?: error("Required value was null."), entity ?: error("Required value was null."))
    }

    /**
     * typeSerial0 and T are ignored; the shared EntityWrapper.Serializer is returned in every
     * case.
     */
    fun <T> serializer(typeSerial0: ValueSerializer): ValueSerializer {
        return EntityWrapper.Serializer
    }
}
