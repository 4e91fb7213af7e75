/*
 * Holds one integer layout id and bases equality, hashing and the text form on it alone, so two
 * instances with the same id are equal and can stand in for each other as map or set keys.
 */
package unnamed;

public final class ContainerInfo {
    public final int layoutId;

    public ContainerInfo(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContainerInfo)) {
            return false;
        }
        ContainerInfo other = (ContainerInfo) o;
        return this.layoutId == other.layoutId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.layoutId);
    }

    @Override
    public final String toString() {
        return ResourceUtils.appendIntAndChar(new StringBuilder("ContainerInfo(layoutId="), this.layoutId, ')');
    }
}
