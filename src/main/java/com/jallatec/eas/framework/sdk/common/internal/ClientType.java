package com.jallatec.eas.framework.sdk.common.internal;

/**
 * This is client type enumeration.
 */
public enum ClientType {

    /**
     * getClientType() returns EASFramework for EASFrameworkClient.
     */
    OpenAPI,
    EASFramework
}
