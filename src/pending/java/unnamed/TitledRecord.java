/*
 * Node holding a mutable title that it writes under the TITLE property when properties are
 * applied; a null title is passed through as is.
 */
package unnamed;

public final class TitledRecord extends BaseNode implements NodeVisitable {
  public String title;
  
  @Override
  public final void applyProperties(NodeWriter paramNodeWriter) {
    String str = this.title;
    PropertyKey propertyKey = Properties.TITLE;
    paramNodeWriter.set(propertyKey, str);
  }
}
