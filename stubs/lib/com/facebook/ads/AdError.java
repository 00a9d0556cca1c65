/* Stand-in for the ad network's SDK (an ad service, not rebuilt here): a failed ad request. */
package com.facebook.ads;

public class AdError {
}
