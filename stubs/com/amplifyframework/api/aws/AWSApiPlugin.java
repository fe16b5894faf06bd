// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the AppSync API plugin.
// There is no AppSync here: a model is stored as JSON (Gson) in <cloud folder>/api/<ModelName>/<id>.json, and a
// query by id answers it, or null. As with AppSync's conditional writes, creating an existing id or updating a
// missing one writes nothing and fails.
// Work and callbacks run on a background thread, as in the real plugin.
package com.amplifyframework.api.aws;

import android.content.Context;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.ApiPlugin;
import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.api.graphql.MutationType;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.LocalCloud;
import com.amplifyframework.core.model.Model;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AWSApiPlugin extends ApiPlugin {
    private final Gson gson = new Gson();

    @Override
    public String getPluginKey() {
        return "awsAPIPlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
    }

    @Override
    public <R> void mutate(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse,
            Consumer<ApiException> onFailure) {
        LocalCloud.background(() -> {
            R model = request.getModel();
            File record = record(model.getClass(), ((Model) model).getId());
            boolean exists = record.isFile();
            if (exists == (request.getMutationType() == MutationType.CREATE)) {
                onFailure.accept(new ApiException("The conditional request failed.", null));
                return;
            }
            try {
                Files.createDirectories(record.getParentFile().toPath());
                Files.write(record.toPath(), gson.toJson(model).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                onFailure.accept(new ApiException("Mutation failed.", e));
                return;
            }
            onResponse.accept(new GraphQLResponse<>(model));
        });
    }

    @Override
    public <R> void query(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse,
            Consumer<ApiException> onFailure) {
        LocalCloud.background(() -> {
            File record = record(request.getModelType(), request.getId());
            R model = null;
            try {
                if (record.isFile()) {
                    model = gson.fromJson(new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8),
                            request.getModelType());
                }
            } catch (IOException e) {
                onFailure.accept(new ApiException("Query failed.", e));
                return;
            }
            onResponse.accept(new GraphQLResponse<>(model));
        });
    }

    private static File record(Class<?> modelType, String id) {
        return new File(new File(new File(LocalCloud.folder(), "api"), modelType.getSimpleName()), id + ".json");
    }
}
