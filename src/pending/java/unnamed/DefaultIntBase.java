/*
 * Both constructors pass 0 to IntBase, whatever int is given.
 */
package unnamed;

public class DefaultIntBase extends IntBase {

    public DefaultIntBase() {
        super(0);
    }

    public DefaultIntBase(int value) {
        super(0);
    }

}
