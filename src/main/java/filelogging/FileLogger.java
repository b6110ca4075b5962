/*
 * Stores tracking entries as JSON text, one per line, in a single .log file under the app's files
 * directory. Each append reads the whole file, adds the new line and rewrites the file, keeping
 * only the newest maxFileSize * maxFileCount lines. readAll parses the lines back into entries.
 * size and clear work on the same file.
 */
package filelogging;

import android.content.Context;

import com.linecorp.trackingservice.android.model.Entry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the event-collector SDK's own error records in a file, one record a line, until they are
 * sent. At most maxFileSize records a file and maxFileCount files are kept; older records go first.
 */
public class FileLogger {
    private final File file;
    private int maxFileSize = 200;
    private int maxFileCount = 20;

    public FileLogger(Context context, String name) {
        this.file = new File(context.getFilesDir(), name + ".log");
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public void prepare() throws IOException {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }

    public void append(Entry entry) throws IOException {
        List<String> lines = readLines();
        // Newlines become spaces so that one entry stays on one line, since readLines splits on
        // line breaks.
        lines.add(entry.jsonString().replace('\n', ' '));
        int max = maxFileSize * maxFileCount;
        // With the defaults, 200 * 20 = 4000 lines are kept. At 4001 lines the sublist starts at
        // index 1, so the oldest line is dropped.
        write(lines.subList(Math.max(0, lines.size() - max), lines.size()));
    }

    public int size() throws IOException {
        return readLines().size();
    }

    public List<Entry> readAll() throws IOException {
        List<Entry> entries = new ArrayList<>();
        for (String line : readLines()) {
            // The current time and -1 are passed in, not values read from the file. Lines that
            // Entry.create turns into null are skipped.
            Entry entry = Entry.create(System.currentTimeMillis(), line, -1);
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    public void clear() throws IOException {
        write(new ArrayList<String>());
    }

    private List<String> readLines() throws IOException {
        List<String> lines = new ArrayList<>();
        // A missing file reads as empty instead of throwing.
        if (!file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Empty lines are skipped, so they never count in size() or reach Entry.create.
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    private void write(List<String> lines) throws IOException {
        // FileOutputStream truncates the file, so it ends up holding exactly these lines. An empty
        // list, as clear passes, leaves an empty file.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        }
    }
}
