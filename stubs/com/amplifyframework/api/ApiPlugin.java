// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: an API plugin.
package com.amplifyframework.api;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.plugin.Plugin;

public abstract class ApiPlugin implements Plugin {
    public abstract <R> void mutate(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse,
            Consumer<ApiException> onFailure);

    public abstract <R> void query(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse,
            Consumer<ApiException> onFailure);
}
