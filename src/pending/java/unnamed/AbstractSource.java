/*
 * Abstract base that only joins the u4b and pa3 interfaces and adds no members.
 */
package unnamed;

public abstract class AbstractSource implements u4b, pa3 {
}
