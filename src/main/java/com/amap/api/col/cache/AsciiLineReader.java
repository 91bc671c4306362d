/*
 * Reads lines from an InputStream through an 8 KB buffer and accepts only the US-ASCII charset, so
 * line breaks can be found byte by byte. readLine first looks for '\n' in the buffered bytes. If
 * none is there, it copies the rest of the buffer into a growing byte stream and keeps refilling
 * until a '\n' appears. readLine and close both lock on the wrapped stream, so one reader can be
 * shared across threads, and close nulls the buffer so later reads fail.
 */
package com.amap.api.col.cache;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Line reader with an 8 KB buffer that accepts only US-ASCII, so '\n' (10) and '\r' (13) are each
 * one byte. pos is the read position and end is the end of the valid bytes. A null buffer
 * means the reader is closed.
 */
public final class AsciiLineReader implements Closeable {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public byte[] buffer;
    public final Charset charset;
    public int end;
    public final InputStream in;
    public int pos;

    public static Charset getCharset(AsciiLineReader reader) {
        return reader.charset;
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.in) {
            if (this.buffer != null) {
                this.buffer = null;
                this.in.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buffer != null) {
                // Refills once every buffered byte is consumed; fillBuffer resets pos to 0 and end
                // to the number of bytes read.
                if (this.pos >= this.end) {
                    fillBuffer();
                }
                for (int i = this.pos; i != this.end; i++) {
                    // Example: with the buffer holding "ab\r\ncd\n" and pos 0, the '\n' is found
                    // at 3 and the '\r' at 2, so the line is "ab" and pos becomes 4, ready for
                    // "cd".
                    if (this.buffer[i] == 10) {
                        // Strip a trailing '\r' before the '\n'.
                        int lineEnd = (i == this.pos || this.buffer[i - 1] != 13) ? i : i - 1;
                        String line = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return line;
                    }
                }
                // A line that crosses the buffer end is gathered here; its toString drops one
                // trailing '\r', which covers a '\r' that ended one fill while the '\n' began the
                // next.
                ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                    @Override
                    public final String toString() {
                        int length;
                        int count = this.count;
                        if (count <= 0 || this.buf[count - 1] != 13) {
                            length = this.count;
                        } else {
                            length = count - 1;
                        }
                        try {
                            return new String(this.buf, 0, length, AsciiLineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    out.write(this.buffer, this.pos, this.end - this.pos);
                    // Marks the buffer empty before refilling, so if fillBuffer throws at end of
                    // stream, the next readLine still sees pos >= end and tries to refill.
                    this.end = -1;
                    fillBuffer();
                    for (int j = this.pos; j != this.end; j++) {
                        if (this.buffer[j] == 10) {
                            if (j != this.pos) {
                                out.write(this.buffer, this.pos, j - this.pos);
                            }
                            this.pos = j + 1;
                            return out.toString();
                        }
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }

    /**
     * End of stream surfaces as EOFException rather than a null line, so callers stop reading by
     * catching it; each read refills the whole buffer starting at index 0.
     */
    public final void fillBuffer() throws IOException {
        int read = this.in.read(this.buffer, 0, this.buffer.length);
        if (read != -1) {
            this.pos = 0;
            this.end = read;
            return;
        }
        throw new EOFException();
    }

    public AsciiLineReader(InputStream inputStream, Charset charset) {
        this(inputStream, charset, (byte) 0);
    }

    /**
     * A null stream or charset is rejected by throwing null, which raises NullPointerException;
     * any charset other than US-ASCII gets IllegalArgumentException.
     */
    public AsciiLineReader(InputStream inputStream, Charset charset, byte b) {
        if (inputStream == null || charset == null) {
            throw null;
        } else if (charset.equals(US_ASCII)) {
            this.in = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }
}
