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
 * one byte. OooOooo is the read position and Oooo000 is the end of the valid bytes. A null buffer
 * means the reader is closed.
 */
public final class oO0OO00 implements Closeable {
    public static final Charset Oooo00O = Charset.forName("US-ASCII");
    public byte[] OooOooO;
    public final Charset OooOoo;
    public int Oooo000;
    public final InputStream OooOoo0;
    public int OooOooo;

    public static Charset OooO0O0(oO0OO00 reader) {
        return reader.OooOoo;
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.OooOoo0) {
            if (this.OooOooO != null) {
                this.OooOooO = null;
                this.OooOoo0.close();
            }
        }
    }

    public final String OooO00o() throws IOException {
        synchronized (this.OooOoo0) {
            if (this.OooOooO != null) {
                // A consumed buffer is refilled first. At end of stream this throws EOFException.
                if (this.OooOooo >= this.Oooo000) {
                    OooO0OO();
                }
                for (int i = this.OooOooo; i != this.Oooo000; i++) {
                    if (this.OooOooO[i] == 10) {
                        // Strip a trailing '\r' before the '\n'.
                        int lineEnd = (i == this.OooOooo || this.OooOooO[i - 1] != 13) ? i : i - 1;
                        String line = new String(this.OooOooO, this.OooOooo, lineEnd - this.OooOooo, this.OooOoo.name());
                        this.OooOooo = i + 1;
                        return line;
                    }
                }
                // The line spans refills, so chunks are collected here. toString drops a trailing
                // '\r' even when it came from an earlier chunk.
                ByteArrayOutputStream out = new ByteArrayOutputStream((this.Oooo000 - this.OooOooo) + 80) {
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
                            return new String(this.buf, 0, length, oO0OO00.this.OooOoo.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    out.write(this.OooOooO, this.OooOooo, this.Oooo000 - this.OooOooo);
                    this.Oooo000 = -1;
                    OooO0OO();
                    for (int j = this.OooOooo; j != this.Oooo000; j++) {
                        if (this.OooOooO[j] == 10) {
                            if (j != this.OooOooo) {
                                out.write(this.OooOooO, this.OooOooo, j - this.OooOooo);
                            }
                            this.OooOooo = j + 1;
                            return out.toString();
                        }
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }

    public final void OooO0OO() throws IOException {
        int read = this.OooOoo0.read(this.OooOooO, 0, this.OooOooO.length);
        if (read != -1) {
            this.OooOooo = 0;
            this.Oooo000 = read;
            return;
        }
        // At end of stream a final line without '\n' is not returned. The bytes collected so far
        // are discarded and EOFException is thrown.
        throw new EOFException();
    }

    public oO0OO00(InputStream inputStream, Charset charset) {
        this(inputStream, charset, (byte) 0);
    }

    public oO0OO00(InputStream inputStream, Charset charset, byte b) {
        if (inputStream == null || charset == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        } else if (charset.equals(Oooo00O)) {
            this.OooOoo0 = inputStream;
            this.OooOoo = charset;
            this.OooOooO = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }
}
