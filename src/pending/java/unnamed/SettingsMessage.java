package unnamed;

public final class SettingsMessage extends fie {
    private static final SettingsMessage defaultInstance;

    @Override
    public final Object f(int method) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new MessageBuilder(defaultInstance);
                }
                return new SettingsMessage();
            }
            SettingsMessage instance = defaultInstance;
            return new zje(instance, "\u0004\u0000", (Object[]) null);
        }
        return (byte) 1;
    }

    static {
        defaultInstance = new SettingsMessage();
        fie.k(SettingsMessage.class, defaultInstance);
    }
}
