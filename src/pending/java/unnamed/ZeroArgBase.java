package unnamed;

/**
 * Both constructors pass 0 to IntArgBase, whatever argument they are given.
 */
public class ZeroArgBase extends IntArgBase {

    public ZeroArgBase() {
        super(0);
    }

    public ZeroArgBase(int p0) {
        super(0);
    }

}
