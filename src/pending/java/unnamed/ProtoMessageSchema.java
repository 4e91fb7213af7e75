package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Describes the operations a protobuf message schema supplies for one message type. They cover an
 * object's life from creation, through parsing and merging, to serialization, sizing and equality
 * of unknown fields.
 */
public interface ProtoMessageSchema {
    int getSerializedSize(com.google.protobuf.h message);

    int getUnknownFieldsSize(com.google.protobuf.h message);

    boolean isInitialized(Object obj);

    Object newInstance();

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, Object obj2);

    /**
     * The byte-array variant is declared to throw InvalidProtocolBufferException on malformed
     * input, while the stream variant throws the wider IOException.
     */
    void mergeFrom(Object obj, byte[] bytes, int offset, int limit, ParseState parseState) throws InvalidProtocolBufferException;

    void mergeFrom(Object obj, com.google.protobuf.d input, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    boolean unknownFieldsEqual(com.google.protobuf.h message, com.google.protobuf.h other);

    void writeTo(Object obj, ServiceHub serviceHub) throws IOException;
}
