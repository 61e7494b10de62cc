// Stand-in for a Yandex Mobile Ads download class (obfuscated ji_2): a_2 is told the progress.
package com.yandex.mobile.ads.impl;

public class ji_2 {
    public interface a_2 {
        void a(long completedDownloadSize, long contentLength, long currentDownloadSpeed);
    }
}
