/*
 * Describes a storage directory by its path and display label.
 */
package com.galvanix.accesscontrol.modules.settings.options.storage.directories;

public interface IDirectory {

    String getPath();

    String getDirectoryLabel();
}
