// Stand-in for DivKit's default parsing logger (ParsingErrorLogger.LOG) under the renamed name:
// writes each parse error to the Android log.
package logging;

import android.util.Log;

import com.yandex.div.json.ParsingErrorLogger;

public final class ParsingLogs {
    public static void logError(Exception e) {
        Log.e("Div", "Parsing error", e);
    }

    public static void logTemplateError(ParsingErrorLogger logger, Exception e, String templateId) {
        Log.e("Div", "Parsing error in template " + templateId + " (" + logger + ")", e);
    }
}
