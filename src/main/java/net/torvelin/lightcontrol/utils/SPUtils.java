package net.torvelin.lightcontrol.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.torvelin.lightcontrol.MyApp;

/**
 * SharedPreferences相关工具类
 */
@SuppressWarnings("unused")
public final class SPUtils {

    /**
     * Instances are cached by file name only and never evicted. The mode from the first call for a
     * name wins, and later calls with another mode get the cached instance unchanged.
     */
    private static final Map<String, SPUtils> SP_UTILS_MAP = new ConcurrentHashMap<>();

    private SharedPreferences sp;

    /**
     * 获取 {@link SPUtils} 实例
     *
     * @return {@link SPUtils}
     */
    public static SPUtils getInstance() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    /**
     * 获取 {@link SPUtils} 实例
     *
     * @param mode <ul>
     *             <li>{@link Context#MODE_PRIVATE}</li>
     *             <li>{@link Context#MODE_APPEND}</li>
     *             </ul>
     * @return {@link SPUtils}
     */
    public static SPUtils getInstance(int mode) {
        return getInstance("", mode);
    }

    /**
     * 获取 {@link SPUtils} 实例
     *
     * @param spName sp 名
     * @return {@link SPUtils}
     */
    public static SPUtils getInstance(String spName) {
        return getInstance(spName, Context.MODE_PRIVATE);
    }

