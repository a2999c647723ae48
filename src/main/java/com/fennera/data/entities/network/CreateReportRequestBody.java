package com.fennera.data.entities.network;

import java.util.List;

/**
 * Sends a report under "report"; the reply carries the created report or an error list.
 */
public class CreateReportRequestBody {

    private Report report;

    private List<String> errors;

    public CreateReportRequestBody(Report report) {
        this.report = report;
    }

    public Report getReport() {
        return report;
    }

    public List<String> getErrors() {
        return errors;
    }
}
