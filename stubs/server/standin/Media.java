// Stand-in for the app's backend (can't be had here): the files its URLs point at, made on this machine.
// Songs are silent MP3 files (MPEG-1 Layer III, 32 kHz, 32 kbit/s, mono: 144-byte frames of 36 ms each),
// images are small PNGs coloured from their name, the upgrade package is a small zip file.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {

    static final int FRAME_BYTES = 144;
    static final int FRAME_MILLIS = 36;

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    /** Frames needed for the given length. */
    static int frames(int seconds) {
        return (seconds * 1000 + FRAME_MILLIS - 1) / FRAME_MILLIS;
    }

    /** Length in ms of the MP3 made for the given seconds. */
    static long durationMillis(int seconds) {
        return (long) frames(seconds) * FRAME_MILLIS;
    }

    static long mp3Size(int seconds) {
        return (long) frames(seconds) * FRAME_BYTES;
    }

    static byte[] silentMp3(int seconds) {
        return CACHE.computeIfAbsent("mp3:" + seconds, k -> {
            int frames = frames(seconds);
            byte[] data = new byte[frames * FRAME_BYTES];
            for (int f = 0; f < frames; f++) {
                int at = f * FRAME_BYTES;
                // sync, MPEG-1, Layer III, no CRC | 32 kbit/s, 32 kHz, no padding | mono
                data[at] = (byte) 0xFF;
                data[at + 1] = (byte) 0xFB;
                data[at + 2] = (byte) 0x18;
                data[at + 3] = (byte) 0xC0;
                // side information and main data all zero: no coded spectrum, i.e. silence
            }
            return data;
        });
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 64x64 PNG: a colour taken from the name, with a lighter diagonal band. */
    static byte[] png(String name) {
        return CACHE.computeIfAbsent("png:" + name, k -> {
            int hash = name.hashCode();
            int r = 64 + (hash & 0x7F);
            int g = 64 + ((hash >> 8) & 0x7F);
            int b = 64 + ((hash >> 16) & 0x7F);
            int size = 64;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < size; x++) {
                    boolean band = Math.abs(x - y) < 8;
                    raw.write(band ? Math.min(255, r + 80) : r);
                    raw.write(band ? Math.min(255, g + 80) : g);
                    raw.write(band ? Math.min(255, b + 80) : b);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                zipped.write(buf, 0, deflater.deflate(buf));
            }
            deflater.end();

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, size);
            writeInt(ihdr, size);
            ihdr.write(8); // bit depth
            ihdr.write(2); // colour type: RGB
            ihdr.write(0);
            ihdr.write(0);
            ihdr.write(0);
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        });
    }

    /** The upgrade package: a small zip (an APK is a zip) naming the version it stands for. */
    static byte[] apk(String version) {
        return CACHE.computeIfAbsent("apk:" + version, k -> {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("stand-in.txt"));
                    zip.write(("Stand-in upgrade package, version " + version + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private Media() {
    }
}
