/*
 * Bundles a dynamic id, an int type and a DynamicModel in final fields.
 */
package app.event;

import com.belvinex.shejiao.model.DynamicModel;

public class DynamicEvent {

    public final long dynamicId;
    public final int type;
    public final DynamicModel dynamic;

    public DynamicEvent(long dynamicId, int type, DynamicModel dynamic) {
        this.dynamicId = dynamicId;
        this.type = type;
        this.dynamic = dynamic;
    }

    /**
     * The nested DynamicKind class holds only the int constants 0, 1 and 2. The constructor
     * accepts any int as type, not just these three.
     */
    public class DynamicKind {
        public static final int KIND_ZERO = 0;
        public static final int KIND_ONE = 1;
        public static final int KIND_TWO = 2;
    }
}