    /**
     * 获取 {@link SPUtils} 实例
     *
     * @param spName 文件名
     * @param mode   <ul>
     *               <li>{@link Context#MODE_PRIVATE}</li>
     *               <li>{@link Context#MODE_APPEND}</li>
     *               </ul>
     * @return {@link SPUtils}
     */
    public static SPUtils getInstance(String spName, int mode) {
        // Null, empty and whitespace-only names all map to the shared "spUtils" file, so
        // getInstance() and getInstance(" ") return the same instance.
        if (isSpace(spName)) {
            spName = "spUtils";
        }
        Map<String, SPUtils> spUtilsMap = SP_UTILS_MAP;
        SPUtils spUtils = spUtilsMap.get(spName);
        if (spUtils == null) {
            // The map is read again under the class lock so that two threads that both missed the
            // cache store and share one instance.
            synchronized (SPUtils.class) {
                spUtils = spUtilsMap.get(spName);
                if (spUtils == null) {
                    spUtils = new SPUtils(spName, mode);
                    spUtilsMap.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }

    private SPUtils(String spName) {
        sp = MyApp.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    private SPUtils(String spName, int mode) {
        sp = MyApp.getInstance().getSharedPreferences(spName, mode);
    }

    /**
     * Save String to SharedPreferences
     *
     * @param key   the key of String
     * @param value the String
     */
    public void put(String key, String value) {
        put(key, value, false);
    }

    /**
     * Save String to SharedPreferences
     *
     * @param key    the key of String
     * @param value  the String
     * @param commit if commit
     */
    public void put(String key, String value, boolean commit) {
        // commit writes to disk before returning, and its result is ignored. apply updates memory
        // at once and writes in the background. The two-argument put overloads use apply.
        if (commit) {
            sp.edit().putString(key, value).commit();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    /**
     * Save Object to SharedPreferences
     *
     * @param key   the key of Object
     * @param value the Object
     */
    public void put(String key, Object value) {
        // Stored as Java serialization encoded in Base64 and committed at once. Read it back with
        // getObject only. A boxed argument such as Integer.valueOf(5) binds to this overload, not
        // the int one, because matching Object needs no unboxing. If serialization throws,
        // object2String gives null and the stored value is kept.
        String objectVal = object2String(value);
        if (objectVal != null) put(key, objectVal, true);
    }

    public <T> void put(String key, final List<T> list) {
        // Written as a Gson JSON array and committed at once. Read it back with getDataList or
        // getList.
        put(key, new Gson().toJson(list), true);
    }


    public <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        List<T> dataList = new ArrayList<>();

        if (json != null) {
            Gson gson = new Gson();
            // Each element is decoded on its own with the concrete class, so items come back as
            // clazz instances. The stored value must be a JSON array. A missing key gives an
            // empty, modifiable list.
            JsonArray jsonArray = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : jsonArray) {
                T t = gson.fromJson(element, clazz);
                dataList.add(t);
            }
        }
        return dataList;
    }


    public List<Integer> getList(String key) {
        String json = sp.getString(key, null);
        List<Integer> list = new ArrayList<>();
        if (json != null) {
            Gson gson = new Gson();
            // A missing key gives an empty list. Elements are read as Integer through the
            // TypeToken.
            list.addAll(gson.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType()));
        }
        return list;
    }

    public HashMap<Integer, Boolean> getHashMap(String key) {
        String json = sp.getString(key, null);
        if (json != null) {
            Gson gson = new Gson();
            // JSON object keys are strings such as "3", and Gson turns them back into Integer.
            // Unlike getList, a missing key returns null here rather than an empty map.
            return gson.fromJson(json, new TypeToken<HashMap<Integer, Boolean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Return the object in SharedPreferences.
     *
     * @param key the key of object
     * @return the value if key exists or null otherwise.
     */
    public Object getObject(String key) {
        String objectVal = sp.getString(key, null);
        if (objectVal != null) {
            // Null both for a missing key and for a value that could not be read back, so callers
            // cannot tell the two apart.
            return string2Object(objectVal);
        }
        return null;
    }

    /**
     * Return the String's value in SharedPreferences.
     *
     * @param key the key of String
     * @return the String's value if key exists or "" otherwise.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * Return the String's value in SharedPreferences.
     *
     * @param key          the key of String
     * @param defaultValue the default value if the key doesn't exist.
     * @return the String's value if key exists or {@code defaultValue} otherwise
     */
    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * Save int to SharedPreferences
     *
     * @param key   the key of int
     * @param value the int value
     */
    public void put(String key, int value) {
        put(key, value, false);
    }

    /**
     * Save int to SharedPreferences
     *
     * @param key    the key of int
     * @param value  the int
     * @param commit if commit
     */
    public void put(String key, int value, boolean commit) {
        if (commit) {
            sp.edit().putInt(key, value).commit();
        } else {
            sp.edit().putInt(key, value).apply();
        }
    }

    /**
     * Return the int's value in SharedPreferences.
     *
     * @param key the key of int
     * @return the int's value if key exists or -1 otherwise
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    /**
     * Return the int's value in SharedPreferences.
     *
     * @param key          the key of int
     * @param defaultValue the default value if the key doesn't exist
     * @return the int's value if key exists or {@code defaultValue}
     * otherwise
     */
    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * Save long to SharedPreferences
     *
     * @param key   the key of long
     * @param value the long value
     */
    public void put(String key, long value) {
        put(key, value, false);
    }

    /**
     * Save long to SharedPreferences
     *
     * @param key    the key of long
     * @param value  the long value
     * @param commit if commit
     */
    public void put(String key, long value, boolean commit) {
        if (commit) {
            sp.edit().putLong(key, value).commit();
        } else {
            sp.edit().putLong(key, value).apply();
        }
    }

    /**
     * Return the long's value in SharedPreferences.
     *
     * @param key the key of long
     * @return the long's value if key exists or -1 otherwise
     */
    public long getLong(String key) {
        return getLong(key, -1L);
    }

    /**
     * Return the long's value in SharedPreferences.
     *
     * @param key          the key of long
     * @param defaultValue the default value if the key doesn't exist
     * @return the long's value if key exists or {@code defaultValue}
     * otherwise
     */
    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /**
     * Save float to SharedPreferences
     *
     * @param key   the key of float
     * @param value the float value
     */
    public void put(String key, float value) {
        put(key, value, false);
    }

    /**
     * Save float to SharedPreferences
     *
     * @param key    the key of float
     * @param value  the float
     * @param commit if commit
     */
    public void put(String key, float value, boolean commit) {
        if (commit) {
            sp.edit().putFloat(key, value).commit();
        } else {
            sp.edit().putFloat(key, value).apply();
        }
    }

    /**
     * Return the float's value in SharedPreferences.
     *
     * @param key the key of float
     * @return the float's value if key exists or -1 otherwise
     */
    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    /**
     * Return the float's value in SharedPreferences.
     *
     * @param key          the key of float
     * @param defaultValue the default value if the key doesn't exist
     * @return the float's value if key exists or {@code defaultValue}
     * otherwise
     */
    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    /**
     * Save boolean to SharedPreferences
     *
     * @param key   the key of boolean
     * @param value the boolean value
     */
    public void put(String key, boolean value) {
        put(key, value, false);
    }

    /**
     * Save boolean to SharedPreferences
     *
     * @param key    the key of boolean
     * @param value  the boolean
     * @param commit if commit
     */
    public void put(String key, boolean value, boolean commit) {
        if (commit) {
            sp.edit().putBoolean(key, value).commit();
        } else {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Return the boolean's value in SharedPreferences.
     *
     * @param key the key of boolean
     * @return the boolean's value if key exists or false otherwise
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Return the boolean's value in SharedPreferences.
     *
     * @param key          the key of boolean
     * @param defaultValue the default value if the key doesn't exist
     * @return the boolean's value if key exists or {@code defaultValue}
     * otherwise
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Save Set<String> to SharedPreferences
     *
     * @param key   the key of Set
     * @param value the Set<String> value
     */
    public void put(String key, Set<String> value) {
        put(key, value, false);
    }

    /**
     * Save Set<String> to SharedPreferences
     *
     * @param key    the key of Set
     * @param value  the Set<String> value
     * @param commit if commit
     */
    public void put(String key, Set<String> value, boolean commit) {
        if (commit) {
            sp.edit().putStringSet(key, value).commit();
        } else {
            sp.edit().putStringSet(key, value).apply();
        }
    }

    /**
     * Return the set of string's value in SharedPreferences.
     *
     * @param key the key of set of string
     * @return the set of string's value if key exists or
     * {@code Collections.<String>emptySet()} otherwise
     */
    public Set<String> getStringSet(String key) {
        return getStringSet(key, Collections.<String>emptySet());
    }

    /**
     * Return the set of string's value in SharedPreferences.
     *
     * @param key          the key of set of string
     * @param defaultValue the default value if the key doesn't exist
     * @return the set of string's value if key exists or
     * {@code defaultValue} otherwise
     */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Under SharedPreferences rules the returned set must not be modified. The default from
        // getStringSet(key) is also immutable.
        return sp.getStringSet(key, defaultValue);
    }

    /**
     * Return the all kv in SharedPreferences.
     *
     * @return the all kv in SharedPreferences.
     */
    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    /**
     * Return whether the SharedPreferences contains {@code key}.
     *
     * @param key The key of preference
     * @return {@code true}: yes<br>{@code false}: no
     */
    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * Remove the preference
     *
     * @param key The key of preference.
     */
    public void remove(String key) {
        remove(key, false);
    }

    /**
     * Remove the preference
     *
     * @param key    The key of preference.
     * @param commit if commit
     */
    public void remove(String key, boolean commit) {
        if (commit) {
            sp.edit().remove(key).commit();
        } else {
            sp.edit().remove(key).apply();
        }
    }

    /**
     * Remove all preferences in the SharedPreferences.
     */
    public void clear() {
        clear(false);
    }

    /**
     * Remove all preferences in the SharedPreferences.
     *
     * @param commit if commit
     */
    public void clear(boolean commit) {
        if (commit) {
            // Empties only this named file. Other cached instances keep their data.
            sp.edit().clear().commit();
        } else {
            sp.edit().clear().apply();
        }
    }

    private static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        // True for null, "" and whitespace-only strings such as " \t".
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 对象转字符串
     *
     * @param obj 对象
     * @return 字符串
     */
    private static String object2String(Object obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        String objectVal = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // Base64.DEFAULT breaks lines every 76 characters, and string2Object decodes with the
            // same flag, which accepts them. On IOException the method returns null.
            objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return objectVal;
    }

    private static Object string2Object(String objectVal) {
        byte[] buffer = Base64.decode(objectVal.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        ObjectInputStream ois;
        Object obj = null;
        try {
            ois = new ObjectInputStream(bais);
            // Failures inside the try, such as a class that cannot be found, are printed and give
            // null.
            obj = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
