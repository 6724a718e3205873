// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo (in-memory Realm of stubs/realm): the
// columns of one model class; column keys are given 0..n-1 in the order the proxy declares them.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OsObjectSchemaInfo {
    private final String className;
    private final Map<String, Property> properties;
    private final Property primaryKey;

    private OsObjectSchemaInfo(String className, List<Property> list) {
        this.className = className;
        Map<String, Property> map = new LinkedHashMap<>();
        Property pk = null;
        for (Property p : list) {
            map.put(p.name, p);
            if (p.primaryKey) pk = p;
        }
        this.properties = Collections.unmodifiableMap(map);
        this.primaryKey = pk;
    }

    public String getClassName() { return className; }
    public Property getProperty(String name) { return properties.get(name); }
    public Property getPrimaryKeyProperty() { return primaryKey; }
    public List<Property> getProperties() { return new ArrayList<>(properties.values()); }

    public static class Builder {
        private final String className;
        private final List<Property> list = new ArrayList<>();

        /**
         * The embedded flag and both capacities are ignored here, so no class of this stub is ever
         * embedded, while Realm's builder passes the embedded flag on to the schema.
         */
        public Builder(String className, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        /**
         * The isIndexed flag is dropped, so no column gets a search index here, unlike Realm,
         * which builds one for indexed properties.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            list.add(new Property(name, type, isPrimaryKey, isRequired, null, list.size()));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            list.add(new Property(name, type, false, false, linkedClassName, list.size()));
            return this;
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) {
            list.add(new Property(name, type, false, isRequired, null, list.size()));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, list);
        }
    }
}
