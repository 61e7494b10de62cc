// Stand-in for DivKit's com.yandex.div.internal.parser.ListValidator: checks one parsed list field.
package com.yandex.div.internal.parser;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}
