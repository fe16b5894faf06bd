// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: a mutation of one model.
package com.amplifyframework.api.graphql;

public final class GraphQLRequest<R> {
    private final MutationType mutationType;
    private final R model;

    public GraphQLRequest(MutationType mutationType, R model) {
        this.mutationType = mutationType;
        this.model = model;
    }

    public MutationType getMutationType() {
        return mutationType;
    }

    public R getModel() {
        return model;
    }
}
