/*
 * Holds one DynamicCommentReplyModel in the final field reply, stored as passed.
 */
package app.event;

import com.belvinex.shejiao.model.DynamicCommentReplyModel;

/**
 * CommentReplyEvent
 */
public class CommentReplyEvent {
    public final DynamicCommentReplyModel reply;

    public CommentReplyEvent(DynamicCommentReplyModel reply) {
        this.reply = reply;
    }
}
