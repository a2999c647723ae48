/*
 * Holds the reply of a VIN lookup: a make, a model and a list of years, readable only through
 * getters.
 */
package com.fennera.data.entities.network.vin_models;

import java.util.ArrayList;

public class VinScanResponse {
  private Make make;
  private Model model;
  private ArrayList<Year> years;

  public Make getMake() {
    return make;
  }

  public Model getModel() {
    return model;
  }

  public ArrayList<Year> getYears() {
    return years;
  }
}
