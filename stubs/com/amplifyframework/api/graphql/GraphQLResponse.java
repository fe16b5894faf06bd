// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.api.graphql;

import java.util.List;

public final class GraphQLResponse<T> {
    private final T data;
    private final List<Error> errors;

    public GraphQLResponse(T data, List<Error> errors) {
        this.data = data;
        this.errors = errors;
    }

    public T getData() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public static final class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
