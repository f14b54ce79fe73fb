/*
 * Accepts names ending in .mp3, .flac or .ape, compared case-sensitively, so "song.MP3" is
 * rejected; INSTANCE is a shared stateless filter.
 */
package app.download.task;

import java.io.File;
import java.io.FilenameFilter;

public final class AudioFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String filename) {
        return filename.endsWith(".mp3") || filename.endsWith(".flac") || filename.endsWith(".ape");
    }

    public static final AudioFileFilter INSTANCE = new AudioFileFilter();
}
