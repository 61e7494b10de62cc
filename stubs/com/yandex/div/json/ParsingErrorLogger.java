// Stand-in for DivKit's com.yandex.div.json.ParsingErrorLogger: receives parse errors.
package com.yandex.div.json;

public interface ParsingErrorLogger {
    void logError(Exception e);

    void logTemplateError(Exception e, String templateId);
}
