package app.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the class message list reply {"code":"0","data":{"messages":[...]}} into string maps.
 * Each message carries id, type, teacher_name, content, create_time, r_count, the avatars and
 * "replies" (each with r_type, r_content, r_create_time, teacher_name).
 */
public class MessageParser {

    /**
     * One map per message, with every plain field as a string (the replies array is left out).
     */
    public static List<Map<String, String>> parse(String response) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        JSONArray messages = messages(response);
        for (int i = 0; i < messages.length(); i++) {
            list.add(toMap(messages.getJSONObject(i)));
        }
        return list;
    }

    /**
     * The thread of the message at index: one map per reply, in order, each holding the message's
     * fields (r_count, type, content, create_time, avatars, id ...) plus that reply's fields. An
     * index outside the list, or a message without replies, gives an empty list.
     */
    public static List<Map<String, String>> parse(String response, int index) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        JSONArray messages = messages(response);
        if (index < 0 || index >= messages.length()) {
            return list;
        }
        JSONObject message = messages.getJSONObject(index);
        Map<String, String> messageFields = toMap(message);
        JSONArray replies = message.optJSONArray("replies");
        if (replies == null) {
            return list;
        }
        for (int i = 0; i < replies.length(); i++) {
            Map<String, String> row = new HashMap<>(messageFields);
            // The reply's own teacher_name (who answered) wins over the message's.
            row.putAll(toMap(replies.getJSONObject(i)));
            list.add(row);
        }
        return list;
    }

    private static JSONArray messages(String response) throws JSONException {
        JSONObject data = new JSONObject(response).optJSONObject("data");
        JSONArray messages = data == null ? null : data.optJSONArray("messages");
        return messages == null ? new JSONArray() : messages;
    }

    private static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            if (value instanceof JSONArray || value instanceof JSONObject) {
                continue;
            }
            map.put(key, value == null || value == JSONObject.NULL ? "" : String.valueOf(value));
        }
        return map;
    }
}
