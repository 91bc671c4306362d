package app.event;

import com.belvinex.shejiao.model.ReportModel;

/**
 * ReportEvent
 */
public class ReportEvent {
    public final ReportModel report;
    public final int reason;

    /**
     * Pairs a report model with an int reason. Neither is validated here.
     */
    public ReportEvent(ReportModel report, int reason) {
        this.report = report;
        this.reason = reason;
    }
}
