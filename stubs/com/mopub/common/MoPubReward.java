// Stand-in for MoPub's MoPubReward (not served); no rewarded video ever plays, so none is made.
package com.mopub.common;

public class MoPubReward {
}
