/*
 * Message class on the fie base. A static default instance is created and registered with fie when
 * the class loads. f answers operation codes with an init marker, a zje schema built from the
 * default instance, a new instance, a ProfileBuilder, or the default instance itself.
 */
package unnamed;

public final class ProfileMessage2 extends fie {
    private static final ProfileMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigMessage config;
    private PayloadMessage payload;
    private String name = "", description = "";

    static {
        fie.k(ProfileMessage2.class, DEFAULT_INSTANCE = new ProfileMessage2());
    }

    @Override
    public final Object f(int methodToInvoke) {
        // Codes are one-based: codes 1, 3, 4, 5 and 6 are handled. Code 2 and any other value
        // reach throw null, which raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new zje(
                        ProfileMessage2.DEFAULT_INSTANCE, // defaultInstance
                        "", // info
                        new Object[] { // objects
                                "",
                                "",
                                "",
                                "",
                                "",
                        });
            case 3:
                return new ProfileMessage2();
            case 4:
                return new ProfileBuilder(ProfileMessage2.DEFAULT_INSTANCE);
            case 5:
                return ProfileMessage2.DEFAULT_INSTANCE;
        }
        throw null;
    }
}
