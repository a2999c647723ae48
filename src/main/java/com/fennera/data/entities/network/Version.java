package com.fennera.data.entities.network;

/**
 * A released app version for one platform, and whether older builds must upgrade to it.
 */
public class Version {

    private String version;

    private String platform;

    private boolean required;

    public String getVersion() {
        return version;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean getRequired() {
        return required;
    }
}
