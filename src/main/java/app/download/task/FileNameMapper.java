/*
 * Maps a File to a display name: every ※ becomes / and only the text before the first dot is kept,
 * so a※b.mp3 gives a/b.
 */
package app.download.task;

import app.function.mapping.Mapper;

import java.io.File;

public final class FileNameMapper implements Mapper {
    public static final FileNameMapper INSTANCE = new FileNameMapper();

    @Override
    public final Object apply(Object value) {
        File file = (File) value;
        return file.getName().replaceAll("※", "/").split("\\.")[0];
    }
}
