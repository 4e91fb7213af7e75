package unnamed;

import android.text.Editable;

/**
 * Editable factory that creates {@link ClassAwareEditable} instances once an editable class has been set.
 */
public final class ClassAwareEditableFactory extends Editable.Factory {
    public static volatile ClassAwareEditableFactory INSTANCE;
    public static final Object INSTANCE_LOCK = new Object();
    public static Class editableClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        // The static is copied to a local once, so a concurrent change between the null check and
        // its use cannot pass null.
        Class editableClass = ClassAwareEditableFactory.editableClass;
        if (editableClass != null) {
            return new ClassAwareEditable(editableClass, source);
        }
        // With no class set, this falls back to the platform Editable.
        return super.newEditable(source);
    }
}
