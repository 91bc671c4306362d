package app.event;

import com.belvinex.shejiao.model.ReportModel;

/**
 * ReportEvent
 */
public class ReportEvent {
    public final ReportModel report;
    public final int requestCode;

    /**
     * Pairs a report model with the request code of the screen that opened the report dialog.
     * Neither is validated here.
     */
    public ReportEvent(ReportModel report, int requestCode) {
        this.report = report;
        this.requestCode = requestCode;
    }
}
