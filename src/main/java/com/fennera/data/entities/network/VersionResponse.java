package com.fennera.data.entities.network;

import java.util.List;

/**
 * The versions list read from "versions".
 */
public class VersionResponse {

    private List<Version> versions;

    public List<Version> getVersions() {
        return versions;
    }
}
