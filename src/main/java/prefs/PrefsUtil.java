package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings store (one SharedPreferences file). Strings, ints and booleans are kept as
 * they are; other objects (the user's PersonalBean, a subject id list) are kept as Base64 text of
 * their Java serialization, so they must be Serializable.
 */
public class PrefsUtil {

    public static final String FILE_NAME = "config";

    /**
     * What getString gives for a key never stored: the callers read "0" as "nothing saved".
     */
    public static final String NO_STRING = "0";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, NO_STRING);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Stores a String, Integer or Boolean under its own type, any other object serialized.
     */
    public static void put(Context context, String key, Object value) {
        if (value instanceof String) {
            putString(context, key, (String) value);
        } else if (value instanceof Integer) {
            putInt(context, key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else {
            saveObject(context, key, value);
        }
    }

    public static void save(Context context, String key, Object value) {
        put(context, key, value);
    }

    /**
     * Stores the object as Base64 text of its serialization; null removes the key.
     */
    public static void saveObject(Context context, String key, Object value) {
        if (value == null) {
            remove(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored by saveObject/put under key, or null when there is none or it cannot be
     * read back.
     */
    public static Object readObject(Context context, String key) {
        String text = prefs(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getObject(Context context, String key) {
        return readObject(context, key);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
