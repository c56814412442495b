/*
 * A Gson adapter for String values that reads JSON null as an empty string but writes a null Java
 * string back as JSON null, so a null does not survive a read and write round trip.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Reads JSON null as an empty string.
public final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed, otherwise the reader stays on it and the next read
            // fails.
            jsonReader.nextNull();
            return "";
        }
        // nextString also accepts JSON numbers and returns their text, so 42 becomes "42", while a
        // boolean or an object makes it throw IllegalStateException.
        return jsonReader.nextString();
    }

    @Override
    public void write(JsonWriter jsonWriter, String value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.value(value);
    }
}
