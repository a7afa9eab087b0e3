/*
 * Copies a URL's body to a file in a given directory in 8 KB chunks, on the caller's thread. Both
 * counters are reset at the start of each call and then updated while the copy runs, so another
 * thread can read them to draw progress. They are shared by all calls, so progress is only
 * meaningful while one download runs at a time.
 */
package utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a file over HTTP. The size of the download and the bytes written so far are kept in
 * static fields, so the installer window can show the progress while it runs.
 */
public class Downloader {

    /** Length of the download as the server announced it; -1 when it gave none. */
    public static volatile int contentLength = 0;

    /** Bytes of the download written to the file so far. */
    public static volatile int contentWritten = 0;

    /**
     * Downloads address into the given directory, under the last part of the address's path, and
     * returns the file written.
     */
    public static File download(String address, File dir) throws IOException {
        URL url = new URL(address);
        String path = url.getPath();
        // The name is whatever follows the last '/', for example ".../kit/bayes-server.zip" gives
        // "bayes-server.zip". With no '/', lastIndexOf gives -1, so the whole path is used.
        File target = new File(dir, path.substring(path.lastIndexOf('/') + 1));
        // Reset before connecting, so a progress reader never sees the previous download's
        // numbers. The length stays 0 until the response headers arrive.
        contentLength = 0;
        contentWritten = 0;
        URLConnection connection = url.openConnection();
        try (InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(target)) {
            // URLConnection returns -1 when the server sends no length.
            contentLength = connection.getContentLength();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                // On a failure the exception leaves the method after both streams are closed; the
                // partly written file and the counters stay as they were.
                contentWritten += read;
            }
        }
        return target;
    }
}
