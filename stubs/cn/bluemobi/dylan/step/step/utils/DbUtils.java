// Stand-in for the step-counter library's DbUtils (cn.bluemobi.dylan.step), which no registry here
// serves; written from its callers in HomeFragment and StepService.
package cn.bluemobi.dylan.step.step.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A small SQLite store of beans: each class is a table named after it, each of its String fields
 * a TEXT column. Values always go to SQLite as parameters.
 */
public class DbUtils {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private static String helperName;
    /** The tables made in the open database, so that each is made once. */
    private static final Set<String> tables = new HashSet<>();

    /**
     * Opens (creating if needed) the database of that name; calling it again with the same
     * application and name keeps the open one.
     */
    public static void createDb(Context context, String dbName) {
        Context app = context.getApplicationContext();
        if (helper != null && app == helperContext && dbName.equals(helperName)) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(app, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helperContext = app;
        helperName = dbName;
        tables.clear();
    }

    /**
     * The rows of cls whose column holds one of values.
     */
    public static <T> List<T> getQueryByWhere(Class<T> cls, String column, String[] values) {
        List<Field> fields = columns(cls);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = table(cls, fields).query(cls.getSimpleName(), null,
                where(fields, column, values), values, null, null, null)) {
            while (cursor.moveToNext()) {
                T item = cls.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    field.set(item, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public static void insert(Object item) {
        List<Field> fields = columns(item.getClass());
        table(item.getClass(), fields).insert(item.getClass().getSimpleName(), null,
                values(item, fields));
    }

    /**
     * Writes item over the rows whose column holds one of values, and gives how many there were.
     */
    public static int update(Object item, String column, String[] values) {
        List<Field> fields = columns(item.getClass());
        return table(item.getClass(), fields).update(item.getClass().getSimpleName(),
                values(item, fields), where(fields, column, values), values);
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static SQLiteDatabase table(Class<?> cls, List<Field> fields) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.contains(cls.getSimpleName())) {
            return db;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(cls.getSimpleName()).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(field.getName()).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
        tables.add(cls.getSimpleName());
        return db;
    }

    /**
     * The column name goes into the SQL text, so it must be one of the class's columns; the
     * values go as parameters.
     */
    private static String where(List<Field> fields, String column, String[] values) {
        boolean known = false;
        for (Field field : fields) {
            known |= field.getName().equals(column);
        }
        if (!known) {
            throw new IllegalArgumentException("No column " + column);
        }
        String[] marks = new String[values.length];
        Arrays.fill(marks, "?");
        return column + " IN (" + String.join(",", marks) + ")";
    }

    private static ContentValues values(Object item, List<Field> fields) {
        ContentValues cv = new ContentValues();
        try {
            for (Field field : fields) {
                cv.put(field.getName(), (String) field.get(item));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }
}
