/*
 * Sink that appends each drawn path element to a held PathBuilder; copy returns a new holder over
 * a fresh builder that shares none of this one's elements.
 */
package unnamed;

public final class PathHolder implements ElementSink, PathProvider {
    public final PathBuilder path;

    public PathHolder(PathBuilder pathBuilder) {
        this.path = pathBuilder;
    }

    @Override
    public final void drawTo(PathElement element) {
        this.path.addElement(element);
    }

    @Override
    public final PathBuilder getPath() {
        return this.path;
    }

    @Override
    public final ElementSink copy() {
        return new PathHolder(new PathBuilder((byte) 0));
    }
}
