package com.fennera.data.entities.network;

/**
 * Reply of the "deleted" endpoint. Nothing reads its content, so no field is mapped.
 */
public class DeletedRecordsResponse {
}
