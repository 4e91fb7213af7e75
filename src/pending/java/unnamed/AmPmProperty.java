/*
 * A reflective property reference to the amPm property of a DateFormatBuilder, shared as the
 * single INSTANCE. get and set cast the receiver to DateFormatBuilder and forward to its getter
 * and setter.
 */
package unnamed;

public final class AmPmProperty extends PropertyReference {

    public static final AmPmProperty INSTANCE = new AmPmProperty(DateFormatBuilder.class, "amPm", "getAmPm()Lkotlinx/datetime/format/AmPmMarker;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DateFormatBuilder) obj).getAmPm();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((DateFormatBuilder) obj).setAmPm((AmPmMarker) obj2);
    }

    public AmPmProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
