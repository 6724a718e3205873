/*
 * Common contract for remote trigger strategies: Trigger returns a Single with the outcome, and
 * getTag names the strategy.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;

import io.reactivex.Single;

public interface ITriggerStrategy {
    Single<RemoteTriggerResult> Trigger(Context context, Remote request);
    String getTag();
}
