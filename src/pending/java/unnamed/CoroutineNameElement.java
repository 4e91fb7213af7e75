/*
 * Coroutine context element that carries a name under one shared key. equals and hashCode use only
 * the name, so two elements with the same name are equal. name must be non-null, or equals and
 * hashCode throw NullPointerException. toString gives CoroutineName(name).
 */
package unnamed;

public final class CoroutineNameElement extends kotlin.coroutines.AbstractCoroutineContextElement {
    public static final ByteVariantHandler KEY = new ByteVariantHandler((byte) 23);
    public final String name;

    public CoroutineNameElement(String str) {
        super(KEY);
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CoroutineNameElement) && name.equals(((CoroutineNameElement) obj).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CoroutineName(");
        return ProgramUtils.appendStringAndChar(sb, name, ')');
    }
}
