/*
 * Holds the string ids that pick out error and fault messages. The first two ids repeat the field
 * name in uppercase, and the rest are dotted lowercase keys grouped by area. BusRequest passes
 * ID_ERROR_EXCEPTION as the message argument of BaseFaultType when a bus or CAM call fails.
 * Callers receive the string value, so changing a value changes the id they get, while renaming a
 * field only affects Java code.
 */
package com.norbevia.admin.common;

/**
 * String ids for error and fault messages.
 */
public final class AdminStrings {
    /**
     * These two ids are uppercase words equal to their field names, unlike the dot-separated
     * lowercase keys that follow, so any lookup must use this exact text.
     */
    public static final String ID_ERROR_CALCULATE_DURATION = "ERROR_CALCULATE_DURATION";
    public static final String ID_ERROR_FORMAT_DURATION = "ERROR_FORMAT_DURATION";
    
    /**
     * From here on the ids share the error. prefix, which keeps them apart from the fault. ids
     * further down; the segments after it name the area and then the kind of failure.
     */
    public static final String ID_ERROR_GENERAL = "error.general";
    public static final String ID_ERROR_UNKNOWN = "error.unknown";
    /**
     * BusRequest wraps XTS and CAM exceptions from initialize and terminate into a BaseFaultType
     * carrying this id.
     */
    public static final String ID_ERROR_EXCEPTION = "error.exception";
    public static final String ID_ERROR_INVALIDRESOURCEID="error.invalidresourceid";
    public static final String ID_ERROR_UNSUPPORTEDRESOURCEOPERATION="error.unsupportedresourceoperation";
    public static final String ID_ERROR_RESOURCELOOKUP_NOTFOUND="error.resourcelookup.notfound";
    public static final String ID_ERROR_QRBT_NOTFOUND="error.qrbt.notfound";
    public static final String ID_ERROR_QRBT_UNSUPPORTEDTYPE="error.qrbt.unsupportedtype";
    public static final String ID_ERROR_GETRESOURCEPROPERTY_NOTFOUND="error.getresourceproperty.notfound";
    public static final String ID_ERROR_RESOURCELOOKUP_IDALREADYBEENSET="error.resourcelookup.idalreadybeenset";
    public static final String ID_ERROR_ACTION_NOTFOUND="error.action.notfound";
    public static final String ID_ERROR_ACTION_MISSINGREQUIREDCOMPONENTS="error.action.missingrequiredcomponents";
    /**
     * Threshold ids follow error.threshold.operation.kind, so read, write and clear each have a
     * general and an invalidrequest variant.
     */
    public static final String ID_ERROR_THRESHOLD_READ_INVALIDREQUEST = "error.threshold.read.invalidrequest";
    public static final String ID_ERROR_THRESHOLD_READ_GENERAL = "error.threshold.read.general";
    public static final String ID_ERROR_THRESHOLD_WRITE_GENERAL = "error.threshold.write.general";
    public static final String ID_ERROR_THRESHOLD_WRITE_INVALIDREQUEST = "error.threshold.write.invalidrequest";
    public static final String ID_ERROR_THRESHOLD_CLEAR_GENERAL = "error.threshold.clear.general";
    public static final String ID_ERROR_THRESHOLD_CLEAR_INVALIDREQUEST = "error.threshold.clear.invalidrequest";
    public static final String ID_ERROR_INTERACTIVEACTIVITIES_GENERAL="error.interactiveactivities.general";
    public static final String ID_ERROR_INTERACTIVEACTIVITIES_CANCEL_GENERAL="error.interactiveactivities.cancel.general";
    /**
     * Unlike most ids these keep mixed case, so they match only with the same capitalisation.
     */
    public static final String ID_ERROR_CONVERTSTOREIDSFROMJSONTOXML = "error.convertStoreIdsFromJsonToXml";
    public static final String ID_ERROR_CONVERTSTOREIDSFROMJSONTOXML_NOPARAMS = "error.convertStoreIdsFromJsonToXml.noParams";
    public static final String ID_ERROR_CONVERTSTOREIDSFROMJSONTOXML_NOSTOREIDPARAM = "error.convertStoreIdsFromJsonToXml.noStoreidParam";
    /**
     * The stop, restart and pause ids differ only in their operation segment and all end in
     * hasDependents.
     */
    public static final String ID_ERROR_STOPCUBES_HASDEPENDENTS="error.stopcubes.hasDependents";
    public static final String ID_ERROR_RESTARTCUBES_HASDEPENDENTS="error.restartcubes.hasDependents";
    public static final String ID_ERROR_PAUSECUBES_HASDEPENDENTS="error.pausecubes.hasDependents";
    /**
     * The recoverable segment sets this id apart from the hasDependents ids above.
     */
    public static final String ID_ERROR_RECOVERABLE_STARTCUBES_CONFIRMSTARTSOURCES="error.recoverable.startcubes.confirmStartSources";
    
    
    
    
    /**
     * Fault ids share the fault. prefix, and each names one failure condition, mostly in resource
     * property requests or query evaluation.
     */
    public static final String ID_FAULT_RESOURCEGENERAL="fault.resourcegeneral";
    public static final String ID_FAULT_RESOURCEUNAVAILABLE="fault.resourceunavailable";
    public static final String ID_FAULT_RESOURCEUNKNOWN="fault.resourceunknown";
    public static final String ID_FAULT_DELETERESOURCEPROPERTIESREQUESTFAILED="fault.deleteresourcepropertiesrequestfailed";
    public static final String ID_FAULT_INSERTRESOURCEPROPERTIESREQUESTFAILED="fault.insertresourcepropertiesrequestfailed";
    public static final String ID_FAULT_INVALIDMODIFICATION="fault.invalidmodification";
    public static final String ID_FAULT_INVALIDQUERYEXPRESSION="fault.invalidqueryexpression";
    public static final String ID_FAULT_INVALIDQUERYRESOURCEPROPERTYNAME="fault.invalidqueryresourcepropertyname";
    public static final String ID_FAULT_QUERYEVALUATIONERROR="fault.queryevaluationerror";
    public static final String ID_FAULT_SETRESOURCEPROPERTYREQUESTFAILED="fault.setresourcepropertyrequestfailed";
    public static final String ID_FAULT_UNABLETOMODIFYRESOURCEPROPERTY="fault.unabletomodifyresourceproperty";
    public static final String ID_FAULT_UNABLETOPUTRESOURCEPROPERTYDOCUMENT="fault.unabletoputresourcepropertydocument";
    public static final String ID_FAULT_UNKNOWNQUERYEXPRESSIONDIALECT="fault.unknownqueryexpressiondialect";
    public static final String ID_FAULT_UPDATERESOURCEPROPERTIESREQUESTFAILED="fault.updateresourcepropertiesrequestfailed";
    
}
