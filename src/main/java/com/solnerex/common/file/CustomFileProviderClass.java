/*
 * Subclasses FileProvider unchanged, giving a separate class name to register as its own content
 * provider.
 */
package com.solnerex.common.file;

import androidx.core.content.FileProvider;

public final class CustomFileProviderClass extends FileProvider {
}
