// Stand-in for DivKit's com.yandex.div.json.ParsingEnvironment: the context of a parse, which
// carries the logger for recoverable errors.
package com.yandex.div.json;

public interface ParsingEnvironment {
    ParsingErrorLogger getLogger();
}
