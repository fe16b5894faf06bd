// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the model answered, or null.
package com.amplifyframework.api.graphql;

public final class GraphQLResponse<T> {
    private final T data;

    public GraphQLResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
