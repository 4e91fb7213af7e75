/*
 * A MsgPack extension serializer whose extension type is fixed at 1; everything else is inherited
 * from MsgPackExtensionSerializer.
 */
package unnamed;

public final class ConstantOneProvider extends MsgPackExtensionSerializer {
    @Override
    public final byte extensionType() {
        return 1;
    }
}
