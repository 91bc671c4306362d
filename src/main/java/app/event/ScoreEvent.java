/*
 * Holds a single int score, stored without any bounds check.
 */
package app.event;

public class ScoreEvent {
    public final int score;

    public ScoreEvent(int score) {
        this.score = score;
    }
}
