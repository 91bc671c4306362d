package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alibaba.sdk.android.oss.exception.InconsistentException;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class ChecksumVerifyingInputStreamTest {

    private static final byte[] DATA = "a downloaded file".getBytes(StandardCharsets.UTF_8);

    private static long crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    private static void readAll(InputStream in) throws IOException {
        byte[] buf = new byte[5];
        while (in.read(buf, 0, buf.length) > 0) {
        }
    }

    @Test
    public void aWholeDownloadWithTheExpectedChecksumPasses() throws IOException {
        ChecksumVerifyingInputStream in = new ChecksumVerifyingInputStream(
                new ByteArrayInputStream(DATA), new CRC32(), DATA.length, crc(DATA), "req-1");
        readAll(in);
        assertEquals(crc(DATA), in.getChecksumValue());
    }

    @Test
    public void aWholeDownloadReadByteByByteWithTheExpectedChecksumPasses() throws IOException {
        ChecksumVerifyingInputStream in = new ChecksumVerifyingInputStream(
                new ByteArrayInputStream(DATA), new CRC32(), DATA.length, crc(DATA), "req-3");
        while (in.read() != -1) {
        }
        assertEquals(crc(DATA), in.getChecksumValue());
    }

    @Test
    public void aCorruptedDownloadFailsOnceTheLastByteIsRead() throws IOException {
        byte[] corrupted = DATA.clone();
        corrupted[3] ^= 1;
        ChecksumVerifyingInputStream in = new ChecksumVerifyingInputStream(
                new ByteArrayInputStream(corrupted), new CRC32(), DATA.length, crc(DATA), "req-2");
        byte[] head = new byte[DATA.length - 1];
        in.read(head, 0, head.length);
        assertEquals(0, in.getChecksumValue());
        assertThrows(InconsistentException.class, () -> readAll(in));
    }
}
