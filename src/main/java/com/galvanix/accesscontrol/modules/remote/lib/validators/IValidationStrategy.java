/*
 * Common contract for remote validators: produce a Single of request parameters, or an error, plus
 * a tag.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;

import io.reactivex.Single;

import java.util.Map;

public interface IValidationStrategy {

    Single<Map<String,Object>> doValidation(Context context, Remote remote);
    String getTag();

}
