/*
 * Declares an empty interface with no constants or methods.
 */
package app.download.config;

public interface DownloadConstants {
}
