/*
 * Holds one boolean value in the final field isSelected.
 */
package app.event;

public class BooleanEvent {

    public final boolean isSelected;

    public BooleanEvent(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
