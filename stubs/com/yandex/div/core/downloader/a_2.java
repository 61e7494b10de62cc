// Stand-in for DivKit's default downloader (obfuscated a_2): no downloader is configured, so a
// patch download fails at once and there is nothing to cancel.
package com.yandex.div.core.downloader;

import com.yandex.div.core.images.LoadReference;
import com.yandex.div.core.view2.Div2View;

public final class a_2 {
    public static LoadReference a(Div2View divView, String downloadUrl, DivPatchDownloadCallback callback) {
        callback.onFail();
        return () -> { };
    }
}
