// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: a mutation of one model,
// or a query for one model by its id.
package com.amplifyframework.api.graphql;

public final class GraphQLRequest<R> {
    private final MutationType mutationType;
    private final R model;
    private final Class<R> modelType;
    private final String id;

    public GraphQLRequest(MutationType mutationType, R model) {
        this.mutationType = mutationType;
        this.model = model;
        this.modelType = null;
        this.id = null;
    }

    public GraphQLRequest(Class<R> modelType, String id) {
        this.mutationType = null;
        this.model = null;
        this.modelType = modelType;
        this.id = id;
    }

    public MutationType getMutationType() {
        return mutationType;
    }

    public R getModel() {
        return model;
    }

    public Class<R> getModelType() {
        return modelType;
    }

    public String getId() {
        return id;
    }
}
