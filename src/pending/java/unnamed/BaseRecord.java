/*
 * Abstract message base whose constructor passes null and VERSION zero to BaseMessage.
 */
package unnamed;

public abstract class BaseRecord extends BaseMessage implements MessageContract {

    public static final int VERSION = 0;
    protected BaseRecord() {
        super(null, VERSION);
    }
}
