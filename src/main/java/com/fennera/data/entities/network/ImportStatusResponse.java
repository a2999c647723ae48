package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the import job under "import", or an error list.
 */
public class ImportStatusResponse {

    @SerializedName("import")
    private Import mImportData;

    private List<String> errors;

    public Import getImportData() {
        return mImportData;
    }

    public List<String> getErrors() {
        return errors;
    }
}
