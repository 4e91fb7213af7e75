/*
 * Holds one static yx1, built when the class loads from DefaultLambdas.DEFAULT with a constant key
 * and a false flag.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final yx1 DEFAULT_STYLE;

    static {
        DefaultLambdas style = DefaultLambdas.DEFAULT;
        DEFAULT_STYLE = new yx1(133212014, false, style);
    }
}
