package com.galvanix.openitemsdk.config;

import androidx.core.content.FileProvider;

// FileProvider subclass giving the SDK its own provider class.
public class OpenItemFileProvider extends FileProvider {
}
