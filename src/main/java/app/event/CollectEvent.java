/*
 * Holds one DynamicCollectModel in a final field, stored as passed.
 */
package app.event;

import com.belvinex.shejiao.model.DynamicCollectModel;

/**
 * CollectEvent
 */
public class CollectEvent {
    public final DynamicCollectModel collect;

    public CollectEvent(DynamicCollectModel collect) {
        this.collect = collect;
    }
}
