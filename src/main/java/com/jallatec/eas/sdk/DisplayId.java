package com.jallatec.eas.sdk;

/**
 * Values match ZoneId one for one: CSD 0, PSD 1, RFDL 2, RFDR 3.
 */
public interface DisplayId {

    /**
     * CSD displayId
     */
    int CSD = 0;

    /**
     * PSD displayId
     */
    int PSD = 1;

    /**
     * RFDL displayId
     */
    int RFDL = 2;

    /**
     * RFDR displayId
     */
    int RFDR = 3;
}
