package notifications;

import sun.moon.coloring.book.painting.R;

/**
 * The look of a push notification: its text, the text colour (hex without '#') and the picture
 * beside it. The reminder times morning, afternoon and night have their own colour; any other
 * text gets the default colour, so a notification always has a valid one.
 */
public final class TimeMessage {
    public final String text;
    public final String colorHex;
    public final int imageRes;

    public TimeMessage(String text) {
        this.text = text;
        if ("morning".equals(text)) {
            colorHex = "FF8A00";
        } else if ("afternoon".equals(text)) {
            colorHex = "3AB83A";
        } else if ("night".equals(text)) {
            colorHex = "3F51B5";
        } else {
            colorHex = "333333";
        }
        imageRes = R.mipmap.logo;
    }
}
