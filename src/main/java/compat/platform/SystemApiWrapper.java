/*
 * Static one-call wrappers over Icon, AudioManager, JobInfo.Builder and ICU DecimalFormatSymbols
 * methods.
 */
package compat.platform;

import android.app.job.JobInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.net.Uri;

public final class SystemApiWrapper {

    public static Uri getIconUri(Icon icon) {
        return icon.getUri();
    }
    /**
     * Reports only the music stream's minimum, whatever stream the caller plays.
     */
    public static int getMinStreamVolume(AudioManager audioManager) {
        // getStreamMinVolume needs API level 28.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        // Returns ten strings, one per digit 0 to 9, in the locale's digit forms.
        return decimalFormatSymbols.getDigitStrings();
    }
}
