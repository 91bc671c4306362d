/*
 * Holds one UsersModel in the final field model, stored as passed.
 */
package app.event;

import com.belvinex.shejiao.model.UsersModel;

public class UserEvent {

    public final UsersModel model;

    public UserEvent(UsersModel model) {
        this.model = model;
    }
}
