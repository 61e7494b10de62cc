// Stand-in for Kotlin's Charsets under the renamed name: the charset the session encoder writes in.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset encodingCharset = StandardCharsets.UTF_8;
}
