// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.api.graphql.model;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.MutationType;
import com.amplifyframework.core.model.Model;

public final class ModelMutation {
    private ModelMutation() {
    }

    /**
     * Unlike Amplify, no GraphQL document is built here; only model and type are kept.
     */
    public static <M extends Model> GraphQLRequest<M> create(M model) {
        return new GraphQLRequest<>(MutationType.CREATE, model);
    }

    public static <M extends Model> GraphQLRequest<M> update(M model) {
        return new GraphQLRequest<>(MutationType.UPDATE, model);
    }
}
