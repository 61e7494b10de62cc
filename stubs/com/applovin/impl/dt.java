// Stand-in for Remote Config's activate continuation (an R8-merged lambda, obfuscated dt): once
// both caches are read, a fetched config newer than the active one becomes active; the task says
// whether that happened.
package com.applovin.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

import java.util.List;

import remoteconfig.RemoteConfigClient;

public final class dt implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final RemoteConfigClient client;
    public final Task<ConfigSnapshot> fetched;
    public final Task<ConfigSnapshot> active;
    public final int kind;

    public dt(RemoteConfigClient client, Task<ConfigSnapshot> fetched, Task<ConfigSnapshot> active, int kind) {
        this.client = client;
        this.fetched = fetched;
        this.active = active;
        this.kind = kind;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> unused) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigSnapshot fetchedConfig = fetched.getResult();
        ConfigSnapshot activeConfig = active.isSuccessful() ? active.getResult() : null;
        if (activeConfig != null && activeConfig.fetchTimeMillis >= fetchedConfig.fetchTimeMillis) {
            return Tasks.forResult(false);
        }
        client.activeCache.put(fetchedConfig);
        return Tasks.forResult(true);
    }
}
