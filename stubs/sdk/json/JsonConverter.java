// Stand-in for the news SDK's JSON converter (json.JsonConverter), on Gson.
package json;

import com.google.gson.Gson;

public final class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
