// Stand-in for AppLovin's VAST response (obfuscated tl).
package com.applovin.impl;

public class tl {
}
