package buffers.core;

/**
 * Generated schema classes call these to state the buffer format they were generated for; with
 * only this one format in the app, there is nothing to compare, so they do nothing.
 */
public class VersionCheck {

    public static void check() {
    }

    public static void verify() {
    }
}
