/*
 * Routes the per-model operations of the Realm library to the static methods of the proxy class
 * for each of 33 model classes. These operations are schema description, column lookup, proxy
 * construction, copy, insert, insert-or-update, JSON import, detached copy and embedded checks.
 * The fixed class set built once in the static block is what getModelClasses hands out, and the
 * dispatch methods walk if-chains over those same classes in the same order. They compare with
 * Class.equals and throw the base mediator's missing-proxy exception when nothing matches. Most
 * methods given a Class call checkClass first (isEmbedded does not), while methods given an object
 * derive its class, stepping to the superclass of a proxy. The only shared mutable state touched
 * is the object context in newInstance, which is filled and cleared within one call.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * The module annotation carries no arguments, so it names no class list of its own. The classes
 * this mediator serves are the ones spelled out in MODEL_CLASSES below, and each dispatch chain
 * must list those same classes to handle them.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Holds the 33 model classes this mediator accepts. getModelClasses returns this exact
     * instance, so every caller shares one object. A class listed here must also appear in each
     * if-chain below; otherwise it reaches that chain's final throw.
     */
    private static final java.util.Set<java.lang.Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 33 matches the number of adds. HashSet passes it to a HashMap,
        // which rounds the table up to 64 buckets with a resize threshold of 48 at the default
        // 0.75 load factor, so all 33 entries fit without rehashing. The local variable is never
        // published, so the unmodifiable view made at the end of the block is the only route to
        // the set.
        java.util.Set<java.lang.Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<>(33);
        // The first two classes come from the models package and the remaining 31 from the
        // communication package. The set ignores packages, but the proxy class names used further
        // down spell out the full package path. Moving a model to another package therefore
        // changes which proxy class every branch must name.
        modelClasses.add(com.galvanix.openitemsdk.models.RegularVisitorContract.class);
        modelClasses.add(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        // A duplicate add would be silently ignored by the set. Every name listed here is
        // distinct, so the 33 adds give 33 entries, in line with the capacity above and with the
        // 33 branches in each chain.
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class);
        // Geofence, InboxMessage, BookingPin and SupportTicket lack the Contract suffix but are
        // handled exactly like the rest. Nothing in this mediator depends on a naming pattern,
        // only on the Class objects themselves.
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.Geofence.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class);
        // Insertion order is kept identical across the set and every chain. The set itself does
        // not preserve it: iteration over MODEL_CLASSES follows HashSet bucket order, not the
        // order of these add calls.
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.UserContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.ContactContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.BookingPin.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.RegularContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.CaseContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class);
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class);
        // This is the last of the 33 registrations. Adding a model means adding it here and to
        // each if-chain below. A class present here but absent from a chain reaches that chain's
        // missing-proxy throw.
        modelClasses.add(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class);
        // The unmodifiable view makes add or remove on the returned set throw
        // UnsupportedOperationException. No caller can therefore change the classes the mediator
        // claims once class initialisation has run.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, pairing each model class with the object-schema description
     * its proxy reports. The keys are the same 33 classes as MODEL_CLASSES, so membership matches
     * the class set. The map is new and mutable each time, so a caller may alter it without
     * affecting the next call or any other caller.
     */
    @Override
    public java.util.Map<java.lang.Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The map is sized like the class set. A request for 33 rounds to 64 buckets with a
        // threshold of 48, so the 33 puts below never trigger a resize.
        java.util.Map<java.lang.Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo> infoMap = new java.util.HashMap<>(33);
        // Each value is whatever the proxy's static getExpectedObjectSchemaInfo returns. This
        // method adds no caching of its own: every call asks all 33 proxies again and stores their
        // answers in the new map.
        infoMap.put(com.galvanix.openitemsdk.models.RegularVisitorContract.class, io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class, io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.getExpectedObjectSchemaInfo());
        // Proxy class names follow one rule visible throughout this class. Take the model's fully
        // qualified name, turn dots into underscores and append RealmProxy, all inside the
        // io.realm package. A model a.b.X would pair with io.realm.a_b_XRealmProxy.
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.getExpectedObjectSchemaInfo());
        // Geofence is keyed by its Class object, not by a string. A lookup in the returned map
        // must therefore use the model class itself; a proxy class would find nothing.
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.Geofence.class, io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.AssetContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class, io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.UserContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.ContactContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.BookingPin.class, io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class, io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class, io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.RegularContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.CaseContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.getExpectedObjectSchemaInfo());
        // Put order has no effect on a HashMap, but it follows the static block so that a missing
        // class is easy to spot. The map must end with 33 keys to mirror the class set.
        infoMap.put(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class, io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.getExpectedObjectSchemaInfo());
        // Returns a plain HashMap, neither wrapped nor shared, unlike the unmodifiable
        // MODEL_CLASSES returned by getModelClasses.
        return infoMap;
    }

    /**
     * Asks the proxy of the given model class to build its column information from the supplied OS
     * schema info. The declared return type is the general ColumnInfo. copyOrUpdate later
     * downcasts the column info it reads from the realm schema to the proxy-specific nested
     * ColumnInfo type for each class.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(java.lang.Class<? extends io.realm.RealmModel> clazz, io.realm.internal.OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before any comparison, and the chain below is
        // reached only if it returns normally. The final throw then covers a class that gets past
        // that call yet matches none of the 33 branches.
        checkClass(clazz);

        // Class.equals is identity, so only the exact model class matches. A proxy class or any
        // subclass of a model passed here falls through every branch to the throw. Callers must
        // pass the model class itself.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.createColumnInfo(schemaInfo);
        }
        // RegularVisitorScheduleContract is tested second, so reaching it costs one failed
        // comparison. The comparison cost grows by one for each later position in the chain.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.createColumnInfo(schemaInfo);
        }
        // Geofence is the fifth comparison, so a call for it first runs four failed equals checks.
        // The chain is linear: cost depends on the class's position rather than being a single map
        // lookup.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.createColumnInfo(schemaInfo);
        }
        // InboxMessage is the tenth branch; nine comparisons precede it. Every chain in this class
        // uses the same order, so a given class costs the same number of checks in each of them.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.createColumnInfo(schemaInfo);
        }
        // CheckPointContract is the seventeenth comparison, the midpoint of the 33. Classes after
        // it cost more to reach than those before it.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.createColumnInfo(schemaInfo);
        }
        // SecurityCheckVisitorContract is the last branch, so a request for it runs all 33
        // comparisons. Any class added to the set needs its own branch above the throw.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            return io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when none of the 33 comparisons hold. getMissingProxyClassException builds
        // the exception and this line throws it, so the method never returns a value for an
        // unrecognised class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to a short name. The string is written out per branch rather than
     * computed with getSimpleName, so renaming a model class leaves the returned name unchanged
     * unless the literal is edited too.
     */
    @Override
    public java.lang.String getSimpleClassNameImpl(java.lang.Class<? extends io.realm.RealmModel> clazz) {
        // The class is checked before the comparisons, in the same place as in createColumnInfo.
        checkClass(clazz);

        // Each literal equals the class's simple name. RegularVisitorContract, in the models
        // package, yields "RegularVisitorContract" with no package part. All 33 names here are
        // distinct, so no two classes share a returned string.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return "RegularVisitorContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return "RegularVisitorScheduleContract";
        }
        // VisitorRealmContract keeps the word Realm inside its returned name. The string is used
        // verbatim, with no suffix removed and no change of case.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return "VisitorRealmContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return "FirearmStatusContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return "Geofence";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return "CustomerContactContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return "TransactionContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return "PossibleRegularContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return "AssetContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return "InboxMessage";
        }
        // UserContract returns its bare simple name, as every branch does. The communication
        // package of the class appears nowhere in the result.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return "UserContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return "AccessEventContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return "VisitorTypeContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return "ContactContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return "BookingPin";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return "SupportTicket";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return "CheckPointContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return "AccessContracts";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return "VisitorScheduleContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return "WorkItemContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return "FirearmTypeContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return "VehicleContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            // RegularContract, PossibleRegularContract and RegularVisitorContract are separate
            // branches. Matching is by Class identity, not by string prefix, so their shared word
            // has no effect on which branch is chosen.
            return "RegularContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return "LookupItemContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return "CaseContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return "TombstoneContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return "PrincipalContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return "TransporterContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return "CustomerContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return "FirearmContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return "RemoteContract";
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return "FingerPrintTemplateContract";
        }
        // This last literal closes the 33 name branches. A class added to MODEL_CLASSES needs a
        // matching string branch here as well.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            return "SecurityCheckVisitorContract";
        }
        // Reached only when checkClass returns and none of the 33 comparisons match, so the method
        // returns no name for such a class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds a proxy instance by first loading the realm, row, column info, default-value flag and
     * excluded field names into the object context held by BaseRealm. It then constructs the proxy
     * chosen by clazz with its no-argument constructor. The context holds these values only while
     * this call runs: it is set at the start of the try and cleared in the finally, whatever the
     * outcome.
     */
    @Override
    public <E extends io.realm.RealmModel> E newInstance(java.lang.Class<E> clazz, java.lang.Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, java.util.List<java.lang.String> excludeFields) {
        // The context is fetched outside the try so the same reference is visible to the finally
        // block that clears it.
        final io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here; a wrong type raises
            // ClassCastException inside the try, so the finally still runs. The constructors below
            // take no arguments, so the row, column info and flags are not passed to them
            // directly. The context is the only place this method puts them, and it is filled
            // before any constructor runs.
            objectContext.set((io.realm.BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
             // Unlike createColumnInfo, the class check here sits inside the try and after the
             // context is filled. If it throws, the finally still clears the context.
             checkClass(clazz);

            // Each branch pairs a model class with its proxy. clazz.cast succeeding on the new
            // object relies on the proxy being a subclass of that model, the same relation
            // copyOrUpdate and insert undo with getSuperclass.
            if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
                // clazz.cast performs a checked cast to E, so a proxy not assignable to the model
                // would surface here as ClassCastException. That exception is still thrown inside
                // the try, so the context is cleared afterwards.
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
                // The Geofence proxy is created fresh on every call. This method keeps no instance
                // pool, so two calls for the same row give two distinct objects.
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy());
            }
            // A return inside the try still runs the finally before the caller sees the instance.
            // The object context is therefore already cleared when the new AssetContract proxy, or
            // any other, is handed back.
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy());
            }
            // FirearmTypeContract, FirearmStatusContract and FirearmContract each have their own
            // proxy here. A row for one cannot be built as another, because the branch is chosen
            // by the exact class the caller passes.
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy());
            }
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy());
            }
            // This is the last of the 33 construction branches. As in every branch, the proxy
            // constructed is the one for the model class clazz names, not one chosen from the row.
            if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
                return clazz.cast(new io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy());
            }
            // Thrown inside the try, so the context is cleared before the exception leaves the
            // method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing on every exit keeps one call's realm, row and column info from remaining in
            // the context after this call returns or throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set from the static block. Every call yields the same
     * instance, and attempts to modify it throw.
     */
    @Override
    public java.util.Set<java.lang.Class<? extends io.realm.RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Passes an object, the update flag, the cache and the import flags to the copyOrUpdate of its
     * model's proxy, along with that class's column info from the realm's schema. No checkClass
     * call is made. The class comes from the object itself, and an object whose class resolves to
     * none of the 33 models reaches the final throw.
     */
    @Override
    public <E extends io.realm.RealmModel> E copyOrUpdate(io.realm.Realm realm, E obj, boolean update, java.util.Map<io.realm.RealmModel,io.realm.internal.RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final java.lang.Class<E> clazz = (java.lang.Class<E>) ((obj instanceof io.realm.internal.RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A RegularVisitorContract proxy implements RealmObjectProxy, so getSuperclass yields
        // RegularVisitorContract. A RegularVisitorContract made with new is not a proxy, so
        // getClass yields the same class directly, and both reach this branch. A non-proxy
        // subclass of a model keeps its own class and matches no branch.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            // The column info is looked up through realm.getSchema() on every call and downcast to
            // the ColumnInfo type nested in this model's proxy. The downcast assumes the schema
            // holds the type that proxy's createColumnInfo produces.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.RegularVisitorContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorContract.class), (com.galvanix.openitemsdk.models.RegularVisitorContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class), (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            // The object is downcast to VisitorRealmContract before the call. The cast holds
            // because reaching this branch means its class, or its proxy's superclass, is exactly
            // VisitorRealmContract.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class), (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.FirearmStatusContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class), (com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.GeofenceColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.Geofence.class), (com.galvanix.openitemsdk.helpers.communication.Geofence) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.CustomerContactContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class), (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            // update, cache and flags are forwarded untouched; this method reads none of them. Any
            // choice between writing a new object and changing a stored one is made inside the
            // proxy's copyOrUpdate.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.TransactionContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class), (com.galvanix.openitemsdk.helpers.communication.TransactionContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.PossibleRegularContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class), (com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.AssetContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AssetContract.class), (com.galvanix.openitemsdk.helpers.communication.AssetContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.InboxMessageColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class), (com.galvanix.openitemsdk.helpers.communication.InboxMessage) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.UserContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.UserContract.class), (com.galvanix.openitemsdk.helpers.communication.UserContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.AccessEventContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class), (com.galvanix.openitemsdk.helpers.communication.AccessEventContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.VisitorTypeContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class), (com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.ContactContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.ContactContract.class), (com.galvanix.openitemsdk.helpers.communication.ContactContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            // The same cache map goes to whichever proxy is chosen. This method neither reads nor
            // writes it, so its entries are entirely the proxy's concern.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.BookingPinColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.BookingPin.class), (com.galvanix.openitemsdk.helpers.communication.BookingPin) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.SupportTicketColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class), (com.galvanix.openitemsdk.helpers.communication.SupportTicket) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.CheckPointContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class), (com.galvanix.openitemsdk.helpers.communication.CheckPointContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.AccessContractsColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class), (com.galvanix.openitemsdk.helpers.communication.AccessContracts) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.VisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class), (com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.WorkItemContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class), (com.galvanix.openitemsdk.helpers.communication.WorkItemContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.FirearmTypeContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class), (com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            // VehicleContract's result is cast back to E with clazz.cast. clazz came from the
            // object through an unchecked cast, so this checked cast is the point where a result
            // of the wrong type would be caught.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.VehicleContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class), (com.galvanix.openitemsdk.helpers.communication.VehicleContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.RegularContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.RegularContract.class), (com.galvanix.openitemsdk.helpers.communication.RegularContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.LookupItemContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class), (com.galvanix.openitemsdk.helpers.communication.LookupItemContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.CaseContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CaseContract.class), (com.galvanix.openitemsdk.helpers.communication.CaseContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.TombstoneContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class), (com.galvanix.openitemsdk.helpers.communication.TombstoneContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.PrincipalContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class), (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.TransporterContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class), (com.galvanix.openitemsdk.helpers.communication.TransporterContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.CustomerContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class), (com.galvanix.openitemsdk.helpers.communication.CustomerContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.FirearmContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class), (com.galvanix.openitemsdk.helpers.communication.FirearmContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.RemoteContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class), (com.galvanix.openitemsdk.helpers.communication.RemoteContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.FingerPrintTemplateContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class), (com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) obj, update, cache, flags));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            // This is the last copy branch; an object of this class runs all 33 comparisons before
            // its proxy is called.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.copyOrUpdate(realm, (io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.SecurityCheckVisitorContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class), (com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) obj, update, cache, flags));
        }
        // Since no checkClass call precedes the chain, every unrecognised class is rejected by
        // this throw and nowhere earlier in the method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Hands one object to the insert method of its model's proxy, along with a cache mapping
     * objects to Long values. The class is resolved from the object as in copyOrUpdate. The method
     * returns nothing, so this path gives the caller no object back.
     */
    @Override
    public void insert(io.realm.Realm realm, io.realm.RealmModel object, java.util.Map<io.realm.RealmModel,java.lang.Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final java.lang.Class<RealmModel> clazz = (java.lang.Class<RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Unlike the return-based chains above, this one uses else-if. The first match ends the
        // chain, and only the final else throws.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.models.RegularVisitorContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.Geofence) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TransactionContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AssetContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.InboxMessage) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            // The object is downcast to UserContract before the call. The cast cannot fail here,
            // because the object's class or its proxy's superclass equals UserContract.
            io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.UserContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AccessEventContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.ContactContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            // BookingPin receives the caller's cache map directly. Entries the proxy adds stay
            // visible to the caller after the call, since the map is not copied.
            io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.BookingPin) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.SupportTicket) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CheckPointContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AccessContracts) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.WorkItemContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VehicleContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.RegularContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.LookupItemContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CaseContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TombstoneContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TransporterContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.RemoteContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) object, cache);
        } else {
            // Reached only for an object whose resolved class is none of the 33. Nothing has been
            // passed to any proxy at that point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection in two steps. The first element picks the model class and is
     * inserted alone; then the iterator, positioned after it, goes to that same proxy's
     * iterator-based insert for the rest. Each later element is therefore handled by the proxy
     * chosen from the first element's class, and one cache map spans the whole call.
     */
    @Override
    public void insert(io.realm.Realm realm, java.util.Collection<? extends io.realm.RealmModel> objects) {
        // One iterator serves both steps. Because it is passed on rather than recreated, the first
        // element is not visited a second time.
        java.util.Iterator<? extends io.realm.RealmModel> iterator = objects.iterator();
        // The cache is sized to the element count. For three elements, a HashMap of capacity 3
        // rounds to 4 buckets with threshold 3, so it holds three entries before resizing. It is
        // created even for an empty collection and then simply dropped.
        java.util.Map<io.realm.RealmModel,java.lang.Long> cache = new java.util.HashMap<>(objects.size());
        // An empty collection skips everything below, so no proxy is called and nothing is thrown
        // for it.
        if (iterator.hasNext()) {
            // Only this first element decides clazz; this method does not inspect the class of any
            // later element.
            io.realm.RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final java.lang.Class<RealmModel> clazz = (java.lang.Class<RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through the same dispatch as the one-object insert. An
            // unrecognised class throws here, before the iterator is used again.
            if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
                io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.models.RegularVisitorContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.Geofence) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TransactionContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AssetContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.InboxMessage) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.UserContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AccessEventContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.ContactContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.BookingPin) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.SupportTicket) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CheckPointContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
                // For a collection of Geofence then VehicleContract, clazz is Geofence. The
                // VehicleContract element is therefore handed to the Geofence proxy's iterator
                // insert, not to the VehicleContract proxy.
                io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AccessContracts) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.WorkItemContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VehicleContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.RegularContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.LookupItemContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CaseContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TombstoneContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TransporterContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.RemoteContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Take three VehicleContract objects. Element one goes through the chain above, and
            // hasNext is then true. The VehicleContract proxy's iterator insert receives the
            // iterator at element two and takes elements two and three. For a one-element
            // collection hasNext is false, and only the first step runs.
            if (iterator.hasNext()) {
                if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
                    // The live iterator and the same cache are passed on. The proxy continues from
                    // the second element, with the map the first insert was given.
                    io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                    io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
                    // This second chain repeats the class tests of the first. clazz does not
                    // change between them, so it selects the proxy paired with the branch taken
                    // above.
                    io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Uses the same class resolution and dispatch as the single-object insert, but calls each
     * proxy's insertOrUpdate. The cache is again a map from objects to Long values that this
     * method only forwards.
     */
    @Override
    public void insertOrUpdate(io.realm.Realm realm, io.realm.RealmModel obj, java.util.Map<io.realm.RealmModel,java.lang.Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final java.lang.Class<RealmModel> clazz = (java.lang.Class<RealmModel>) ((obj instanceof io.realm.internal.RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // RegularVisitorContract is tested first, as in every chain. The object goes to the
        // proxy's insertOrUpdate rather than insert, and the class test is the same as in the
        // insert path.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.models.RegularVisitorContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.Geofence) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TransactionContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AssetContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.InboxMessage) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.UserContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AccessEventContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            // ContactContract, CustomerContactContract and CustomerContract are three distinct
            // branches. An object goes only to the proxy of its exact resolved class.
            io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.ContactContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.BookingPin) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.SupportTicket) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CheckPointContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AccessContracts) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.WorkItemContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VehicleContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.RegularContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.LookupItemContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CaseContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TombstoneContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TransporterContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.RemoteContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) obj, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) obj, cache);
        } else {
            // Reached only when the object's resolved class is none of the 33, before any proxy
            // has seen the object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate has the same two-step shape as the collection insert.
     * The first element chooses the class and is handled alone, and the remainder goes through
     * that proxy's iterator-based insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(io.realm.Realm realm, java.util.Collection<? extends io.realm.RealmModel> objects) {
        java.util.Iterator<? extends io.realm.RealmModel> iterator = objects.iterator();
        // One cache, sized to the element count, is shared by the first call and the iterator
        // call, as in the collection insert.
        java.util.Map<io.realm.RealmModel,java.lang.Long> cache = new java.util.HashMap<>(objects.size());
        // An empty collection returns at once, with no proxy called and no exception.
        if (iterator.hasNext()) {
            // This first element alone determines which proxy handles the entire collection.
            io.realm.RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final java.lang.Class<RealmModel> clazz = (java.lang.Class<RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is dispatched like the one-object insertOrUpdate. An unrecognised
            // class throws before the rest of the collection is touched.
            if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
                io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.models.RegularVisitorContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.Geofence) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TransactionContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AssetContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.InboxMessage) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.UserContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AccessEventContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.ContactContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.BookingPin) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.SupportTicket) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CheckPointContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AccessContracts) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.WorkItemContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VehicleContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.RegularContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.LookupItemContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CaseContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TombstoneContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TransporterContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.RemoteContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) object, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
                io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // This runs only after the first element was dispatched without throwing. With a
            // single-element collection the iterator is exhausted, and this block is skipped.
            if (iterator.hasNext()) {
                if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
                    // The proxy receives the iterator just after the first element, so the first
                    // element is not handled a second time.
                    io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                    io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
                    io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the requested model class from a JSONObject through that
     * proxy's createOrUpdateUsingJsonObject. The class comes from the caller, not from the JSON,
     * so the same JSON is read as whichever model clazz names. JSONException is declared and
     * passes straight through.
     */
    @Override
    public <E extends io.realm.RealmModel> E createOrUpdateUsingJsonObject(java.lang.Class<E> clazz, io.realm.Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        // The check runs before any JSON is handed to a proxy.
        checkClass(clazz);

        // The update flag and the JSON are forwarded unchanged. The proxy's result is cast back to
        // E with the checked cast.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // AccessEventContract and AccessContracts have separate branches. A JSON object meant for
        // one is read by the other only if the caller passes the wrong class.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            // This is the last JSON branch; a request for it runs all 33 comparisons first.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached when checkClass returns but no branch matches. No proxy has read the JSON at
        // that point.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads an object of the requested model class from an Android JsonReader through the proxy's
     * createUsingJsonStream. The reader is handed over as it is, so how far it advances depends on
     * the proxy. IOException is declared and propagates unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends io.realm.RealmModel> E createUsingJsonStream(java.lang.Class<E> clazz, io.realm.Realm realm, android.util.JsonReader reader)
        throws java.io.IOException {
        // The class is checked before the reader reaches any proxy, so a failed check leaves the
        // reader where the caller put it.
        checkClass(clazz);

        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            // The realm and the reader are the only arguments forwarded. Unlike the JSONObject
            // path, there is no update flag here.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            // This is the last stream branch; the order matches the other chains.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Thrown before any proxy has read from the reader.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes a copy of a realm object through its proxy's createDetachedCopy, starting the depth
     * count at 0 and bounding it with maxDepth. The cache is keyed by model and holds CacheData
     * entries. It is forwarded unchanged to the proxy.
     */
    @Override
    public <E extends io.realm.RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<io.realm.RealmModel, io.realm.internal.RealmObjectProxy.CacheData<io.realm.RealmModel>> cache) {
        // Unlike copyOrUpdate and insert, the superclass is taken without an instanceof test, so
        // the argument is expected to be a proxy instance. For a Geofence proxy the superclass is
        // Geofence, and the Geofence branch runs. For a plain model instance, the superclass is
        // whatever that model extends, which matches a branch only if it is one of the 33 models.
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            // The literal 0 is the starting depth given to the proxy alongside maxDepth. Callers
            // choose only the limit, never the start.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.models.RegularVisitorContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.Geofence) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.TransactionContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.AssetContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            // InboxMessage is copied by its own proxy with the same shared cache. Objects already
            // present in the cache are left to the proxy to reuse or skip.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.InboxMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.UserContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.AccessEventContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.ContactContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.BookingPin) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.SupportTicket) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.CheckPointContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.AccessContracts) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.WorkItemContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.VehicleContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.RegularContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.LookupItemContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.CaseContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.TombstoneContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.PrincipalContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.TransporterContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.CustomerContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.FirearmContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.RemoteContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            // This is the last copy branch. As elsewhere, the object is downcast to the matched
            // model type before being passed on.
            return clazz.cast(io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass is none of the 33 models, including a non-proxy model whose
        // superclass is not itself a listed model.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports whether a model class is embedded; each of the 33 classes answers false, and any
     * other class throws. No checkClass call precedes the chain, so every rejection comes from the
     * final throw.
     */
    @Override
    public <E extends io.realm.RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The answer false here agrees with updateEmbeddedObject below, which throws a
        // not-embedded exception for this same class.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            // All 33 branches return false, so within this mediator no class is reported as
            // embedded.
            return false;
        }
        // An unknown class throws rather than returning false. Callers therefore cannot use this
        // method to probe membership without handling the exception.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Never returns normally. Each of the 33 model classes throws a not-embedded exception naming
     * the class, and any other class throws the missing-proxy exception. This agrees with
     * isEmbedded, which answers false for the same 33 classes. realm, unmanagedObject, cache and
     * flags are not read.
     */
    @Override
    public <E extends io.realm.RealmModel> void updateEmbeddedObject(io.realm.Realm realm, E unmanagedObject, E managedObject, java.util.Map<RealmModel,RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
        // Only managedObject is examined, and its superclass is taken without a proxy check, as in
        // createDetachedCopy. The unmanaged argument plays no part in choosing the branch.
        Class<?> realmClass = managedObject.getClass().getSuperclass();

        if (realmClass.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            // The name passed is the fully qualified class name written as a string, not the
            // simple name returned by getSimpleClassNameImpl. The exception is therefore built
            // from the package-qualified name.
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.models.RegularVisitorContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.models.RegularVisitorScheduleContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.Geofence");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.CustomerContactContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.TransactionContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.AssetContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.InboxMessage");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.UserContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.AccessEventContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.ContactContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.BookingPin");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.SupportTicket");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.CheckPointContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.AccessContracts");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.WorkItemContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.VehicleContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.RegularContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.LookupItemContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.CaseContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.TombstoneContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.PrincipalContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.TransporterContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.CustomerContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.FirearmContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.RemoteContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract");
        }
        if (realmClass.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            // This is the last not-embedded branch. Like the others, it throws instead of
            // returning.
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract");
        }
        // Reached only when the managed object's superclass is none of the 33 models.
        throw getMissingProxyClassException(realmClass);
    }

    /**
     * Returns a constant true. Nothing in this class reads the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
