package com.galvanix.accesscontrol.modules.remote.remotes.checkin.repository;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

/**
 * The interface Checkin repository.
 *
 */
public interface ICheckinRepository {

    /**
     * The constant PARAM_KEY_MEMBERSHIP_NUMBER.
     */
    String PARAM_KEY_MEMBERSHIP_NUMBER = "membershipNumber";
    /**
     * The constant PARAM_KEY_BARCODE.
     */
    String PARAM_KEY_BARCODE = "Barcode";
    /**
     * The constant PARAM_KEY_IMAGE.
     */
    String PARAM_KEY_IMAGE = "PhotoData";

    /**
     * Do check in single.
     *
     * @param barcode   the barcode
     * @param imageData the image data
     * @return the single
     */
    Single<HttpResponseResult> doCheckIn(String barcode, String imageData);

}
