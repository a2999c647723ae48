// Stand-in for the akexorcist Google Direction library's Direction model: the answer's status and
// routes.
package com.akexorcist.googledirection.model;

import java.util.List;

public class Direction {

    private final String status;
    private final List<Route> routeList;

    public Direction(String status, List<Route> routeList) {
        this.status = status;
        this.routeList = routeList;
    }

    public String getStatus() {
        return status;
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
