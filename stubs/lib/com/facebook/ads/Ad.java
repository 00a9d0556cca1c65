/* Stand-in for the ad network's SDK (an ad service, not rebuilt here): what the listeners receive. */
package com.facebook.ads;

public interface Ad {
}
