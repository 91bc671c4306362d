package app.report;

/**
 * What a report belongs to (a page, a payment, a cache read): handed along with each report.
 */
public class ReportContext {
}
