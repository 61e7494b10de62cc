// Stand-in for a Yandex Mobile Ads download progress holder (obfuscated e_2): keeps the last
// progress reported.
package com.monetization.ads.exo.offline;

public class e_2 {
    public long completedDownloadSize;
    public long contentLength;
    public long currentDownloadSpeed;

    public static void a(e_2 progress, long completedDownloadSize, long contentLength, long currentDownloadSpeed) {
        progress.completedDownloadSize = completedDownloadSize;
        progress.contentLength = contentLength;
        progress.currentDownloadSpeed = currentDownloadSpeed;
    }
}
