package unnamed;

public final class FieldValuePair implements i86 {
    public static final String INDEX_KEY;
    public static final String LABEL_KEY;
    public final int index;
    public final String label;

    static {
        // Forces initialization of the utility class before the keys are built.
        String defaultString = yfc.a;
        LABEL_KEY = Integer.toString(0, 36);
        INDEX_KEY = Integer.toString(1, 36);
    }

    public FieldValuePair(String label, int index) {
        this.label = label;
        this.index = index;
    }
}
