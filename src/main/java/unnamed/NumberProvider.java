/*
 * Contract for anything that hands back a single int when asked.
 */
package unnamed;

public interface NumberProvider {
	int getNumber();
}
