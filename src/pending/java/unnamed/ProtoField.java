/*
 * Annotation carrying a field tag and an integer encoding that defaults to DEFAULT.
 */
package unnamed;

public @interface ProtoField {
	int tag();

	ProtoIntEncoding intEncoding() default ProtoIntEncoding.DEFAULT;
}
