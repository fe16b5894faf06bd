// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.api.graphql.model;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.core.model.Model;

public final class ModelQuery {
    private ModelQuery() {
    }

    public static <M extends Model> GraphQLRequest<M> get(Class<M> modelType, String id) {
        return new GraphQLRequest<>(modelType, id);
    }
}
