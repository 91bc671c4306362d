/*
 * Holds one FollowModel in the final field follow, stored as passed.
 */
package app.event;

import com.belvinex.shejiao.model.FollowModel;

/**
 * FollowEvent
 */
public class FollowEvent {
    public final FollowModel follow;

    public FollowEvent(FollowModel follow) {
        this.follow = follow;
    }
}
