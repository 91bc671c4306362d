/*
 * Reads a text file from a directory as UTF-8 and concatenates its lines. It returns null for a
 * missing file and keeps whatever was read when an I/O error interrupts reading.
 */
package app.util3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils {
    // Returns the file's lines joined without separators, or null if the file does not exist
    public static String readFileLines(String dir, String name) {
        StringBuilder content = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(dir, name);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips terminators and none are re-added, so a file holding "a\nb"
                // yields "ab".
                content.append(line);
            }
        } catch (IOException e) {
            // If the stream never opened, the text so far (empty) is returned at once. If it
            // opened, execution falls through to close the reader and return the partial text.
            if (reader == null) {
                return content.toString();
            }
        } catch (Throwable th) {
            // Any other throwable closes the reader, ignoring close failures, and is rethrown.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable th2) {
                }
            }
            throw th;
        }
        try {
            reader.close();
        } catch (Throwable th3) {
        }
        return content.toString();
    }
}
