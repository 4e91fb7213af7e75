/*
 * Final subclass of AppUiUtils that declares no members of its own.
 */
package unnamed;

public final class DefaultStyleProvider extends AppUiUtils {}
