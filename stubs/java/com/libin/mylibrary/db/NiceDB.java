// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small object store over SQLite. Each entity class has its own table, named after the class's
 * simple name, with an autoincrement "id" column and one column per non-static field. A table is
 * created on first use. A field named "id" is not a column of its own: it receives the row id.
 */
public class NiceDB {

    private static final String TAG = "NiceDB";
    private static final String ID = "id";
    private static final Map<String, NiceDB> INSTANCES = new HashMap<>();

    private final Context context;
    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<>();

    private NiceDB(Context context, String dbName) {
        this.context = context;
        this.helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** One NiceDB per database name (and application). */
    public static synchronized NiceDB create(Context context, String dbName) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NiceDB db = INSTANCES.get(dbName);
        if (db == null || db.context != app) {
            if (db != null) {
                db.helper.close();
            }
            db = new NiceDB(app, dbName);
            INSTANCES.put(dbName, db);
        }
        return db;
    }

    /** Inserts obj as a new row; a field named "id" then holds the new row id. */
    public synchronized void save(Object obj) {
        Class<?> cls = obj.getClass();
        SQLiteDatabase db = open(cls);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(cls)) {
                putValue(values, field.getName(), field.get(obj));
            }
            long rowId = db.insert(table(cls), null, values);
            Field idField = idField(cls);
            if (rowId != -1 && idField != null) {
                setNumber(obj, idField, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Rows whose condition holds; where is SQL that follows WHERE as it is (it may end with
     * "group by ..."). Returns null on error.
     */
    public synchronized <T> List<T> findAllByWhere(Class<T> cls, String where) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = open(cls);
            String sql = "SELECT * FROM " + table(cls);
            if (where != null && where.trim().length() > 0) {
                sql += " WHERE " + where;
            }
            cursor = db.rawQuery(sql, null);
            List<T> list = new ArrayList<>();
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(cls);
            Field idField = idField(cls);
            while (cursor.moveToNext()) {
                T obj = constructor.newInstance();
                for (Field field : fields) {
                    readValue(cursor, obj, field, field.getName());
                }
                if (idField != null) {
                    readValue(cursor, obj, idField, ID);
                }
                list.add(obj);
            }
            return list;
        } catch (Exception e) {
            Log.e(TAG, "findAllByWhere " + cls.getSimpleName() + " where " + where, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Deletes the rows whose condition (SQL after WHERE) holds. */
    public synchronized void deleteByWhere(Class<?> cls, String where) {
        SQLiteDatabase db = open(cls);
        db.delete(table(cls), where != null && where.trim().length() > 0 ? where : null, null);
    }

    private SQLiteDatabase open(Class<?> cls) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(cls);
        if (!createdTables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(cls)) {
                sql.append(", ").append(field.getName()).append(" ").append(sqlType(field.getType()));
            }
            sql.append(")");
            db.execSQL(sql.toString());
            createdTables.add(table);
        }
        return db;
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName();
    }

    /** The stored fields: every non-static, non-transient field of a supported type, except "id". */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || ID.equals(field.getName()) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> t = field.getType();
                if (ID.equals(field.getName()) && !Modifier.isStatic(field.getModifiers())
                        && (t == int.class || t == Integer.class || t == long.class || t == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Boolean) {
            values.put(key, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, ((Number) value).longValue());
        }
    }

    private static void readValue(Cursor cursor, Object obj, Field field, String column)
            throws IllegalAccessException {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return;
        }
        Class<?> t = field.getType();
        if (t == String.class) {
            field.set(obj, cursor.getString(index));
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(obj, cursor.getLong(index) != 0);
        } else if (t == float.class || t == Float.class) {
            field.set(obj, cursor.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            field.set(obj, cursor.getDouble(index));
        } else {
            setNumber(obj, field, cursor.getLong(index));
        }
    }

    private static void setNumber(Object obj, Field field, long value) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) {
            field.set(obj, (int) value);
        } else if (t == long.class || t == Long.class) {
            field.set(obj, value);
        } else if (t == short.class || t == Short.class) {
            field.set(obj, (short) value);
        } else if (t == byte.class || t == Byte.class) {
            field.set(obj, (byte) value);
        }
    }
}
