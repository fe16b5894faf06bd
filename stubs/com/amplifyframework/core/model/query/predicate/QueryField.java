// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: names a model's field.
package com.amplifyframework.core.model.query.predicate;

public final class QueryField {
    private final String modelName;
    private final String fieldName;

    private QueryField(String modelName, String fieldName) {
        this.modelName = modelName;
        this.fieldName = fieldName;
    }

    public static QueryField field(String modelName, String fieldName) {
        return new QueryField(modelName, fieldName);
    }

    public String getModelName() {
        return modelName;
    }

    public String getFieldName() {
        return fieldName;
    }
}
