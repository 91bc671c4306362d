/*
 * Holds one DynamicCommentModel in the final field comment, stored as passed.
 */
package app.event;

import com.belvinex.shejiao.model.DynamicCommentModel;

/**
 * CommentEvent
 */
public class CommentEvent {
    public final DynamicCommentModel comment;

    public CommentEvent(DynamicCommentModel comment) {
        this.comment = comment;
    }
}
