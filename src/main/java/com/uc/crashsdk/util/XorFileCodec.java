/*
 * Stores small files in two forms. gzipFileInPlace compresses a file of at most 3 MiB into its
 * path plus a suffix and returns whichever path holds the result. writeEncodedFile and
 * readDecodedFile are a matching pair. Writing masks the text bytes by XOR with a cycling
 * eight-value key and appends two check bytes, and reading strips and verifies those bytes,
 * returning null on any mismatch. Both sides use primaryKey, so a file reads back only with the
 * key it was written with.
 */
package com.uc.crashsdk.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class XorFileCodec {

    /**
     * Eight-value keys; encodeBytes and decodeBytes accept only arrays of exactly length 8.
     */
    private static final int[] primaryKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] secondaryKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] tertiaryKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0};


    /**
     * Gzip-compress a file into the path with the suffix appended and return that path.
     * Returns the original path if compression fails or isn't enabled.
     */
    public static String gzipFileInPlace(String filePath, String suffix, boolean shouldCompress) {
        // Every early return below hands back filePath unchanged, so a caller can tell that
        // nothing new was written by comparing the result with its input.
        if (!shouldCompress) {
            return filePath;
        } else if (FileUtils.isInvalidPath(filePath)) {
            return filePath;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                return filePath;
            } else {
                long fileLength = file.length();
                // 3145728 is 3 * 1024 * 1024, so files larger than 3 MiB are left as they are.
                if (fileLength <= 3145728L) {
                    byte[] fileBytes = FileUtils.readAllBytes(file);
                    // A null or empty read also falls through to the original path.
                    if (fileBytes != null && fileBytes.length > 0) {
                        boolean shouldReturnDecodedPath = true;
                        String outputPath = filePath;
                        boolean hasOutput = false;
                        if (shouldReturnDecodedPath) {
                            ByteArrayOutputStream byteOut = null;
                            GZIPOutputStream gzipOut = null;
                            try {
                                byteOut = new ByteArrayOutputStream();
                                gzipOut = new GZIPOutputStream(byteOut);
                                gzipOut.write(fileBytes);
                                byteOut.flush();
                            } catch (Throwable t) {
                                FileUtils.logError(t);
                            } finally {
                                FileUtils.close(byteOut);
                                FileUtils.close(gzipOut);
                            }

                            // The bytes are taken after the finally block has closed gzipOut,
                            // which writes the gzip trailer into byteOut; closing a
                            // ByteArrayOutputStream first does not stop it from accepting those
                            // bytes.
                            try {
                                fileBytes = byteOut.toByteArray();
                                shouldReturnDecodedPath = true;
                            } catch (Throwable throwable) {
                                FileUtils.logError(throwable);
                                shouldReturnDecodedPath = false;
                            }

                            // A failed or empty compression result leaves the input file
                            // untouched.
                            if (!shouldReturnDecodedPath || fileBytes == null || fileBytes.length <= 0) {
                                return filePath;
                            }

                            // For example, "log.txt" with suffix ".gz" becomes "log.txt.gz", and
                            // the original file stays in place.
                            outputPath = filePath + suffix;
                            hasOutput = true;
                        }

                        if (hasOutput) {
                            boolean inPlace = false;
                            String decodedPath = outputPath;
                            // Compares against the file's bare name. When they match, the data
                            // goes to a ".tmp" file that then replaces the original, so the input
                            // path ends up holding the compressed bytes.
                            if (outputPath.equals(file.getName())) {
                                decodedPath = outputPath + ".tmp";
                                inPlace = true;
                            }

                            File tempFile = new File(decodedPath);
                            // The flag records whether writeAllBytes succeeded, and the new path
                            // is returned only in that case.
                            boolean deleted = FileUtils.writeAllBytes(tempFile, fileBytes);
                            if (!deleted) {
                                deleted = false;
                            } else if (inPlace) {
                                deleted = true;
                                file.delete();
                                tempFile.renameTo(file);
                            } else {
                                deleted = true;
                            }

                            if (deleted) {
                                return outputPath;
                            }
                        }

                        return filePath;
                    }
                    return filePath;
                }
                return filePath;
            }
        }
    }

    /**
     * Write a string into a file obfuscated with XOR.
     */
    public static boolean writeEncodedFile(String filePath, String content) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(filePath);
            // An existing file is deleted before a fresh stream is opened on the path.
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
        } catch (Throwable throwable) {
            FileUtils.logError(throwable);
        }

        if (fileOutputStream == null) {
            return false;
        } else {
            // getBytes uses the platform default charset, the same one that readDecodedFile's
            // String constructors use.
            byte[] bytes = encodeBytes(content.getBytes(), primaryKey);
            if (bytes == null) {
                FileUtils.close(fileOutputStream);
                return false;
            } else {
                boolean success = false;
                try {
                    fileOutputStream.write(bytes);
                    success = true;
                } catch (Throwable throwable) {
                    FileUtils.logError(throwable);
                } finally {
                    FileUtils.close(fileOutputStream);
                }

                return success;
            }
        }
    }

    /**
     * Read an obfuscated file and return its decoded string contents.
     */
    public static String readDecodedFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        } else {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                // The buffer is sized from file.length(), which includes the two check bytes that
                // decodeBytes removes.
                byte[] bytes = new byte[(int) file.length()];
                fileInputStream.read(bytes);
                FileUtils.close(fileInputStream);
                fileInputStream = null;

                byte[] decodedBytes = decodeBytes(bytes, primaryKey);
                // A checksum mismatch, an input shorter than two bytes, or an empty payload all
                // end in null.
                if (decodedBytes != null && decodedBytes.length > 0) {
                    int startIndex = 0;
                    int endIndex = decodedBytes.length - startIndex;
                    int lastIndex = startIndex + endIndex - 1;
                    // A trailing newline is dropped
                    if (decodedBytes[lastIndex] == 10) {
                        // For example, decoded bytes of "abc\n" (length 4) give lastIndex 3, which
                        // holds 10, so the string is built from the first 3 bytes and reads "abc".
                        return new String(decodedBytes, startIndex, endIndex - 1);
                    }

                    return new String(decodedBytes);
                } else {
                    return null;
                }
            } catch (Exception ex) {
                FileUtils.logError(ex);
                return null;
            } finally {
                FileUtils.close(fileInputStream);
            }
        }
    }

    /**
     * Reverses encodeBytes. It unmasks each byte with keys[i % 8] and XORs the unmasked bytes into
     * a running checksum. The result is accepted only if both trailer bytes equal that checksum
     * masked with keys[0] and keys[1].
     */
    private static byte[] decodeBytes(byte[] sourceBytes, int[] keys) {
        int startIndex = 0;
        if (sourceBytes.length - startIndex < 2) {
            return null;
        } else if (keys != null && keys.length == 8) {
            // The last two bytes are the trailer, so 12 input bytes give 10 data bytes, and
            // exactly 2 give an empty array when the trailer matches.
            int dataLength = sourceBytes.length - startIndex - 2;
            byte[] resultBytes = null;
            try {
                resultBytes = new byte[dataLength];
            } catch (Exception ex) {
                FileUtils.logError(ex);
                return null;
            }

            byte xorChecksum = 0;
            for (int i = 0; i < dataLength; i++) {
                byte dataByte = sourceBytes[i + startIndex];
                resultBytes[i] = (byte) (dataByte ^ keys[i % 8]);
                xorChecksum ^= resultBytes[i];
            }

            // The last two bytes hold the checksum masked with the first two key values
            byte secondChecksum = sourceBytes[dataLength + startIndex];
            int xorValue = xorChecksum ^ keys[0];
            // Only the low eight bits are compared, because the key values are ints while the
            // stored trailer byte holds eight bits.
            byte xorByte = (byte) (xorValue & 255);
            if (secondChecksum != xorByte) {
                return null;
            } else {
                byte thirdChecksum = sourceBytes[dataLength + 1 + startIndex];
                xorValue = xorChecksum ^ keys[1];
                xorByte = (byte) (xorValue & 255);
                if (thirdChecksum != xorByte) {
                    return null;
                } else {
                    return resultBytes;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * The keys argument holds the plaintext bytes. The output has one masked byte per input byte
     * plus two trailer bytes, and the checksum is the XOR of the plaintext bytes; for example,
     * 0x41 and 0x42 give 0x03.
     */
    private static byte[] encodeBytes(byte[] keys, int[] encryptionKeys) {
        if (keys != null && encryptionKeys != null && encryptionKeys.length == 8) {
            int contentLength = keys.length;
            byte[] encodedBytes = null;
            try {
                encodedBytes = new byte[contentLength + 2];
            } catch (Exception ex) {
                FileUtils.logError(ex);
                return null;
            }

            byte xorChecksum = 0;
            for (int i = 0; i < contentLength; i++) {
                byte contentByte = keys[i];
                xorChecksum ^= contentByte;
                // The key index cycles every eight bytes, so byte 9 uses encryptionKeys[1] again.
                encodedBytes[i] = (byte) (encryptionKeys[i % 8] ^ contentByte);
            }

            // Append the checksum masked with the first two key values
            encodedBytes[contentLength] = (byte) (encryptionKeys[0] ^ xorChecksum);
            encodedBytes[contentLength + 1] = (byte) (encryptionKeys[1] ^ xorChecksum);
            return encodedBytes;
        } else {
            return null;
        }
    }
}
