/*
 * Base for tags that hold a start and an end position. Subclasses may override applyTo and
 * createDescriptor. By default applyTo appends the context's first element to the output, and
 * createDescriptor returns null.
 */
package unnamed;

public abstract class AbstractTag {
    public final int end;
    public final int start;

    public AbstractTag(int n, int n2, int n3) {
        // Bit 1 of n3 zeroes start and bit 2 zeroes end. For example, n3 = 3 gives (0, 0) and n3 =
        // 2 gives (n, 0).
        this((n3 & 1) != 0 ? 0 : n, (n3 & 2) != 0 ? 0 : n2);
    }

    public void applyTo(TagContext tagContext, TagOptions tagOptions, TagOutput tagOutput, TagMetadata tagMetadata, LazyRegistry lazyRegistry) {
        tagOutput.append(tagContext.get(0));
    }

    public Cursor2 createDescriptor(TagContext tagContext) {
        return null;
    }

    @Override
    public final String toString() {
        ClassRef classRef = ClassReferences.kotlinClass(getClass());
        String name = classRef.getSimpleName();
        // Falls back to an empty string when the class reference has no simple name.
        if (name == null) {
            String str = "";
            return str;
        }
        return name;
    }

    public AbstractTag(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
