/*
 * Stand-in for the ironSource mediation SDK, an ad service that no registry reachable here serves.
 * A banner's size.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();
}
