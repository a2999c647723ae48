/*
 * State of an import job as reported back: its uuid, a status string and a progress string. All
 * three are free text with no fixed set of values in this class, and toString quotes each for
 * logs.
 */
package com.fennera.data.entities.network;

import androidx.annotation.NonNull;

public class Import {

    private String uuid;
    private String status;
    private String progress;

    public String getUuid() {
        return uuid;
    }

    public String getStatus() {
        return status;
    }

    public String getProgress() {
        return progress;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    @NonNull
    @Override
    public String toString() {
        return "Import{" +
                "uuid='" + uuid + '\'' +
                ", status='" + status + '\'' +
                ", progress='" + progress + '\'' +
                '}';
    }
}
