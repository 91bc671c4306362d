/*
 * Marker interface with no methods; implementing it adds only the type itself.
 */
package app.annotation;

public interface AnnotationMarker {
}
