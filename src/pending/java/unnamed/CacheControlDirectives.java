/*
 * Shared Cache-Control directive constants, one per standard directive name. Each is built with
 * DefaultValues.EMPTY as its second argument.
 */
package unnamed;

public abstract class CacheControlDirectives {

    /**
     * All five constants reuse the same DefaultValues.EMPTY object rather than a value of their
     * own.
     */
    public static final CacheControlDirective NO_STORE = new CacheControlDirective("no-store", DefaultValues.EMPTY);

    public static final CacheControlDirective NO_CACHE = new CacheControlDirective("no-cache", DefaultValues.EMPTY);

    public static final CacheControlDirective PRIVATE = new CacheControlDirective("private", DefaultValues.EMPTY);

    public static final CacheControlDirective ONLY_IF_CACHED = new CacheControlDirective("only-if-cached", DefaultValues.EMPTY);

    public static final CacheControlDirective MUST_REVALIDATE = new CacheControlDirective("must-revalidate", DefaultValues.EMPTY);
}
