/*
 * Fieldless class; an instance carries nothing beyond its type.
 */
package app.event;

public class PlainEvent {
}
