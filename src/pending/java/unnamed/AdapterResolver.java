package unnamed;

/**
 * Interface that maps a Class to a ResolvedAdapter and reports whether a given Class is supported.
 */
public interface AdapterResolver {
    ResolvedAdapter resolve(Class type);

    boolean supports(Class type);
}
