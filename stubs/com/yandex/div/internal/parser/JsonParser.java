// Stand-in for DivKit's JsonParser: reads a required field and checks it with its validator.
package com.yandex.div.internal.parser;

import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.json.ParsingErrorLogger;

import org.json.JSONObject;

public final class JsonParser {
    /**
     * A missing or invalid value throws; the logger is for optional fields and is not used here.
     */
    public static Object read(JSONObject json, String key, ValueValidator validator, ParsingErrorLogger logger, ParsingEnvironment env) {
        Object value = json.opt(key);
        if (value == null || value == JSONObject.NULL) {
            throw new IllegalArgumentException("Value for key '" + key + "' is missing");
        }
        if (!validator.isValid(value)) {
            throw new IllegalArgumentException("Value '" + value + "' for key '" + key + "' is not valid");
        }
        return value;
    }
}
