/*
 * Interface exposing AutofillTypes.instance as the shared constant DEFAULTS.
 */
package unnamed;

public interface DefaultsHolder2 {
    public static final AutofillTypes DEFAULTS = AutofillTypes.instance;
}
