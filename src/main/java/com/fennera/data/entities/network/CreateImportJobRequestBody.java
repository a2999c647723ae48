/*
 * Request wrapper that nests a CreateImportModel under the JSON key "import". Because import is a
 * Java keyword, the field needs another name, and @SerializedName supplies the key.
 */
package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

public class CreateImportJobRequestBody {

    @SerializedName("import")
    private CreateImportModel mCreateImportModel;

    public CreateImportJobRequestBody(CreateImportModel createImportModel) {
        mCreateImportModel = createImportModel;
    }

    public CreateImportModel getCreateImportModel() {
        return mCreateImportModel;
    }

    public void setCreateImportModel(CreateImportModel createImportModel) {
        mCreateImportModel = createImportModel;
    }
}
