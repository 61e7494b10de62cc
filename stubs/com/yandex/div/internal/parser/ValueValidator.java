// Stand-in for DivKit's com.yandex.div.internal.parser.ValueValidator: checks one parsed field value.
package com.yandex.div.internal.parser;

public interface ValueValidator {
    boolean isValid(Object value);
}
