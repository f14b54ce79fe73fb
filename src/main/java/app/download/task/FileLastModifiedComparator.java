/*
 * Uses the sign of second.lastModified() minus first.lastModified(). For times 200 and 100, the
 * diff is -100, the method returns -1, and the newer file sorts first.
 */
package app.download.task;

import com.example.commponent_file.download.DownloaderService;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by last-modified time.
 */
public class FileLastModifiedComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        File file = (File) first;
        long diff = ((File) second).lastModified() - file.lastModified();
        return diff > 0L ? 1 : diff == 0L ? 0 : -1;
    }

    @Override
    public boolean equals(Object obj) {
        return true;
    }

    /**
     * The service argument is not stored.
     */
    public FileLastModifiedComparator(DownloaderService service) {
    }
}
