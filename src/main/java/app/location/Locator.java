/*
 * Lifecycle every location source follows: init with a callback, start, stop, release.
 */
package app.location;

public interface Locator {

    void init(LocationCallback callback);

    void start();

    void stop();

    void release();

}
