package app.config;

/**
 * Remote settings of the app, parsed with fastjson from config.dat (as the server sent it) or from
 * the bundled asset bin/data/config.json. Times are in ms for splashDuration and in seconds for the
 * two intervals.
 */
public class RemoteConfig {

    public static RemoteConfig instance;

    /** Which ad network the mediation layer uses. */
    public int mediationPlat;
    /** 1 shows a splash ad at start. */
    public int adMode = 1;
    public int splashDuration = 3000;
    /** 0 turns the interstitial after a painting off. */
    public int interstitialMode = 1;
    public int interstitialInterval = 60;
    public int refreshInterval = 30;

    public static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }
}
