// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the type of a model's field constants.
package com.amplifyframework.core.model.query.predicate;

public final class QueryField {
    private QueryField() {
    }

    public static QueryField field(String modelName, String fieldName) {
        return new QueryField();
    }
}
