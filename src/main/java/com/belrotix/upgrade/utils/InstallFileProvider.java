/*
 * Subclasses FileProvider with no overrides, so it behaves exactly like FileProvider.
 */
package com.belrotix.upgrade.utils;

import androidx.core.content.FileProvider;

public class InstallFileProvider extends FileProvider {
}
