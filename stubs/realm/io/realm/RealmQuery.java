// Stand-in for Realm Java's io.realm.RealmQuery (in-memory Realm of stubs/realm): conditions on the Java field
// names of a model class; AND binds tighter than OR, beginGroup/endGroup are parentheses. Each method changes
// this query and returns it; findAll() keeps the conditions as they are at that moment.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.LongPredicate;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final ColumnInfo columnInfo;
    private final List<Long> baseKeys;
    /** Open groups; each is a list of OR-ed terms, each term a list of AND-ed conditions. */
    private final Deque<List<List<LongPredicate>>> groups = new ArrayDeque<>();
    private final List<Object[]> sorts = new ArrayList<>();
    private String distinctField;

    @SuppressWarnings("unchecked")
    RealmQuery(Realm realm, Class<E> clazz, List<Long> baseKeys) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable((Class<? extends RealmModel>) clazz);
        this.columnInfo = realm.getSchema().getColumnInfo((Class<? extends RealmModel>) clazz);
        this.baseKeys = baseKeys;
        groups.push(newGroup());
    }

    private static List<List<LongPredicate>> newGroup() {
        List<List<LongPredicate>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static LongPredicate compile(List<List<LongPredicate>> group) {
        List<List<LongPredicate>> terms = new ArrayList<>();
        for (List<LongPredicate> term : group) {
            if (!term.isEmpty()) {
                terms.add(new ArrayList<>(term));
            }
        }
        return key -> {
            if (terms.isEmpty()) return true;
            for (List<LongPredicate> term : terms) {
                boolean all = true;
                for (LongPredicate condition : term) {
                    if (!condition.test(key)) { all = false; break; }
                }
                if (all) return true;
            }
            return false;
        };
    }

    ColumnInfo.ColumnDetails column(String fieldName, RealmFieldType... types) {
        ColumnInfo.ColumnDetails details = columnInfo.getColumnDetails(fieldName);
        if (details == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.getClassName() + "'.");
        }
        for (RealmFieldType type : types) {
            if (details.columnType == type) return details;
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' in class '" + table.getClassName() + "' is of invalid type '" + details.columnType + "'.");
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test, RealmFieldType... types) {
        realm.checkIfValid();
        long columnKey = column(fieldName, types).columnKey;
        groups.peek().get(groups.peek().size() - 1).add(key -> test.test(table.getValue(columnKey, key)));
        return this;
    }

    private RealmQuery<E> whereString(String fieldName, String value, Case casing, StringMatch match) {
        return where(fieldName, v -> {
            if (v == null || value == null) return match == StringMatch.EQUAL && v == value;
            String cell = (String) v;
            String wanted = value;
            // Case is folded with Java's full Unicode rules here, while Realm Java folds only
            // Latin character sets, so other scripts stay case-sensitive there.
            if (casing == Case.INSENSITIVE) {
                cell = cell.toLowerCase(Locale.ROOT);
                wanted = wanted.toLowerCase(Locale.ROOT);
            }
            switch (match) {
                case CONTAINS: return cell.contains(wanted);
                case BEGINS: return cell.startsWith(wanted);
                case ENDS: return cell.endsWith(wanted);
                default: return cell.equals(wanted);
            }
        }, RealmFieldType.STRING);
    }

    private enum StringMatch { EQUAL, CONTAINS, BEGINS, ENDS }

    private static int compareValues(Object a, Object b) {
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        return ((String) a).compareTo((String) b);
    }

    private RealmQuery<E> compare(String fieldName, Object value, int sign, boolean orEqual, RealmFieldType... types) {
        return where(fieldName, v -> {
            if (v == null || value == null) return false;
            int c = compareValues(v, value);
            return (orEqual && c == 0) || Integer.signum(c) == sign;
        }, types);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return whereString(fieldName, value, Case.SENSITIVE, StringMatch.EQUAL); }
    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) { return whereString(fieldName, value, casing, StringMatch.EQUAL); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return where(fieldName, v -> v == null ? value == null : v.equals(value), RealmFieldType.BOOLEAN); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return where(fieldName, v -> v == null ? value == null : value != null && ((Long) v) == value.longValue(), RealmFieldType.INTEGER); }
    public RealmQuery<E> notEqualTo(String fieldName, String value) { whereString(fieldName, value, Case.SENSITIVE, StringMatch.EQUAL); return negateLast(); }
    public RealmQuery<E> notEqualTo(String fieldName, Integer value) { equalTo(fieldName, value); return negateLast(); }
    public RealmQuery<E> contains(String fieldName, String value) { return whereString(fieldName, value, Case.SENSITIVE, StringMatch.CONTAINS); }
    public RealmQuery<E> contains(String fieldName, String value, Case casing) { return whereString(fieldName, value, casing, StringMatch.CONTAINS); }
    public RealmQuery<E> beginsWith(String fieldName, String value) { return whereString(fieldName, value, Case.SENSITIVE, StringMatch.BEGINS); }
    public RealmQuery<E> endsWith(String fieldName, String value) { return whereString(fieldName, value, Case.SENSITIVE, StringMatch.ENDS); }
    public RealmQuery<E> greaterThan(String fieldName, int value) { return compare(fieldName, value, 1, false, RealmFieldType.INTEGER, RealmFieldType.DOUBLE); }
    public RealmQuery<E> greaterThan(String fieldName, Date value) { return compare(fieldName, value, 1, false, RealmFieldType.DATE); }
    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) { return compare(fieldName, value, 1, true, RealmFieldType.DATE); }
    public RealmQuery<E> lessThan(String fieldName, Date value) { return compare(fieldName, value, -1, false, RealmFieldType.DATE); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) { return compare(fieldName, value, -1, true, RealmFieldType.DATE); }
    public RealmQuery<E> isNull(String fieldName) { return where(fieldName, v -> v == null, RealmFieldType.values()); }
    public RealmQuery<E> isNotNull(String fieldName) { return where(fieldName, v -> v != null, RealmFieldType.values()); }
    public RealmQuery<E> isEmpty(String fieldName) { return where(fieldName, v -> "".equals(v) || (v instanceof List && ((List<?>) v).isEmpty()), RealmFieldType.STRING, RealmFieldType.STRING_LIST); }

    private RealmQuery<E> negateLast() {
        List<LongPredicate> term = groups.peek().get(groups.peek().size() - 1);
        term.add(term.remove(term.size() - 1).negate());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() for endGroup().");
        }
        LongPredicate group = compile(groups.pop());
        groups.peek().get(groups.peek().size() - 1).add(group);
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        // If there is no condition on one side of this or() in its group, the empty term is
        // dropped by compile and the or() is ignored; Realm Java rejects a missing side of OR.
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        realm.checkIfValid();
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        // Any field type passes this check, lists and links included, where Realm Java refuses to
        // sort on a list or link field.
        column(fieldName, RealmFieldType.values());
        sorts.add(new Object[]{fieldName, sortOrder});
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        realm.checkIfValid();
        column(fieldName, RealmFieldType.STRING, RealmFieldType.INTEGER, RealmFieldType.BOOLEAN, RealmFieldType.DATE, RealmFieldType.DOUBLE);
        distinctField = fieldName;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup() for beginGroup().");
        }
        return new RealmResults<>(realm, clazz, compile(groups.peek()), new ArrayList<>(sorts), distinctField, baseKeys);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    public Date maximumDate(String fieldName) {
        long columnKey = column(fieldName, RealmFieldType.DATE).columnKey;
        Date max = null;
        for (long key : findAll().keys()) {
            Date value = (Date) table.getValue(columnKey, key);
            if (value != null && (max == null || value.after(max))) {
                max = value;
            }
        }
        return max == null ? null : new Date(max.getTime());
    }

    static int compareCells(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return compareValues(a, b);
    }
}
