// Stand-in for DivKit's DivDownloader: downloads a layout patch for a Div view.
package com.yandex.div.core.downloader;

import com.yandex.div.core.images.LoadReference;
import com.yandex.div.core.view2.Div2View;

public interface DivDownloader {
    LoadReference downloadPatch(Div2View divView, String downloadUrl, DivPatchDownloadCallback callback);
}
