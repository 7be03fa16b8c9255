// Stand-in for LitePal's LitePal class (org.litepal), written from this app's callers: MyApp
// (initialize), LitePalUtils (where, findFirst, find, delete) and LitePalSupport (save, update).
// A small ORM over android.database.sqlite. assets/litepal.xml names the database, its version and
// the model classes. Each model class is a table named after the class: an "id" primary key (the
// model's own id field, if it has one) and one column per non-static, non-transient field of type
// int, long, boolean, float, double (or their boxes) or String. A List<model> field is a
// one-to-many link, stored as an "<owner class>_id" column in the members' table.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LitePal {

    private static final Field ROW_ID = rowIdField();

    private static SQLiteOpenHelper helper;

    /**
     * Reads assets/litepal.xml; the database is opened, and its tables created, on first use.
     */
    public static void initialize(Context context) {
        String name = null;
        int version = 0;
        List<Class<?>> models = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only these tags are read here; LitePal's storage and cases settings are ignored.
                switch (parser.getName()) {
                    case "dbname":
                        name = parser.getAttributeValue(null, "value");
                        break;
                    case "version":
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                        break;
                    case "mapping":
                        models.add(Class.forName(parser.getAttributeValue(null, "class")));
                        break;
                }
            }
        } catch (IOException | XmlPullParserException | ClassNotFoundException e) {
            throw new IllegalStateException("assets/litepal.xml", e);
        }
        helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, models);
            }

            // A new version adds the tables of newly listed models.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Existing tables keep their columns here, unlike LitePal, whose upgrade also adds
                // and drops columns to match the models.
                createTables(db, models);
            }
        };
    }

    /**
     * conditions: a where clause, then one value for each "?" in it.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * The row with the lowest id, or null when the table is empty.
     */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, null, null, "1", false);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The row with this id, or null; isEager also loads its model lists.
     */
    public static <T> T find(Class<T> modelClass, long id, boolean isEager) {
        List<T> rows = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, isEager);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Deletes the row and the members linked to it; returns the rows deleted from modelClass's table.
     */
    public static int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] args = {String.valueOf(id)};
        for (Field link : links(modelClass)) {
            db.delete(table(memberType(link)), foreignKey(modelClass) + " = ?", args);
        }
        return db.delete(table(modelClass), "id = ?", args);
    }

    /**
     * LitePalSupport.save(): inserts a new model, or writes every column of a stored one.
     */
    public static boolean saveModel(LitePalSupport model) {
        long rowId = rowId(model);
        if (rowId > 0) {
            write(model, rowId, values(model));
            return true;
        }
        rowId = helper.getWritableDatabase().insert(table(model.getClass()), null, values(model));
        if (rowId == -1) {
            return false;
        }
        setRowId(model, rowId);
        link(model, rowId);
        return true;
    }

    /**
     * LitePalSupport.update(long): writes the columns whose value differs from the one a freshly
     * built model holds, and the columns named in toDefault with that fresh value.
     */
    public static int updateModel(LitePalSupport model, long id, List<String> toDefault) {
        Object fresh = newInstance(model.getClass());
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = get(field, model);
            Object initial = get(field, fresh);
            if (toDefault.contains(field.getName())) {
                put(values, field.getName(), initial);
            } else if (!Objects.equals(value, initial)) {
                put(values, field.getName(), value);
            }
        }
        return write(model, id, values);
    }

    private static int write(LitePalSupport model, long id, ContentValues values) {
        int rows = helper.getWritableDatabase().update(table(model.getClass()), values,
                "id = ?", new String[]{String.valueOf(id)});
        link(model, id);
        return rows;
    }

    /**
     * Rows in id order; eager also fills each model list (always with a list, maybe empty).
     */
    static <T> List<T> query(Class<T> modelClass, String selection, String[] args, String limit, boolean eager) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(table(modelClass), null, selection, args,
                null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : columns(modelClass)) {
                    readColumn(cursor, field, model);
                }
                long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                setRowId(model, rowId);
                if (eager) {
                    for (Field link : links(modelClass)) {
                        set(link, model, query(memberType(link), foreignKey(modelClass) + " = ?",
                                new String[]{String.valueOf(rowId)}, null, false));
                    }
                }
                rows.add(model);
            }
        }
        return rows;
    }

    private static void createTables(SQLiteDatabase db, List<Class<?>> models) {
        for (Class<?> model : models) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(model))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(model)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            for (Class<?> owner : models) {
                for (Field link : links(owner)) {
                    if (memberType(link) == model) {
                        sql.append(", ").append(foreignKey(owner)).append(" INTEGER");
                    }
                }
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    /**
     * The owner's row becomes the link of exactly the stored members of each of its model lists;
     * members not stored yet are left out. A null list leaves the links as they are.
     */
    private static void link(LitePalSupport model, long ownerId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String foreignKey = foreignKey(model.getClass());
        for (Field field : links(model.getClass())) {
            List<?> members = (List<?>) get(field, model);
            if (members == null) {
                continue;
            }
            String table = table(memberType(field));
            ContentValues values = new ContentValues();
            values.putNull(foreignKey);
            db.update(table, values, foreignKey + " = ?", new String[]{String.valueOf(ownerId)});
            values.put(foreignKey, ownerId);
            for (Object member : members) {
                long rowId = rowId(member);
                if (rowId > 0) {
                    db.update(table, values, "id = ?", new String[]{String.valueOf(rowId)});
                }
            }
        }
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            put(values, field.getName(), get(field, model));
        }
        return values;
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            values.put(name, (String) value);
        }
    }

    private static void readColumn(Cursor cursor, Field field, Object model) {
        int i = cursor.getColumnIndexOrThrow(field.getName());
        Class<?> type = field.getType();
        Object value;
        if (cursor.isNull(i)) {
            value = null;
        } else if (type == String.class) {
            value = cursor.getString(i);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(i);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(i);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(i) != 0;
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(i);
        } else {
            value = cursor.getDouble(i);
        }
        if (value != null || !type.isPrimitive()) {
            set(field, model, value);
        }
    }

    /**
     * Like LitePal, builds a row's model (or the fresh model update compares with) with its
     * constructor of fewest parameters, given false/0/null (BlockBean has no no-argument
     * constructor); a row's columns are set after.
     */
    private static <T> T newInstance(Class<T> modelClass) {
        Constructor<?> fewest = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (fewest == null || constructor.getParameterCount() < fewest.getParameterCount()) {
                fewest = constructor;
            }
        }
        Class<?>[] types = fewest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i].isPrimitive()) {
                args[i] = Array.get(Array.newInstance(types[i], 1), 0);
            }
        }
        try {
            fewest.setAccessible(true);
            return modelClass.cast(fewest.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The persisted fields of the model class and its superclasses below LitePalSupport.
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> columns = new ArrayList<>();
        for (Field field : fields(modelClass)) {
            if (sqlType(field.getType()) != null && !field.getName().equals("id")) {
                columns.add(field);
            }
        }
        return columns;
    }

    /**
     * Only List<model> fields link rows here, always one-to-many. LitePal also links through a
     * single model field, makes lists on both sides many-to-many through a join table, and stores
     * lists of basic values.
     */
    private static List<Field> links(Class<?> modelClass) {
        List<Field> links = new ArrayList<>();
        for (Field field : fields(modelClass)) {
            if (memberType(field) != null) {
                links.add(field);
            }
        }
        return links;
    }

    /**
     * X for a List<X> field where X is a model class, otherwise null.
     */
    private static Class<?> memberType(Field field) {
        if (field.getType() == List.class && field.getGenericType() instanceof ParameterizedType) {
            Type member = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            if (member instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) member)) {
                return (Class<?>) member;
            }
        }
        return null;
    }

    /**
     * Fields of any other type get no column here; LitePal also stores types such as Date, short,
     * char and byte.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String foreignKey(Class<?> ownerClass) {
        return table(ownerClass).toLowerCase(Locale.ROOT) + "_id";
    }

    private static long rowId(Object model) {
        return (Long) get(ROW_ID, model);
    }

    /**
     * Kept in LitePalSupport's transient field and, where the model declares one, its int or long id.
     */
    private static void setRowId(Object model, long rowId) {
        set(ROW_ID, model, rowId);
        for (Field field : fields(model.getClass())) {
            if (field.getName().equals("id") && field.getType() == int.class) {
                set(field, model, (int) rowId);
            } else if (field.getName().equals("id") && field.getType() == long.class) {
                set(field, model, rowId);
            }
        }
    }

    private static Field rowIdField() {
        try {
            Field field = LitePalSupport.class.getDeclaredField("litePalRowId");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
