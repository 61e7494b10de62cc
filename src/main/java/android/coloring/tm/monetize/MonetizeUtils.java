/*
 * Static helpers that keep no state: string building, small integer and float arithmetic, a Div
 * JSON read that must not return null, a layout rule keyed by a string hash, and int-to-name
 * lookups. Every lookup returns the four-letter text "null" for an unknown code, never a null
 * reference.
 */
package android.coloring.tm.monetize;

import checks.Preconditions;

import android.widget.RelativeLayout;

import com.alibaba.fastjson.parser.JSONScanner;
import com.mbridge.msdk.foundation.tools.ad_2;
import com.yandex.div.internal.Assert;
import com.yandex.div.internal.parser.JsonParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.ParsingEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import arrays.ValueArrays;
import kotlin.jvm.functions.Function1;

public final class MonetizeUtils {
    public static int[] createValues() {
        return ValueArrays.create(8);
    }

    /**
     * Reads one character at the sum of the three ints, so index 2, offset 10 and paddingLeft 3
     * read position 15.
     */
    public static char charAtOffset(int index, int offset, int paddingLeft, JSONScanner scanner) {
        return scanner.charAt(offset + paddingLeft + index);
    }

    /**
     * Integer division truncates toward zero: index 17, shift 2, factor 4, base 1 gives 15 / 4 =
     * 3, plus 1 = 4. A factor of zero throws ArithmeticException.
     */
    public static int scaledOffset(int index, int shift, int factor, int base) {
        return (index - shift) / factor + base;
    }

    /**
     * The logger comes from environment, while readEnvironment is what the read itself receives. A
     * null result fails the check, so callers get either a value or an exception.
     */
    public static Object readValidated(ParsingEnvironment environment, JSONObject json, String key,
                                       ValueValidator validator, 
ParsingEnvironment readEnvironment, 
String valueParam) {
        Object value = JsonParser.read(json, key, validator, environment.getLogger(), readEnvironment);
        // valueParam is used only by this null check, never by the read above.
        Preconditions.checkNotNull(value, valueParam);
        return value;
    }

    /**
     * Appends the runtime class name, for example java.lang.Integer for an Integer, then message.
     * It returns everything in builder, including any earlier text. A null value throws
     * NullPointerException at getClass.
     */
    public static String appendClassName(Number value, StringBuilder builder, String message) {
        builder.append(value.getClass().getName());
        builder.append(message);
        return builder.toString();
    }

    public static String concatLong(String start, long value) {
        return start + value;
    }

    /**
     * Java string concatenation turns a null start or value into the text null.
     */
    public static String concatObject(String start, Object value) {
        return start + value;
    }

    /**
     * The int is appended in decimal, so 42 and 'x' add "42x" to what builder already holds.
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    /**
     * Parts are appended in argument order, with the ints in decimal. The builder is returned, not
     * a string, so callers can keep appending.
     */
    public static StringBuilder buildMessage(String start, int value, String message, int color, String error) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        builder.append(value);
        builder.append(message);
        builder.append(color);
        builder.append(error);
        return builder;
    }

    /**
     * Unlike Collections.singletonMap, the result is an ordinary mutable HashMap holding one
     * entry.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Each single call on the wrapper is synchronized. Iterating it still needs a synchronized
     * block on the returned map.
     */
    public static Map synchronizedHashMap() {
        return Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Each argument is checked for null and reported under its matching name parameter. The
     * returned converter does not depend on the argument values.
     */
    public static Function1<Object, Object> numberToIntConverter(String field, String fieldParam, JSONObject json, String jsonParam, ParsingEnvironment environment, String environmentParam) {
        Preconditions.checkNotNullParameter(field, fieldParam);
        Preconditions.checkNotNullParameter(json, jsonParam);
        Preconditions.checkNotNullParameter(environment, environmentParam);
        return ParsingConvertersKt.getNUMBER_TO_INT();
    }

    public static void addRuleFromSubstring(String targetId, int id, RelativeLayout.LayoutParams params, int beginOrStart) {
        params.addRule(beginOrStart, targetId.substring(id).hashCode());
    }

    public static void failWithMessage(String start, long id, String message) {
        Assert.fail(start + id + message);
    }

    /**
     * error goes first, and message and tag are joined with no separator as the second argument.
     */
    public static void logMessage(String message, String tag, String error) {
        ad_2.b(error, message + tag);
    }

    public static void appendAll(StringBuilder builder, String tag, String message, String error) {
        builder.append(tag);
        builder.append(message);
        builder.append(error);
    }

    /**
     * A throwable with no message appends the text null before the whole builder is passed on with
     * tag.
     */
    public static void logThrowable(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        ad_2.a(tag, builder.toString());
    }

    /**
     * Linear mapping: x 5, x1 2, slope 0.5 and y1 1 give (5 - 2) * 0.5 + 1 = 2.5.
     */
    public static float interpolate(float x, float x1, float slope, float y1) {
        return (x - x1) * slope + y1;
    }

    /**
     * Codes 1 to 5 have names. Anything else, including 0 and negatives, yields "null".
     */
    public static String describeStatus(int status) {
        if (status == 1) {
            return "ATTEMPT_MIGRATION";
        } else if (status == 2) {
            return "NOT_GENERATED";
        } else if (status == 3) {
            return "UNREGISTERED";
        } else if (status == 4) {
            return "REGISTERED";
        } else {
            return status == 5 ? "REGISTER_ERROR" : "null";
        }
    }

    /**
     * Only 1, 2 and 3 are named.
     */
    public static String describeConfigResult(int result) {
        if (result == 1) {
            return "OK";
        } else if (result == 2) {
            return "BAD_CONFIG";
        } else {
            return result == 3 ? "AUTH_ERROR" : "null";
        }
    }

    public static String describeResultCode(int resultCode) {
        if (resultCode == 1) {
            return "OK";
        } else if (resultCode == 2) {
            return "TRANSIENT_ERROR";
        } else if (resultCode == 3) {
            return "FATAL_ERROR";
        } else {
            return resultCode == 4 ? "INVALID_PAYLOAD" : "null";
        }
    }

    /**
     * Tokens 1 to 10 are named in order, so 5 yields NAME and 11 yields "null".
     */
    public static String describeJsonToken(int token) {
        if (token == 1) {
            return "BEGIN_ARRAY";
        } else if (token == 2) {
            return "END_ARRAY";
        } else if (token == 3) {
            return "BEGIN_OBJECT";
        } else if (token == 4) {
            return "END_OBJECT";
        } else if (token == 5) {
            return "NAME";
        } else if (token == 6) {
            return "STRING";
        } else if (token == 7) {
            return "NUMBER";
        } else if (token == 8) {
            return "BOOLEAN";
        } else if (token == 9) {
            return "NULL";
        } else {
            return token == 10 ? "END_DOCUMENT" : "null";
        }
    }

    /**
     * Only 1 and 2 are named.
     */
    public static String describeOperation(int operation) {
        if (operation == 1) {
            return "meet";
        } else {
            return operation == 2 ? "slice" : "null";
        }
    }

}
