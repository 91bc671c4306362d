/*
 * Wraps a stream so that its running checksum is compared with an expected value once the byte
 * count reaches an expected length. Both read overloads feed onBytesRead, which adds to bytesRead.
 * From that threshold on, it stores the checksum's current value and passes it to
 * OSSUtils.checkChecksum together with the name.
 */
package download;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CheckedInputStream;
import java.util.zip.Checksum;

import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

public class ChecksumVerifyingInputStream extends CheckedInputStream {

    public long expectedLength;
    public long expectedChecksum;
    public String name;
    public long bytesRead;
    public long checksumValue;

    public ChecksumVerifyingInputStream(InputStream in, Checksum cksum, long expectedLength, long expectedChecksum, String name) {
        super(in, cksum);
        this.expectedLength = expectedLength;
        this.expectedChecksum = expectedChecksum;
        this.name = name;
    }

    public final void onBytesRead(int count) throws IOException {
        bytesRead += count;
        // The check runs on every read at or past the threshold, not just the first; for example,
        // with expectedLength 100 and reads of 60 then 40, the check first runs after the second
        // read.
        if (bytesRead >= expectedLength) {
            checksumValue = getChecksum().getValue();
            OSSUtils.checkChecksum(checksumValue, expectedChecksum, name);
        }

    }

    public long getChecksumValue() {
        return checksumValue;
    }

    @Override
    public int read() throws IOException {
        int count = super.read();
        // A result of -1 marks end of stream and is not counted.
        if (count >= 0) {
            onBytesRead(1);
        }
        return count;
    }

    @Override
    public int read(byte buf[], int offset, int length) throws IOException {
        int count = super.read(buf, offset, length);
        onBytesRead(count);
        return count;
    }
}
