/*
 * Bundles a DynamicCommentModel with position, total and offset ints and a CommentType of COMMENT
 * or COMMENT_REPLY.
 */
package app.event;

import com.belvinex.shejiao.model.DynamicCommentModel;

/**
 * CommentItem
 */
public class CommentItem {
    public final int position;
    public final int total;
    public final CommentType type;
    public final int offset;
    public final DynamicCommentModel comment;

    /**
     * Arguments come as position, total, offset, comment, type, which is not the field order. No
     * int is checked against the others, so a position larger than total is accepted.
     */
    public CommentItem(int position, int total,
                       int offset, DynamicCommentModel comment,
                       CommentType type) {
        this.position = position;
        this.total = total;
        this.type = type;
        this.offset = offset;
        this.comment = comment;
    }

    public enum CommentType {
        COMMENT, COMMENT_REPLY
    }
}
