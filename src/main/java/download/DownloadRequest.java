/*
 * Holds what a download needs: an input stream, its declared length, a file name and a header map.
 * Subclasses add the rest, and closeInput ends the stream's use.
 */
package download;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.alibaba.sdk.android.oss.common.utils.CaseInsensitiveHashMap;

public abstract class DownloadRequest {
    public InputStream inputStream;
    public long contentLength;
    public String fileName;
    public Map<String, String> headers = new CaseInsensitiveHashMap<>();

    public void setHeaders(Map<String, String> headers) {
        // The public field may have been set to null, so setHeaders recreates the map before
        // filling it.
        if (this.headers == null) {
            this.headers = new CaseInsensitiveHashMap<>();
        }

        // Existing entries are dropped, so the given map replaces the headers rather than merging
        // with them.
        if (this.headers != null && this.headers.size() > 0) {
            this.headers.clear();
        }

        this.headers.putAll(headers);
    }

    public void addHeader(String header, String value) {
        headers.put(header, value);
    }

    public void closeInput() throws IOException {
        if (inputStream != null) {
            inputStream.close();
            // Clearing the field makes a second closeInput call do nothing instead of closing the
            // stream twice.
            inputStream = null;
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public long getContentLength() {
        return contentLength;
    }

    public String getFileName() {
        return fileName;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
