// Stand-in for the akexorcist Google Direction library's Info model: a value as the Directions API
// gives it (for a distance, whole metres).
package com.akexorcist.googledirection.model;

public class Info {

    private final String value;

    public Info(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
