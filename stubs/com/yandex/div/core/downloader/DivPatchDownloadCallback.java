// Stand-in for DivKit's DivPatchDownloadCallback: told how a patch download ended.
package com.yandex.div.core.downloader;

public interface DivPatchDownloadCallback {
    void onFail();
}
