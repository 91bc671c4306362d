/*
 * Sink for prioritised log entries from LinkLogger, flushed on request.
 */
package com.amap.api.col.cache;

public interface LogWriter {

    void write(int priority, String type, String content);

    void flush();
}
