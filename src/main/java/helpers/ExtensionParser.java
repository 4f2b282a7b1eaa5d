package helpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns the stored file-extension JSON into the plain text kept in the backup file: one
 * "name=extension" line per entry of an object, one line per element of an array.
 */
public final class ExtensionParser {

    private ExtensionParser() {
    }

    public static String parse(String json) throws JSONException {
        StringBuilder text = new StringBuilder();
        String trimmed = json.trim();
        if (trimmed.startsWith("[")) {
            JSONArray array = new JSONArray(trimmed);
            for (int i = 0; i < array.length(); i++) {
                text.append(array.get(i)).append('\n');
            }
        } else {
            JSONObject object = new JSONObject(trimmed);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                text.append(key).append('=').append(object.get(key)).append('\n');
            }
        }
        return text.toString();
    }
}
