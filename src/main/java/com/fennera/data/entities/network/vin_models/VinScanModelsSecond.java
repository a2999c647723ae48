package com.fennera.data.entities.network.vin_models;

/**
 * Reply of the second VIN lookup. Nothing reads its content, so no field is mapped.
 */
public class VinScanModelsSecond {
}
