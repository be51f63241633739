package com.jallatec.eas.sdk;

/**
 * Same numbering as DisplayId, so each screen's zone id equals its display id.
 */
public interface ZoneId {

    /**
     * Default All Screen 4 Zone id
     */
    int CSD = 0;

    /**
     * Passenger Screen 4 Zone id
     */
    int PSD = 1;

    /**
     * RFDL Screen 4 Zone id
     */
    int RFDL = 2;

    /**
     * RFDR Screen 4 Zone id
     */
    int RFDR = 3;
}
