// Stand-in for the RevMob ad SDK's banner, which is not rebuilt here: it holds no ad.
package com.revmob;

public class RevMobBanner {
}
