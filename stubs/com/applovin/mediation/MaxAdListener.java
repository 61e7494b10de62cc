// Stand-in for AppLovin's MaxAdListener: told about one ad's life.
package com.applovin.mediation;

public interface MaxAdListener {
}
