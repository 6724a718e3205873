/*
 * Builds a RegistrationRequest that holds a primary URL, a failover URL and an auth repository.
 * The builder owns one request object, created up front. Each setter writes into that object and
 * returns the builder for chaining. build then attaches the repository and returns that same
 * object rather than a copy.
 */
package com.galvanix.accesscontrol.modules.registration.lib.network;

import com.galvanix.accesscontrol.modules.remote.remotes.auth.repository.IAuthRepository;

import io.reactivex.Completable;

public class RegistrationRequestBuilder {

    /**
     * Created once per builder, so every build call returns this same instance. Setters used after
     * build still change the request that was already returned.
     */
    private RegistrationRequest mInstance = new RegistrationRequest();

    public RegistrationRequestBuilder setURL(String url) {
        mInstance.setURL(url);
        return this;
    }

    public RegistrationRequestBuilder setFailoverURL(String failoverURL) {
        mInstance.setFailoverURL(failoverURL);
        return this;
    }

    /**
     * The repository is passed here rather than through a setter, so it is set last. A second
     * build call replaces it on the shared instance.
     */
    public RegistrationRequest build(IAuthRepository authRepository) {
        mInstance.setRepository(authRepository);
        return mInstance;
    }

    public static class RegistrationRequest {
        private String mURL;
        private String mFailoverURL;

        private IAuthRepository mRepository;

        public void setURL(String url) {
            mURL = url;
        }

        public void setFailoverURL(String failoverURL) {
            mFailoverURL = failoverURL;
        }

        public void setRepository(IAuthRepository authRepository) {
            mRepository = authRepository;
        }

        public Completable register(String otp) {

            return Completable.complete();
        }
    }
}
