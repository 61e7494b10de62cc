/*
 * Groups small static helpers for string building, bundle and map construction, argument null
 * checks, logging and code-to-name lookup. The class also serves as a DivDownloader, forwarding
 * patch downloads to a single call. The helpers work only on their arguments or on the EventHub
 * singleton, and the class keeps no instance state.
 */
package androidx.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import checks.Preconditions;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.ads.zzea;
import com.mbridge.msdk.foundation.tools.ad_2;
import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.core.downloader.DivPatchDownloadCallback;
import com.yandex.div.core.images.LoadReference;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.json.ParsingErrorLogger;

import events.EventHub;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

import org.json.JSONObject;
import org.xml.sax.Attributes;

import parsing.PlaybackState;

import platform.PlatformServiceFactory;

import services.ServiceFactory;

public final class UtilityHelpers implements DivDownloader {
    /**
     * Multiplies before dividing, and integer division truncates toward zero: value 7, multiplier
     * 3, divisor 2, offset 1 gives 21 / 2 = 10, plus 1 = 11. The product can overflow int, and a
     * divisor of 0 throws ArithmeticException.
     */
    public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
        return ((value * multiplier) / divisor) + offset;
    }

    public static int parseLocalNameOrdinal(Attributes attributes, int i) {
        // Maps the i-th attribute's local name to an AttributeName constant and returns that
        // constant's position in its enum.
        return PlaybackState.AttributeName.fromLocalName(attributes.getLocalName(i)).ordinal();
    }

    public static Bundle newSingleStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static ParsingErrorLogger requireLogger(ParsingEnvironment env, String envParam, JSONObject json, String jsonParam) {
        Preconditions.checkNotNullParameter(env, envParam);
        Preconditions.checkNotNullParameter(json, jsonParam);
        return env.getLogger();
    }

    /**
     * Only list and converter are checked as parameters. The returned value is the first element
     * of items, which is null-checked too, so an empty items list reaches that check with null.
     */
    public static Object firstOfListChecked(List list, String listParam, Function1<Object, Object> converter, String converterParam, List items, String itemsParam) {
        Preconditions.checkNotNullParameter(list, listParam);
        Preconditions.checkNotNullParameter(converter, converterParam);
        Object item = CollectionsKt.firstOrNull(items);
        Preconditions.checkNotNull(item, itemsParam);
        return item;
    }

    public static String appendClassName(Class clazz, StringBuilder builder) {
        // Returns the builder's whole content, not only the class name.
        builder.append(clazz.getName());
        return builder.toString();
    }

    public static String concatWithInt(String a, int i, String b) {
        return a + i + b;
    }

    public static String concatWithFragment(String a, Fragment fragment, String suffix) {
        return a + fragment + suffix;
    }

    public static String concatThreeStrings(String a, String b, String suffix) {
        return a + b + suffix;
    }

    public static String appendFourStrings(StringBuilder builder, String p1, String p2, String p3, String p4) {
        builder.append(p1);
        builder.append(p2);
        builder.append(p3);
        builder.append(p4);
        return builder.toString();
    }

    public static String appendListAndChar(StringBuilder builder, List list, char sep) {
        builder.append(list);
        builder.append(sep);
        return builder.toString();
    }

    public static String formatCopyOfArray(Object[] array, int i, String format, String fieldParam) {
        // Only the first i array elements become format arguments. An i larger than the array pads
        // with nulls, and a negative i throws NegativeArraySizeException.
        String formatted = String.format(format, Arrays.copyOf(array, i));
        Preconditions.checkNotNullExpressionValue(formatted, fieldParam);
        return formatted;
    }

    public static StringBuilder buildConcatenated(String key, int value, String rest) {
        return new StringBuilder().append(key).append(value).append(rest);
    }

    public static Map unmodifiableCopy(HashMap map) {
        // The copy is taken first, so later changes to the source map do not show through the
        // returned read-only view.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void sendEvent(int eventType, int eventId, String eventName, boolean enabled) {
        EventHub.getInstance().getDispatcher().dispatch(eventType, eventId, eventName, enabled);
    }

    /**
     * Values are boxed into the map, and a repeated key keeps the later value; e.g. key1 equal to
     * key3 leaves num3 under that key.
     */
    public static void putFourEntries(int num, HashMap map, String key1, int num2, String key2, int num3, String key3, int num4, String key4) {
        map.put(key1, num);
        map.put(key2, num2);
        map.put(key3, num3);
        map.put(key4, num4);
    }

    public static void logException(Exception e, StringBuilder builder, String logTag) {
        // The message is appended to whatever the builder already holds; a null message appends
        // the text "null".
        builder.append(e.getMessage());
        ad_2.b(logTag, builder.toString());
    }

    public static void logWarning(String message, int code, String tag) {
        // The code is appended to the message with no separator: "retry " and 3 give "retry 3".
        Log.w(tag, message + code);
    }

    public static void reportError(String msg, String prefix, String message) {
        zzea.zzf(message, prefix.concat(String.valueOf(msg)));
    }

    public static void validateArguments(String field, String fieldParam, JSONObject data, String dataParam, ParsingEnvironment env, String envParam) {
        Preconditions.checkNotNullParameter(field, fieldParam);
        Preconditions.checkNotNullParameter(data, dataParam);
        Preconditions.checkNotNullParameter(env, envParam);
    }

    public static void appendFourStringsVoid(StringBuilder builder, String p1, String p2, String p3, String p4) {
        builder.append(p1);
        builder.append(p2);
        builder.append(p3);
        builder.append(p4);
    }

    public static void logInfo(String message, int code, String tag) {
        ad_2.a(tag, message + code);
    }

    /**
     * Returns a one-element iterator over a new PlatformServiceFactory. Any throwable while
     * building it is rethrown as ServiceConfigurationError, the error type ServiceLoader uses for
     * provider failures.
     */
    public static Iterator serviceIterator() {
        try {
            return Arrays.asList(new ServiceFactory[]{new PlatformServiceFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static String stateName(int state) {
        // Codes 1 to 3 map to names. Any other code, e.g. 0 or 4, returns the four-character
        // string "null", not a null reference.
        return state == 1 ? "NONE" : state == 2 ? "ADDING" : state == 3 ? "REMOVING" : "null";
    }

    public static String expeditedActionName(int action) {
        // Only codes 1 and 2 have names; everything else yields the string "null".
        return action == 1 ? "RUN_AS_NON_EXPEDITED_WORK_REQUEST" : action == 2 ? "DROP_WORK_REQUEST" : "null";
    }

    public static String loadStageName(int stage) {
        // Codes 1 through 6 map to the stages in order, from INITIALIZE to FINISHED; any other
        // code yields the string "null".
        return stage == 1 ? "INITIALIZE" : stage == 2 ? "RESOURCE_CACHE" : stage == 3 ? "DATA_CACHE" : stage == 4 ? "SOURCE" : stage == 5 ? "ENCODE" : stage == 6 ? "FINISHED" : "null";
    }

    @Override
    public LoadReference downloadPatch(Div2View div2View, String str, DivPatchDownloadCallback callback) {
        return com.yandex.div.core.downloader.a_2.a(div2View, str, callback);
    }
}
