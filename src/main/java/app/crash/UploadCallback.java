package app.crash;

import java.util.List;
import java.util.Map;

/**
 * One answer of an SDK request: the body, the headers, the ids of the request, whether the answer
 * passed the server's check, and whether it came through a degraded route.
 */
public class UploadCallback {
    public byte[] data;
    public Map<String, List<String>> headers;
    public String csid;
    public String gsid;
    public boolean valid;
    public boolean degraded;
}
