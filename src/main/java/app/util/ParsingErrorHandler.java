/*
 * Forwards both ParsingErrorLogger callbacks to ParsingLogs, and otherwise holds independent
 * static helpers: string and StringBuilder concatenation, name lookups for small integer codes,
 * null checks, a TextView lookup, span setting and log forwarding. The methods share no state and
 * need no call order; each works only on its arguments or the static objects it calls.
 */
package app.util;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.p_2;
import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.internal.ads.zzea;
import com.mbridge.msdk.c.h_2;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.json.ParsingErrorLogger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import arrays.ValueArrays;

import checks.Preconditions;

import kotlin.jvm.functions.Function1;

import logging.ParsingLogs;

import registry.Registration;

public final class ParsingErrorHandler implements ParsingErrorLogger {

    @Override
    public void logError(Exception e) {
        ParsingLogs.logError(e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        ParsingLogs.logTemplateError(this, e, templateId);
    }

    public static int[] values() {
        return ValueArrays.create(15);
    }

    /**
     * Accepts either a TextView or a container holding one under android.R.id.message, and throws
     * IllegalArgumentException otherwise.
     */
    public static TextView findTextView(View view) {
        TextView textView;
        if (view instanceof TextView) {
            // An unset id (-1) is replaced by android.R.id.message, so later lookups by that id
            // find this view; any other id is rejected.
            if (view.getId() == -1) {
                view.setId(android.R.id.message);
            } else if (view.getId() != android.R.id.message) {
                throw new IllegalArgumentException("You must set the ID value of TextView to android.R.id.message");
            }
            textView = (TextView) view;
        } else {
            // findViewById searches the container and its descendants; a missing view and a view
            // that is not a TextView both throw.
            View messageView = view.findViewById(android.R.id.message);
            if (messageView instanceof TextView) {
                textView = (TextView) messageView;
            } else {
                throw new IllegalArgumentException("You must include a TextView with an ID value of android.R.id.message");
            }
        }
        return textView;
    }

    public static int hashCombine(float f, int i, int multiplier) {
        // Adds the float's raw bit pattern to i before multiplying, and int overflow wraps
        // silently; f = 0.0f, i = 5 and multiplier 31 give 155, while -0.0f has different bits and
        // so gives a different result.
        return (Float.floatToIntBits(f) + i) * multiplier;
    }

    public static com.mbridge.msdk.c.g_2 resolveSettings(h_2 source) {
        return source.b(com.mbridge.msdk.foundation.controller.c_2.m().k());
    }

    /**
     * The list and converter are only null-checked by name; list.get throws
     * IndexOutOfBoundsException for a bad index before the element itself is checked against
     * elementName.
     */
    public static Object getNonNullElement(List list, String listName, Function1<Object, Object> converter, String converterName, int index, String elementName) {
        Preconditions.checkNotNullParameter(list, listName);
        Preconditions.checkNotNullParameter(converter, converterName);
        Object element = list.get(index);
        Preconditions.checkNotNull(element, elementName);
        return element;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // Concatenation calls toString on each part, so a missing adapter or layout manager shows
        // as "null"; the returned string includes whatever sb already held.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String appendMessage(Exception exc, StringBuilder sb) {
        // A null message is appended as the text "null".
        sb.append(exc.getMessage());
        return sb.toString();
    }

    public static String concatWithLong(String prefix, long value, String suffix) {
        // For example "id=", 42L and ";" give "id=42;".
        return prefix + value + suffix;
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    public static String concatWithChar(String first, String second, char c) {
        // The char is appended as a character, not as its code: "a", "b" and 'c' give "abc".
        return first + second + c;
    }

    public static String appendAll(StringBuilder sb, String first, String second, int value) {
        sb.append(first);
        sb.append(second);
        // The int goes in as decimal text, and the result holds everything in sb, not just these
        // three parts.
        sb.append(value);
        return sb.toString();
    }

    public static StringBuilder buildPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder buildTriple(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Returns a raw, mutable HashMap whose only key is the class.
     */
    public static HashMap newSingleEntryMap(Class cls, Registration registration) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, registration);
        return hashMap;
    }

    /**
     * All three arguments are only null-checked against their names; the returned converter is the
     * same whatever they hold.
     */
    public static Function1<Object, Object> getStringToColorConverter(String value, String valueName, JSONObject json, String jsonName, ParsingEnvironment environment, String environmentName) {
        Preconditions.checkNotNullParameter(value, valueName);
        Preconditions.checkNotNullParameter(json, jsonName);
        Preconditions.checkNotNullParameter(environment, environmentName);
        return ParsingConvertersKt.getSTRING_TO_COLOR_INT();
    }

    public static void setStyleSpan(int style, SpannableStringBuilder spannableStringBuilder, int start, int end, int flags) {
        // start and end must lie within the builder's length, or setSpan throws; flags is a
        // Spanned span flag such as SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * Codes 1 to 3 map to step names; any other code, including 0, returns the four-letter string
     * "null", not a null reference.
     */
    public static String initStepName(int step) {
        if (step == 1) {
            return "INITIALIZE";
        } else if (step == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        } else if (step == 3) {
            return "DECODE_DATA";
        } else {
            return "null";
        }
    }

    public static void checkParameterNotNull(int index, String name) {
        // Any index other than 0 returns without effect.
        if (index == 0) {
            // Must be reached through Preconditions, since the first loop below stops only on a
            // Preconditions frame.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String checkerName = Preconditions.class.getName();
            int frame = 0;
            // Skip to the checker's frames, then past them to the caller.
            while (!stackTrace[frame].getClassName().equals(checkerName)) {
                frame++;
            }
            while (stackTrace[frame].getClassName().equals(checkerName)) {
                frame++;
            }
            StackTraceElement caller = stackTrace[frame];
            // For a caller Foo.bar and name "x" the message ends "method Foo.bar, parameter x".
            String message = new StringBuilder("Parameter specified as non-null is null: method ").append(caller.getClassName()).append(".")
                    .append(caller.getMethodName()).append(", parameter ").append(name).toString();
            NullPointerException nullPointerException = new NullPointerException(message);
            Preconditions.trimStackTrace(Preconditions.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static void appendAndPostLog(com.applovin.impl.mediation.g_2 adapter, StringBuilder sb, String label, Bundle extras, p_2 logger, String tag) {
        sb.append(com.applovin.impl.mediation.g_2.c(adapter));
        sb.append(label);
        sb.append(extras);
        // The builder keeps any earlier content, so that is logged too, followed by the result of
        // g_2.c(adapter), the label and the bundle's toString.
        logger.d(tag, sb.toString());
    }

    public static int parseCompaction(String str) {
        // Matching is exact and case-sensitive: "AUTO" through "NUMERIC" give 1 to 4, "auto"
        // throws IllegalArgumentException, and null throws NullPointerException.
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("AUTO")) {
            return 1;
        } else {
            if (str.equals("TEXT")) {
                return 2;
            }
            if (str.equals("BYTE")) {
                return 3;
            }
            if (str.equals("NUMERIC")) {
                return 4;
            }
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(str));
        }
    }

    public static void reportIntMessage(String prefix, int value, String tag) {
        zzea.zzf(tag, prefix + value);
    }

    public static void logMessage(String prefix, String message, p_2 logger, String tag) {
        logger.a(tag, prefix + message);
    }

    public static int sumFour(int a, int b, int c, int d) {
        // Overflow wraps silently, as with any int addition.
        return a + b + c + d;
    }

    /**
     * Ints are appended as decimal text, interleaved with the strings in the given order.
     */
    public static void appendFourParts(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String jsonTokenName(int token) {
        // Codes 1 to 10 map to token names in order; any other code returns the string "null".
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static String priorityName(int priority) {
        // Codes 1 to 4 run from LOW to IMMEDIATE; any other code returns the string "null".
        switch (priority) {
            case 1:
                return "LOW";
            case 2:
                return "NORMAL";
            case 3:
                return "HIGH";
            case 4:
                return "IMMEDIATE";
            default:
                return "null";
        }
    }

    public static void logWarning(String prefix, String message, String tag) {
        // Logs at warning level under tag; a null prefix or message appears as "null".
        Log.w(tag, prefix + message);
    }

    public static void postListenerLog(StringBuilder sb, MaxAdListener maxAdListener, p_2 logger, String tag) {
        // A null listener is appended as "null", and earlier builder content is logged with it.
        sb.append(maxAdListener);
        logger.a(tag, sb.toString());
    }

    public static void appendWithChar(StringBuilder sb, String first, char c, String second) {
        // The order is first, c, second, unlike concatWithChar, which puts the char last.
        sb.append(first);
        sb.append(c);
        sb.append(second);
    }
}
