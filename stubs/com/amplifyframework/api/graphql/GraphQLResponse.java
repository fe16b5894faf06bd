// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.api.graphql;

public final class GraphQLResponse<T> {
}
