/*
 * Holds counters and flags for an item whose DynamicType is DYNAMIC, DYNAMIC_COMMENT or
 * DYNAMIC_COMMENT_REPLY: an id, an enabled flag, comment, like and share counts, and a collected
 * flag.
 */
package app.event;

/**
 * DynamicItem
 */
public class DynamicItem {
    public final DynamicType type;
    public final int dynamicId;
    public final boolean enabled;
    public final int commentCount;
    public final int shareCount;
    public final int likeCount;
    public final boolean collected;

    /**
     * likeCount comes before shareCount here, the reverse of the field order. Swapping the two
     * arguments still compiles because both are int.
     */
    public DynamicItem(DynamicType type,
                       int dynamicId, boolean enabled,
                       int commentCount, int likeCount,
                       int shareCount, boolean collected) {
        this.type = type;
        this.dynamicId = dynamicId;
        this.enabled = enabled;
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.shareCount = shareCount;
        this.collected = collected;
    }

    public enum DynamicType {
        DYNAMIC, DYNAMIC_COMMENT, DYNAMIC_COMMENT_REPLY
    }
}
