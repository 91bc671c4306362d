package app.event;

/**
 * SignalEvent
 */
public class SignalEvent {
}
