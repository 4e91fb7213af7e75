/*
 * Lists three syntax kinds, in declaration order: PROTO2, PROTO3 and EDITIONS.
 */
package unnamed;

public enum ProtoSyntax {
    PROTO2,
    PROTO3,
    EDITIONS
}
