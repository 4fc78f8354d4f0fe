// Working replacement for the host library's JsonSerializer: one shared Jackson 1.x ObjectMapper that ignores
// unknown properties. Failures are thrown as IllegalArgumentException (callers catch Exception where they expect them).
package com.netease.pluginbasiclib.common.json;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

import java.io.IOException;
import java.util.Collection;

public class JsonSerializer {
    private static final JsonSerializer instance = new JsonSerializer();

    private final ObjectMapper mapper = new ObjectMapper();

    private JsonSerializer() {
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JsonSerializer getInstance() {
        return instance;
    }

    public ObjectMapper getMappter() {
        return mapper;
    }

    public String serialize(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A missing string (null, as an unset preference gives) reads as null. */
    public <T> T deserialize(String json, Class<T> valueClass) {
        if (json == null) {
            return null;
        }
        try {
            return mapper.readValue(json, valueClass);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Reads a collection (List, ArrayList, ...) of elementClass items. */
    @SuppressWarnings("unchecked")
    public <T> T deserialize(String json, Class<?> collectionClass, Class<?> elementClass) {
        try {
            return (T) mapper.readValue(json, mapper.getTypeFactory()
                    .constructCollectionType((Class<? extends Collection>) collectionClass, elementClass));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <T> T deserialize(String json, TypeReference<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
