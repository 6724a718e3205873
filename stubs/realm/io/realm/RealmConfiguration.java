// Stand-in for Realm Java's io.realm.RealmConfiguration (in-memory Realm of stubs/realm): names a Realm; the
// path (directory + name) is the key of its in-memory store.
package io.realm;

import java.io.File;
import java.util.Arrays;

public class RealmConfiguration {
    private final File directory;
    private final String name;
    private final byte[] encryptionKey;
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allowWritesOnUiThread;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
        this.encryptionKey = builder.encryptionKey;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
    }

    public String getRealmFileName() { return name; }
    public File getRealmDirectory() { return directory; }
    public String getPath() { return new File(directory, name).getAbsolutePath(); }
    public byte[] getEncryptionKey() { return encryptionKey == null ? null : Arrays.copyOf(encryptionKey, encryptionKey.length); }
    public boolean shouldDeleteRealmIfMigrationNeeded() { return deleteRealmIfMigrationNeeded; }
    public boolean isAllowWritesOnUiThread() { return allowWritesOnUiThread; }

    public static class Builder {
        private File directory;
        private String name = Realm.DEFAULT_REALM_NAME;
        private byte[] encryptionKey;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowWritesOnUiThread;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder directory(File directory) {
            // This stub only rejects null, while Realm Java also rejects a path that names a file
            // rather than a directory.
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            this.directory = directory;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            this.encryptionKey = Arrays.copyOf(key, key.length);
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
