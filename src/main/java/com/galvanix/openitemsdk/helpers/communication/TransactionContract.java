/*
 * Records one logged step of a transaction as a Realm object. Each record holds a title, client
 * key, uuid, path, state and message, plus the time it was logged. The STATE_ constants are the
 * values written to state, and the FIELD_ constants spell out the field names for lookups by text.
 * Both value constructors stamp logged with the current time, and toString shows the state and
 * message.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface;

import java.util.Date;

public class TransactionContract extends RealmObject
        implements com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface {
    /**
     * Each constant equals the name of the field it refers to, so renaming a field means changing
     * the matching constant as well.
     */
    public static final String FIELD_CLIENT_KEY = "clientKey";
    public static final String FIELD_LOGGED = "logged";
    public static final String FIELD_MESSAGE = "message";
    public static final String FIELD_PATH = "path";
    public static final String FIELD_STATE = "state";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_UUID = "uuid";

    /**
     * Values for the state field; the field itself is a plain String, so other text can be stored
     * in it too.
     */
    public static final String STATE_SAVING = "SAVING";
    public static final String STATE_SAVED = "SAVED";
    public static final String STATE_ERROR_SAVING = "ERROR_SAVING";
    public static final String STATE_UPLOADING = "UPLOADING";
    public static final String STATE_UPLOADED = "UPLOADED";
    public static final String STATE_DELETING = "DELETING";
    public static final String STATE_DELETED = "DELETED";
    public static final String STATE_THIRD_PARTY = "THIRD_PARTY";
    public static final String STATE_ERROR_DELETING = "ERROR_DELETING";
    public static final String STATE_ERROR_UPLOADING = "ERROR_UPLOADING";
    public static final String STATE_TRANSACTION_STARTED = "STARTED";
    public static final String STATE_TRANSACTION_ENDED = "ENDED";
    public static final String STATE_SEND_WORKITEM = "SENDING_WORK_ITEM";
    public static final String STATE_COMMIT_WORKITEM = "COMMIT_WORK_ITEM";
    public static final String STATE_WORKITEM_CANCELLED = "WORK_ITEM_CANCELLED";
    public static final String STATE_OPEN_GATE = "OPEN_GATE";
    public static final String STATE_PERFORM_GSON_CONVERT = "PERFORM_GSON_CONVERT";
    public static final String STATE_CONVERTING_GSON = "CONVERTING_GSON";
    public static final String STATE_CONVERTED_GSON = "CONVERTED_GSON";
    public static final String STATE_CONVERTING_GSON_ERROR = "CONVERTING_GSON_ERROR";


    /**
     * Public fields, so they can be read and written directly as well as through the getters and
     * the realmGet$/realmSet$ accessors.
     */
    public String path;
    public Date logged;
    public String uuid;
    public String message;
    public String clientKey;
    public String state;
    public String title;

    /**
     * Leaves every field null; Realm needs a public no-argument constructor to create instances.
     */
    public TransactionContract() {
        super();
    }

    /**
     * Sets all six values and stamps logged with the time of construction, not the time the object
     * is stored.
     */
    public TransactionContract(String p_title, String p_clientKey, String p_uuid, String p_path, String p_state, String p_message) {
        super();
        realmSet$title(p_title);
        realmSet$clientKey(p_clientKey);
        realmSet$uuid(p_uuid);
        realmSet$path(p_path);
        realmSet$logged(new Date());
        realmSet$state(p_state);
        realmSet$message(p_message);
    }

    /**
     * Works like the six-argument constructor but takes no title, so title stays null and getTitle
     * returns null.
     */
    public TransactionContract(String p_clientKey, String p_uuid, String p_path, String p_state, String p_message) {
        super();
        realmSet$clientKey(p_clientKey);
        realmSet$uuid(p_uuid);
        realmSet$path(p_path);
        realmSet$logged(new Date());
        realmSet$state(p_state);
        realmSet$message(p_message);
    }

    public Date getLogged() {
        return realmGet$logged();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public String getPath() {
        return realmGet$path();
    }

    public String getState() {
        return realmGet$state();
    }

    public String getMessage() {
        return realmGet$message();
    }

    public String getClientKey() {
        return realmGet$clientKey();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Example: state "SAVED" and message "done" give "State: SAVED Message: done"; a null field
     * prints as "null".
     */
    @Override
    public String toString() {
        return "State: " +  realmGet$state() + " Message: " + realmGet$message();
    }

    /**
     * Realm proxy accessors; each one returns or assigns its field directly, with no defaulting.
     */
    @Override
    public String realmGet$clientKey() {
        return clientKey;
    }

    @Override
    public Date realmGet$logged() {
        return logged;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$clientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public void realmSet$logged(Date logged) {
        this.logged = logged;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
