package app.crash;

/**
 * A piece of crash-log work run on the crash handler's own thread.
 */
public abstract class Task implements Runnable {
}
