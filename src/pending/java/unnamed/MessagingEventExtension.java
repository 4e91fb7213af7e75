/*
 * Registers a field descriptor named messagingClientEventExtension when the class loads. Its
 * encoder method a throws whatever ExceptionHelper.create builds from the object it receives.
 */
package unnamed;

public final class MessagingEventExtension implements ObjectEncoder {
    public static final MessagingEventExtension INSTANCE = new MessagingEventExtension();

    @Override
    public final void a(Object obj, Object objectEncoderContext) {
        throw ExceptionHelper.create(obj);
    }

    static {
        FieldDescriptor2.ofName("messagingClientEventExtension");
    }
}
