// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: Amplify.API.
package com.amplifyframework.api;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.category.Category;

public final class ApiCategory extends Category<ApiPlugin> {
    /**
     * Returns nothing in this stub, unlike Amplify, whose mutate returns the GraphQLOperation it
     * starts.
     */
    public <R> void mutate(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse,
            Consumer<ApiException> onFailure) {
        getSelectedPlugin().mutate(request, onResponse, onFailure);
    }

    public <R> void query(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse,
            Consumer<ApiException> onFailure) {
        getSelectedPlugin().query(request, onResponse, onFailure);
    }
}
