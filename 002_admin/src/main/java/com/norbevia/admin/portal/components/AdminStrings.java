/*
 * Declares, in one final class, a set of public static final String constants whose literal values
 * are identifier strings starting with "IDS_". The class holds no mutable state and no methods, so
 * there is no call order to respect and reading a constant never changes anything. Most constants
 * are named by putting "ID_" in front of the literal they hold, and they are laid out in
 * blank-line-separated groups by the identifier's leading segments, such as TITLE, ADM, PAGER, FLT
 * or PC. Each is a constant variable set from a literal, so classes that name one take its value
 * when they are compiled and see an edited literal only after they are rebuilt.
 */
package com.norbevia.admin.portal.components;

/**
 * Silences javadoc-related warnings for the class, since none of the public constants below
 * carries a doc comment.
 */
@SuppressWarnings("javadoc")
public final class AdminStrings {

    /**
     * The naming rule used through most of the class is shown here: dropping the leading "ID_"
     * from the constant name gives the literal, so ID_IDS_TITLE_CONTENT_ADMINISTRATION holds
     * "IDS_TITLE_CONTENT_ADMINISTRATION". Renaming a constant leaves its literal alone, and
     * editing a literal leaves the name alone, so the two can drift apart if only one side is
     * changed.
     */
    public static final String ID_IDS_TITLE_CONTENT_ADMINISTRATION = "IDS_TITLE_CONTENT_ADMINISTRATION";
    public static final String ID_IDS_TITLE_USERS_GROUPS_ROLES = "IDS_TITLE_USERS_GROUPS_ROLES";
    /**
     * The TITLE group runs from the line above through the PRINTERS entry. Some lines here have no
     * space before the equals sign, which makes no difference to the value held.
     */
    public static final String ID_IDS_TITLE_CAPABILITIES= "IDS_TITLE_CAPABILITIES";
    public static final String ID_IDS_TITLE_DRILLTHROUGH_DEFINITIONS= "IDS_TITLE_DRILLTHROUGH_DEFINITIONS";
    public static final String ID_IDS_TITLE_STYLES= "IDS_TITLE_STYLES";
    public static final String ID_IDS_TITLE_SERVICE_MONITOR= "IDS_TITLE_SERVICE_MONITOR";
    public static final String ID_IDS_TITLE_DISPATCHERS_AND_SERVICES= "IDS_TITLE_DISPATCHERS_AND_SERVICES";
    public static final String ID_IDS_TITLE_PORTAL_ADMIN= "IDS_TITLE_PORTAL_ADMIN";
    public static final String ID_IDS_TITLE_DATASOURCES= "IDS_TITLE_DATASOURCES";
    public static final String ID_IDS_TITLE_DISTRIBUTION_LISTS_AND_CONTACTS= "IDS_TITLE_DISTRIBUTION_LISTS_AND_CONTACTS";
    public static final String ID_IDS_TITLE_PRINTERS= "IDS_TITLE_PRINTERS";

    /**
     * Stands alone rather than in a group; its literal is just "IDS_HELP", following the same ID_
     * prefix rule.
     */
    public static final String ID_IDS_HELP="IDS_HELP";

    /**
     * Two column-heading identifiers. They are separate from the more specific header identifiers
     * further down, such as the ADM_TOP, ADM_SET and ADM_MET table headers, even where the words
     * overlap.
     */
    public static final String ID_IDS_HEADING_NAME = "IDS_HEADING_NAME";
    public static final String ID_IDS_HEADING_MODIFIED = "IDS_HEADING_MODIFIED";

    /**
     * A generic add and remove pair with no ADM segment. The button identifiers below carry
     * ADM_BUTTON instead, so the two families stay distinct strings.
     */
    public static final String ID_IDS_ADD = "IDS_ADD";
    public static final String ID_IDS_REMOVE = "IDS_REMOVE";

    /**
     * From here on many identifiers carry the ADM segment after IDS. The segment is part of the
     * literal, so "IDS_ADM_HIDDEN_OBJECT" and a hypothetical "IDS_HIDDEN_OBJECT" would be
     * unrelated values.
     */
    public static final String ID_IDS_ADM_HIDDEN_OBJECT = "IDS_ADM_HIDDEN_OBJECT";

    /**
     * Button identifiers: new folder, viz upload, delete, close, cancel, OK and export. The apply
     * button is declared separately further down, so a search for all ADM_BUTTON entries has to
     * look past this block.
     */
    public static final String ID_IDS_ADM_BUTTON_NEW_FOLDER = "IDS_ADM_BUTTON_NEW_FOLDER";
    public static final String ID_IDS_ADM_BUTTON_VIZ_UPLOAD = "IDS_ADM_BUTTON_VIZ_UPLOAD";
    public static final String ID_IDS_ADM_BUTTON_DELETE = "IDS_ADM_BUTTON_DELETE";
    public static final String ID_IDS_ADM_BUTTON_CLOSE = "IDS_ADM_BUTTON_CLOSE";
    public static final String ID_IDS_ADM_BUTTON_CANCEL = "IDS_ADM_BUTTON_CANCEL";
    public static final String ID_IDS_ADM_BUTTON_OK = "IDS_ADM_BUTTON_OK";
    public static final String ID_IDS_ADM_BUTTON_EXPORT = "IDS_ADM_BUTTON_EXPORT";

    /**
     * The dialog-close identifier differs from the button-close one above: "IDS_ADM_DIALOG_CLOSE"
     * against "IDS_ADM_BUTTON_CLOSE".
     */
    public static final String ID_IDS_ADM_DIALOG_CLOSE = "IDS_ADM_DIALOG_CLOSE";

    public static final String ID_IDS_ADM_MESSAGE_STOP = "IDS_ADM_MESSAGE_STOP";

    /**
     * A plain and a "_MORE" variant of the expand tooltip; they are two independent strings, not
     * one with a suffix added at run time.
     */
    public static final String ID_IDS_ADM_EXPAND_TOOLTIP = "IDS_ADM_EXPAND_TOOLTIP";
    public static final String ID_IDS_ADM_EXPAND_TOOLTIP_MORE = "IDS_ADM_EXPAND_TOOLTIP_MORE";

    /**
     * Four section controls, in pairs: expand and collapse for one section, then expand-all and
     * collapse-all.
     */
    public static final String ID_IDS_ADM_SECTION_EXPAND = "IDS_ADM_SECTION_EXPAND";
    public static final String ID_IDS_ADM_SECTION_COLLAPSE = "IDS_ADM_SECTION_COLLAPSE";
    public static final String ID_IDS_ADM_SECTION_EXPAND_ALL = "IDS_ADM_SECTION_EXPAND_ALL";
    public static final String ID_IDS_ADM_SECTION_COLLAPSE_ALL = "IDS_ADM_SECTION_COLLAPSE_ALL";

    /**
     * Belongs with the ADM_BUTTON identifiers above by its literal even though it sits apart from
     * them.
     */
    public static final String ID_IDS_ADM_BUTTON_APPLY = "IDS_ADM_BUTTON_APPLY";

    /**
     * Ten status identifiers, from pending to inactive. Similar words appear in other families,
     * for example ID_IDS_BARCHART_FAILED, ID_IDS_FLT_STATUS_FAILED and
     * ID_IDS_ADM_ACT_STATUS_FAILED; each holds its own distinct literal, and nothing in this class
     * ties them together.
     */
    public static final String ID_IDS_ADM_STATUS_PENDING = "IDS_ADM_STATUS_PENDING";
    public static final String ID_IDS_ADM_STATUS_EXECUTING = "IDS_ADM_STATUS_EXECUTING";
    public static final String ID_IDS_ADM_STATUS_SUCCEEDED = "IDS_ADM_STATUS_SUCCEEDED";
    public static final String ID_IDS_ADM_STATUS_FAILED = "IDS_ADM_STATUS_FAILED";
    /**
     * PURGED and TERMINATED appear in this status set but have no counterpart among the BARCHART
     * or FLT_STATUS identifiers declared further down.
     */
    public static final String ID_IDS_ADM_STATUS_PURGED = "IDS_ADM_STATUS_PURGED";
    public static final String ID_IDS_ADM_STATUS_CANCELLED = "IDS_ADM_STATUS_CANCELLED";
    public static final String ID_IDS_ADM_STATUS_TERMINATED = "IDS_ADM_STATUS_TERMINATED";
    public static final String ID_IDS_ADM_STATUS_SUSPENDED = "IDS_ADM_STATUS_SUSPENDED";
    public static final String ID_IDS_ADM_STATUS_SCHEDULED = "IDS_ADM_STATUS_SCHEDULED";
    public static final String ID_IDS_ADM_STATUS_INACTIVE = "IDS_ADM_STATUS_INACTIVE";

    /**
     * Invalid and unavailable markers. The general unavailable identifier is followed by specific
     * ones for user, data source and dispatcher, each a separate literal.
     */
    public static final String ID_IDS_ADM_OBJECT_INVALID = "IDS_ADM_OBJECT_INVALID";
    public static final String ID_IDS_ADM_UNAVAILABLE = "IDS_ADM_UNAVAILABLE";
    public static final String ID_IDS_ADM_USER_UNAVAILABLE = "IDS_ADM_USER_UNAVAILABLE";
    public static final String ID_IDS_ADM_DATA_SOURCE_UNAVAILABLE = "IDS_ADM_DATA_SOURCE_UNAVAILABLE";
    /**
     * Two external data source identifiers, the second adding DIRECT_ACCESS; they differ only by
     * that middle part of the literal.
     */
    public static final String ID_IDS_ADM_EXTERNAL_DATA_SOURCE = "IDS_ADM_EXTERNAL_DATA_SOURCE";
    public static final String ID_IDS_ADM_EXTERNAL_DIRECT_ACCESS_DATA_SOURCE = "IDS_ADM_EXTERNAL_DIRECT_ACCESS_DATA_SOURCE";
    /**
     * The name and literal are used exactly as spelled; any reference elsewhere has to match this
     * spelling to compile against the constant.
     */
    public static final String ID_IDS_ADM_DISPTACHER_UNAVAILABLE = "IDS_ADM_DISPTACHER_UNAVAILABLE";

    /**
     * Show and hide details form a pair; set priority, refresh and set properties follow as
     * separate action labels.
     */
    public static final String ID_IDS_ADM_SHOW_DETAILS = "IDS_ADM_SHOW_DETAILS";
    public static final String ID_IDS_ADM_HIDE_DETAILS = "IDS_ADM_HIDE_DETAILS";
    public static final String ID_IDS_ADM_SET_PRIORITY= "IDS_ADM_SET_PRIORITY";
    public static final String ID_IDS_ADM_REFRESH = "IDS_ADM_REFRESH";
    public static final String ID_IDS_ADM_SET_PROPERTIES = "IDS_ADM_SET_PROPERTIES";

    /**
     * Styles title, a table summary for the styles table, and a search identifier that sits in
     * this ADM block rather than in the SEARCH group further down.
     */
    public static final String ID_IDS_ADM_STYLES = "IDS_ADM_STYLES";
    public static final String ID_IDS_ADM_STYLES_TABLE_SUMMARY = "IDS_ADM_STYLES_TABLE_SUMMARY";
    public static final String ID_IDS_ADM_SEARCH = "IDS_ADM_SEARCH";

    /**
     * Printers, tenant, and two summary identifiers for printers and profiles. ID_IDS_ADM_TENANT
     * here is singular; the plural tenant identifiers follow in the next block.
     */
    public static final String ID_IDS_ADM_PRINTERS = "IDS_ADM_PRINTERS";
    public static final String ID_IDS_ADM_TENANT = "IDS_ADM_TENANT";
    public static final String ID_IDS_ADM_PRINTERS_SUMMARY = "IDS_ADM_PRINTERS_SUMMARY";
    public static final String ID_IDS_ADM_PROFILES_SUMMARY = "IDS_ADM_PROFILES_SUMMARY";
    
    /**
     * Plural tenants title and its table summary; the new-tenant and delete-tenants identifiers
     * appear further down.
     */
    public static final String ID_IDS_ADM_TENANTS = "IDS_ADM_TENANTS";
    public static final String ID_IDS_ADM_TENANTS_SUMMARY = "IDS_ADM_TENANTS_SUMMARY";

    /**
     * Single identifier with no sibling in this class.
     */
    public static final String ID_IDS_ADM_MULTITENANCY = "IDS_ADM_MULTITENANCY";

    /**
     * Capabilities title and summary. The capability-delete confirmation and the PCP capability
     * identifiers further down are separate literals.
     */
    public static final String ID_IDS_ADM_CAPABILITIES= "IDS_ADM_CAPABILITIES";
    public static final String ID_IDS_ADM_CAPABILITIES_SUMMARY= "IDS_ADM_CAPABILITIES_SUMMARY";

    /**
     * Visualizations title and summary; the upload button identifier for visualizations sits in
     * the ADM_BUTTON group above.
     */
    public static final String ID_IDS_ADM_VISUALIZATIONS = "IDS_ADM_VISUALIZATIONS";
    public static final String ID_IDS_ADM_VISUALIZATIONS_SUMMARY = "IDS_ADM_VISUALIZATIONS_SUMMARY";

    /**
     * Portlet title plus import and new actions, all under ADM_PORTLETS.
     */
    public static final String ID_IDS_ADM_PORTLETS = "IDS_ADM_PORTLETS";
    public static final String ID_IDS_ADM_PORTLETS_IMPORT = "IDS_ADM_PORTLETS_IMPORT";
    public static final String ID_IDS_ADM_PORTLETS_NEW = "IDS_ADM_PORTLETS_NEW";

    /**
     * The BARCHART group opens with two chart titles and a total, then ten status identifiers from
     * succeeded to inactive.
     */
    public static final String ID_IDS_BARCHART_TITLE_MONITORING_ACTIVITIES = "IDS_BARCHART_TITLE_MONITORING_ACTIVITIES";
    public static final String ID_IDS_BARCHART_TITLE_NUMBER_OF_ACTIVITIES = "IDS_BARCHART_TITLE_NUMBER_OF_ACTIVITIES";
    public static final String ID_IDS_BARCHART_TOTAL = "IDS_BARCHART_TOTAL";
    public static final String ID_IDS_BARCHART_SUCCEEDED = "IDS_BARCHART_SUCCEEDED";
    public static final String ID_IDS_BARCHART_FAILED = "IDS_BARCHART_FAILED";
    public static final String ID_IDS_BARCHART_CANCELLED = "IDS_BARCHART_CANCELLED";
    /**
     * ENABLED and DISABLED sit in the BARCHART and FLT_STATUS sets but not in the ADM_STATUS set
     * above, which has PURGED and TERMINATED instead.
     */
    public static final String ID_IDS_BARCHART_ENABLED = "IDS_BARCHART_ENABLED";
    public static final String ID_IDS_BARCHART_DISABLED = "IDS_BARCHART_DISABLED";
    public static final String ID_IDS_BARCHART_SCHEDULED = "IDS_BARCHART_SCHEDULED";
    public static final String ID_IDS_BARCHART_PENDING = "IDS_BARCHART_PENDING";
    public static final String ID_IDS_BARCHART_EXECUTING = "IDS_BARCHART_EXECUTING";
    public static final String ID_IDS_BARCHART_SUSPENDED = "IDS_BARCHART_SUSPENDED";
    public static final String ID_IDS_BARCHART_INACTIVE = "IDS_BARCHART_INACTIVE";

    /**
     * Four column identifiers for a details table: start time, path, dispatcher and process id.
     */
    public static final String ID_IDS_TABLE_DETAILS_START_TIME = "IDS_TABLE_DETAILS_START_TIME";
    public static final String ID_IDS_TABLE_DETAILS_PATH = "IDS_TABLE_DETAILS_PATH";
    public static final String ID_IDS_TABLE_DETAILS_DISPATCHER = "IDS_TABLE_DETAILS_DISPATCHER";
    public static final String ID_IDS_TABLE_DETAILS_PROCESS_ID = "IDS_TABLE_DETAILS_PROCESS_ID";

    /**
     * The "new" identifiers for styles, printers and tenants are spread over three short blocks
     * rather than grouped.
     */
    public static final String ID_IDS_ADM_STYLES_NEW = "IDS_ADM_STYLES_NEW";

    public static final String ID_IDS_ADM_PRINTERS_NEW = "IDS_ADM_PRINTERS_NEW";

    public static final String ID_IDS_ADM_TENANTS_NEW = "IDS_ADM_TENANTS_NEW";
    /**
     * Default user profile editing; the tenant user profile identifiers further down are separate
     * literals.
     */
    public static final String ID_IDS_ADM_EDIT_DEFAULT_USER_PROFILE = "IDS_ADM_EDIT_DEFAULT_USER_PROFILE";
    /**
     * Confirmation identifiers: a general delete confirm, then ones specific to tenant user
     * profile, terminating sessions, capability, tenants and UI profile, each its own literal.
     */
    public static final String ID_IDS_ADM_DELETE_CONFIRM = "IDS_ADM_DELETE_CONFIRM";
    public static final String ID_IDS_ADM_DELETE_TENANTUSERPROFILE_CONFIRM = "IDS_ADM_DELETE_TENANTUSERPROFILE_CONFIRM";
    
    public static final String ID_IDS_ADM_TERMINATE_SESSIONS_CONFIRM = "IDS_ADM_TERMINATE_SESSIONS_CONFIRM";

    public static final String ID_IDS_ADM_DELETE_CAPABILITY_CONFIRM = "IDS_ADM_DELETE_CAPABILITY_CONFIRM";

    public static final String ID_IDS_ADM_DELETE_TENANTS_CONFIRM = "IDS_ADM_DELETE_TENANTS_CONFIRM";

    public static final String ID_IDS_ADM_DELETE_UIPROFILE_CONFIRM = "IDS_ADM_DELETE_UIPROFILE_CONFIRM";

    /**
     * A last-updated label and a sort tooltip; the pager declares three more specific sort
     * tooltips further down.
     */
    public static final String ID_IDS_LAST_UPDATED = "IDS_LAST_UPDATED";
    public static final String ID_IDS_SORT_TOOLTIP = "IDS_SORT_TOOLTIP";

    /**
     * Toolbar label with no sibling in this class.
     */
    public static final String ID_IDS_TOOL_TOOLBAR_LABEL = "IDS_TOOL_TOOLBAR_LABEL";

    /**
     * The SEARCH group begins with field labels: section, description, name plus description, and
     * name, then options, advanced, method, scope and type.
     */
    public static final String ID_IDS_SEARCH_SECTION_LABEL= "IDS_SEARCH_SECTION_LABEL";
    public static final String ID_IDS_SEARCH_DESC_FIELD= "IDS_SEARCH_DESC_FIELD";
    public static final String ID_IDS_SEARCH_NAME_DESC_FIELD= "IDS_SEARCH_NAME_DESC_FIELD";
    public static final String ID_IDS_SEARCH_NAME_FIELD= "IDS_SEARCH_NAME_FIELD";
    public static final String ID_IDS_SEARCH_GO_TO_OPTIONS= "IDS_SEARCH_GO_TO_OPTIONS";
    public static final String ID_IDS_SEARCH_ADVANCED= "IDS_SEARCH_ADVANCED";
    public static final String ID_IDS_SEARCH_METHOD= "IDS_SEARCH_METHOD";
    public static final String ID_IDS_SEARCH_SCOPE= "IDS_SEARCH_SCOPE";
    public static final String ID_IDS_SEARCH_TYPE= "IDS_SEARCH_TYPE";
    /**
     * Object type choices for the type selector, from portlet to namespace; each type is its own
     * literal under SEARCH_TYPE.
     */
    public static final String ID_IDS_SEARCH_TYPE_PORTLET= "IDS_SEARCH_TYPE_PORTLET";
    public static final String ID_IDS_SEARCH_TYPE_PORTLET_GROUP= "IDS_SEARCH_TYPE_PORTLET_GROUP";
    public static final String ID_IDS_SEARCH_TYPE_CATALOG_FOLDER= "IDS_SEARCH_TYPE_CATALOG_FOLDER";
    public static final String ID_IDS_SEARCH_TYPE_VISUALIZATION= "IDS_SEARCH_TYPE_VISUALIZATION";
    public static final String ID_IDS_SEARCH_TYPE_CONTACT= "IDS_SEARCH_TYPE_CONTACT";
    public static final String ID_IDS_SEARCH_TYPE_DISTRIBUTION= "IDS_SEARCH_TYPE_DISTRIBUTION";
    public static final String ID_IDS_SEARCH_TYPE_FOLDER= "IDS_SEARCH_TYPE_FOLDER";
    public static final String ID_IDS_SEARCH_TYPE_NAMESPACE= "IDS_SEARCH_TYPE_NAMESPACE";
    /**
     * The modified label that heads the SEARCH_MODIFIED choices declared a few entries down.
     */
    public static final String ID_IDS_SEARCH_MODIFIED= "IDS_SEARCH_MODIFIED";
    /**
     * Three match methods: contains, starts and matches.
     */
    public static final String ID_IDS_SEARCH_METHOD_CONTAINS = "IDS_SEARCH_METHOD_CONTAINS";
    public static final String ID_IDS_SEARCH_METHOD_STARTS = "IDS_SEARCH_METHOD_STARTS";
    public static final String ID_IDS_SEARCH_METHOD_MATCHES = "IDS_SEARCH_METHOD_MATCHES";
    /**
     * Three scope choices: folders with subfolders, the folder only, or the namespace.
     */
    public static final String ID_IDS_SEARCH_SCOPE_FOLDERS_SUB = "IDS_SEARCH_SCOPE_FOLDERS_SUB";
    public static final String ID_IDS_SEARCH_SCOPE_FOLDER_ONLY = "IDS_SEARCH_SCOPE_FOLDER_ONLY";
    public static final String ID_IDS_SEARCH_SCOPE_NAMESPACE = "IDS_SEARCH_SCOPE_NAMESPACE";
    /**
     * Eight age ranges for the modified filter, from today out to the last 36 months. The number
     * inside each literal is part of its text, so "IDS_SEARCH_MODIFIED_LAST_6_MONTHS" and
     * "IDS_SEARCH_MODIFIED_LAST_12_MONTHS" are unrelated strings, not one template with a count.
     */
    public static final String ID_IDS_SEARCH_MODIFIED_TODAY = "IDS_SEARCH_MODIFIED_TODAY";
    public static final String ID_IDS_SEARCH_MODIFIED_3_DAYS = "IDS_SEARCH_MODIFIED_3_DAYS";
    public static final String ID_IDS_SEARCH_MODIFIED_LAST_WEEK = "IDS_SEARCH_MODIFIED_LAST_WEEK";
    public static final String ID_IDS_SEARCH_MODIFIED_LAST_MONTH = "IDS_SEARCH_MODIFIED_LAST_MONTH";
    public static final String ID_IDS_SEARCH_MODIFIED_LAST_3_MONTHS = "IDS_SEARCH_MODIFIED_LAST_3_MONTHS";
    public static final String ID_IDS_SEARCH_MODIFIED_LAST_6_MONTHS = "IDS_SEARCH_MODIFIED_LAST_6_MONTHS";
    public static final String ID_IDS_SEARCH_MODIFIED_LAST_12_MONTHS = "IDS_SEARCH_MODIFIED_LAST_12_MONTHS";
    public static final String ID_IDS_SEARCH_MODIFIED_LAST_36_MONTHS = "IDS_SEARCH_MODIFIED_LAST_36_MONTHS";
    /**
     * No-results and results-summary identifiers close the SEARCH group.
     */
    public static final String ID_IDS_SEARCH_NORESULTS= "IDS_SEARCH_NORESULTS";
    public static final String ID_IDS_SEARCH_RESULTS_SUMMARY= "IDS_SEARCH_RESULTS_SUMMARY";

    /**
     * The PAGER group starts with item counts, then four invalid or empty input messages for from,
     * to and entries.
     */
    public static final String ID_IDS_PAGER_ITEMS_FOUND = "IDS_PAGER_ITEMS_FOUND";
    public static final String ID_IDS_PAGER_ITEMS = "IDS_PAGER_ITEMS";
    public static final String ID_IDS_PAGER_FROM_INVALID = "IDS_PAGER_FROM_INVALID";
    public static final String ID_IDS_PAGER_TO_INVALID = "IDS_PAGER_TO_INVALID";
    public static final String ID_IDS_PAGER_ENTRIES_INVALID = "IDS_PAGER_ENTRIES_INVALID";
    public static final String ID_IDS_PAGER_ENTRIES_EMPTY = "IDS_PAGER_ENTRIES_EMPTY";
    /**
     * Navigation identifiers: first, last, previous, next, page up, page down and go to, followed
     * by the from and to labels.
     */
    public static final String ID_IDS_PAGER_FIRST = "IDS_PAGER_FIRST";
    public static final String ID_IDS_PAGER_LAST = "IDS_PAGER_LAST";
    public static final String ID_IDS_PAGER_PREVIOUS = "IDS_PAGER_PREVIOUS";
    public static final String ID_IDS_PAGER_NEXT = "IDS_PAGER_NEXT";
    public static final String ID_IDS_PAGER_PAGEUP = "IDS_PAGER_PAGEUP";
    public static final String ID_IDS_PAGER_PAGEDOWN = "IDS_PAGER_PAGEDOWN";
    public static final String ID_IDS_PAGER_GO_TO = "IDS_PAGER_GO_TO";
    public static final String ID_IDS_PAGER_FROM = "IDS_PAGER_FROM";
    public static final String ID_IDS_PAGER_TO = "IDS_PAGER_TO";
    /**
     * Three selection identifiers. ROW_WITH_NAME is a separate literal from ROW, not a longer form
     * of it.
     */
    public static final String ID_IDS_PAGER_SELECT_ALL = "IDS_PAGER_SELECT_ALL";
    public static final String ID_IDS_PAGER_SELECT_ROW = "IDS_PAGER_SELECT_ROW";
    public static final String ID_IDS_PAGER_SELECT_ROW_WITH_NAME = "IDS_PAGER_SELECT_ROW_WITH_NAME";
    /**
     * Default, ascending and descending sort tooltips, distinct from ID_IDS_SORT_TOOLTIP declared
     * above.
     */
    public static final String ID_IDS_PAGER_SORT_DEFAULT_TOOLTIP = "IDS_PAGER_SORT_DEFAULT_TOOLTIP";
    public static final String ID_IDS_PAGER_SORT_ASCENDING_TOOLTIP = "IDS_PAGER_SORT_ASCENDING_TOOLTIP";
    public static final String ID_IDS_PAGER_SORT_DESCENDING_TOOLTIP = "IDS_PAGER_SORT_DESCENDING_TOOLTIP";


    /**
     * The SPD group: title, description, a no-priority warning and priority info.
     */
    public static final String ID_IDS_SPD_TITLE = "IDS_SPD_TITLE";
    public static final String ID_IDS_SPD_DESCRIPTION = "IDS_SPD_DESCRIPTION";
    public static final String ID_IDS_SPD_NO_PRIORITY_WARNING = "IDS_SPD_NO_PRIORITY_WARNING";
    public static final String ID_IDS_SPD_PRIORITY_INFO = "IDS_SPD_PRIORITY_INFO";

    /**
     * The SSD group shares the TITLE, DESCRIPTION and PRIORITY_INFO suffixes with SPD but holds
     * different literals, then adds suspend, indefinitely and until.
     */
    public static final String ID_IDS_SSD_TITLE = "IDS_SSD_TITLE";
    public static final String ID_IDS_SSD_DESCRIPTION = "IDS_SSD_DESCRIPTION";
    public static final String ID_IDS_SSD_PRIORITY_INFO = "IDS_SSD_PRIORITY_INFO";
    public static final String ID_IDS_SSD_SUSPEND = "IDS_SSD_SUSPEND";
    public static final String ID_IDS_SSD_INDEFINATELY = "IDS_SSD_INDEFINATELY";
    public static final String ID_IDS_SSD_UNTIL = "IDS_SSD_UNTIL";

    /**
     * The ADM_TOP group: two table headers, then four availability states: available, partially
     * available, unavailable and unknown.
     */
    public static final String ID_IDS_ADM_TOP_TABLE_HEADER_NAME = "IDS_ADM_TOP_TABLE_HEADER_NAME";
    public static final String ID_IDS_ADM_TOP_TABLE_HEADER_STATUS = "IDS_ADM_TOP_TABLE_HEADER_STATUS";
    public static final String ID_IDS_ADM_TOP_STATE_AVAILABLE = "IDS_ADM_TOP_STATE_AVAILABLE";
    public static final String ID_IDS_ADM_TOP_STATE_PARTIALLY_AVAILABLE = "IDS_ADM_TOP_STATE_PARTIALLY_AVAILABLE";
    public static final String ID_IDS_ADM_TOP_STATE_UNAVAILABLE = "IDS_ADM_TOP_STATE_UNAVAILABLE";
    public static final String ID_IDS_ADM_TOP_STATE_UNKNOWN = "IDS_ADM_TOP_STATE_UNKNOWN";
    /**
     * System, summary, change view and group actions, then health and actions tooltips with a long
     * variant of the latter.
     */
    public static final String ID_IDS_ADM_TOP_SYSTEM = "IDS_ADM_TOP_SYSTEM";
    public static final String ID_IDS_ADM_TOP_SUMMARY = "IDS_ADM_TOP_SUMMARY";
    public static final String ID_IDS_ADM_TOP_CHANGE_VIEW = "IDS_ADM_TOP_CHANGE_VIEW";
    public static final String ID_IDS_ADM_TOP_GROUP_ACTIONS = "IDS_ADM_TOP_GROUP_ACTIONS";
    public static final String ID_IDS_ADM_TOP_HEALTH_TOOLTIP = "IDS_ADM_TOP_HEALTH_TOOLTIP";
    public static final String ID_IDS_ADM_TOP_ACTIONS_TOOLTIP = "IDS_ADM_TOP_ACTIONS_TOOLTIP";
    public static final String ID_IDS_ADM_TOP_ACTIONS_TOOLTIP_LONG = "IDS_ADM_TOP_ACTIONS_TOOLTIP_LONG";
    /**
     * Five health labels: good, average, poor, can't set and none set.
     */
    public static final String ID_IDS_ADM_TOP_HEALTH_GOOD = "IDS_ADM_TOP_HEALTH_GOOD";
    public static final String ID_IDS_ADM_TOP_HEALTH_AVERAGE = "IDS_ADM_TOP_HEALTH_AVERAGE";
    public static final String ID_IDS_ADM_TOP_HEALTH_POOR = "IDS_ADM_TOP_HEALTH_POOR";
    public static final String ID_IDS_ADM_TOP_HEALTH_CANT_SET = "IDS_ADM_TOP_HEALTH_CANT_SET";
    public static final String ID_IDS_ADM_TOP_HEALTH_NONE_SET = "IDS_ADM_TOP_HEALTH_NONE_SET";
    /**
     * Closes the ADM_TOP group.
     */
    public static final String ID_IDS_ADM_TOP_SIBLING_NAVIGATION = "IDS_ADM_TOP_SIBLING_NAVIGATION";

    /**
     * The ADM_SUM group has only a title and a not-applicable marker.
     */
    public static final String ID_IDS_ADM_SUM_TITLE = "IDS_ADM_SUM_TITLE";
    public static final String ID_IDS_ADM_SUM_NOT_APPLICABLE = "IDS_ADM_SUM_NOT_APPLICABLE";

    /**
     * The ADM_SET group: title, header, name and value column headers, and an unlimited-value
     * marker.
     */
    public static final String ID_IDS_ADM_SET_TITLE = "IDS_ADM_SET_TITLE";
    public static final String ID_IDS_ADM_SET_HEADER = "IDS_ADM_SET_HEADER";
    public static final String ID_IDS_ADM_SET_TABLE_HEADER_NAME = "IDS_ADM_SET_TABLE_HEADER_NAME";
    public static final String ID_IDS_ADM_SET_TABLE_HEADER_VALUE = "IDS_ADM_SET_TABLE_HEADER_VALUE";
    public static final String ID_IDS_ADM_SET_PROPERTIES_UNLIMITED_VALUE = "IDS_ADM_SET_PROPERTIES_UNLIMITED_VALUE";
    /**
     * Its literal carries ADM_ACT even though it sits among the ADM_SET identifiers; the action
     * identifiers further down include ID_IDS_ADM_ACT_SET_PROPERTIES, which is a different
     * literal.
     */
    public static final String ID_IDS_ADM_ACT_SET_PROPERTIES_TOOLTIP = "IDS_ADM_ACT_SET_PROPERTIES_TOOLTIP";
    /**
     * System and no-permission identifiers for the ADM_SET area.
     */
    public static final String ID_IDS_ADM_SET_SYSTEM = "IDS_ADM_SET_SYSTEM";
    public static final String ID_IDS_ADM_SET_NO_PERMISSION = "IDS_ADM_SET_NO_PERMISSION";
    /**
     * Four boolean override choices: user selected, user not selected, always and never.
     */
    public static final String ID_IDS_ADM_SET_BOOL_OVERRIDE_USER_SELECTED = "IDS_ADM_SET_BOOL_OVERRIDE_USER_SELECTED";
    public static final String ID_IDS_ADM_SET_BOOL_OVERRIDE_USER_NOT_SELECTED = "IDS_ADM_SET_BOOL_OVERRIDE_USER_NOT_SELECTED";
    public static final String ID_IDS_ADM_SET_BOOL_OVERRIDE_ALWAYS = "IDS_ADM_SET_BOOL_OVERRIDE_ALWAYS";
    public static final String ID_IDS_ADM_SET_BOOL_OVERRIDE_NEVER = "IDS_ADM_SET_BOOL_OVERRIDE_NEVER";
    /**
     * A view link and an empty marker close the ADM_SET group.
     */
    public static final String ID_IDS_ADM_SET_LINK_VIEW = "IDS_ADM_SET_LINK_VIEW";
    public static final String ID_IDS_ADM_SET_EMPTY = "IDS_ADM_SET_EMPTY";

    /**
     * The ADM_MET group: title, header, two value-change markers for decreased and increased, and
     * an unknown group.
     */
    public static final String ID_IDS_ADM_MET_TITLE = "IDS_ADM_MET_TITLE";
    public static final String ID_IDS_ADM_MET_HEADER = "IDS_ADM_MET_HEADER";
    public static final String ID_IDS_ADM_MET_VALUE_DECREASED = "IDS_ADM_MET_VALUE_DECREASED";
    public static final String ID_IDS_ADM_MET_VALUE_INCREASED = "IDS_ADM_MET_VALUE_INCREASED";
    public static final String ID_IDS_ADM_MET_UNKNOWN_GROUP = "IDS_ADM_MET_UNKNOWN_GROUP";
    /**
     * Name and value column headers, parallel in shape to the ADM_SET ones above but with their
     * own literals.
     */
    public static final String ID_IDS_ADM_MET_TABLE_HEADER_NAME = "IDS_ADM_MET_TABLE_HEADER_NAME";
    public static final String ID_IDS_ADM_MET_TABLE_HEADER_VALUE = "IDS_ADM_MET_TABLE_HEADER_VALUE";
    public static final String ID_IDS_ADM_MET_HEALTH_TOOLTIP = "IDS_ADM_MET_HEALTH_TOOLTIP";
    /**
     * Four filter labels, other, good, poor and average, and a value abbreviation.
     */
    public static final String ID_IDS_ADM_MET_FILTER_OTHER = "IDS_ADM_MET_FILTER_OTHER";
    public static final String ID_IDS_ADM_MET_FILTER_GOOD_LABEL = "IDS_ADM_MET_FILTER_GOOD_LABEL";
    public static final String ID_IDS_ADM_MET_FILTER_POOR_LABEL = "IDS_ADM_MET_FILTER_POOR_LABEL";
    public static final String ID_IDS_ADM_MET_FILTER_AVERAGE_LABEL = "IDS_ADM_MET_FILTER_AVERAGE_LABEL";
    public static final String ID_IDS_ADM_MET_VALUE_ABBR = "IDS_ADM_MET_VALUE_ABBR";

    /**
     * The ADM_THR group: maximum, minimum, none, then high, middle and low values, a performance
     * pattern, thresholds and a values header.
     */
    public static final String ID_IDS_ADM_THR_MAXIMUM_VALUE = "IDS_ADM_THR_MAXIMUM_VALUE";
    public static final String ID_IDS_ADM_THR_MINIMUM_VALUE = "IDS_ADM_THR_MINIMUM_VALUE";
    public static final String ID_IDS_ADM_THR_NONE = "IDS_ADM_THR_NONE";
    public static final String ID_IDS_ADM_THR_HIGH_VALUE = "IDS_ADM_THR_HIGH_VALUE";
    public static final String ID_IDS_ADM_THR_MIDDLE_VALUE = "IDS_ADM_THR_MIDDLE_VALUE";
    public static final String ID_IDS_ADM_THR_LOW_VALUE = "IDS_ADM_THR_LOW_VALUE";
    public static final String ID_IDS_ADM_THR_PERF_PATTERN = "IDS_ADM_THR_PERF_PATTERN";
    public static final String ID_IDS_ADM_THR_THRESHOLDS = "IDS_ADM_THR_THRESHOLDS";
    public static final String ID_IDS_ADM_THR_HEADER_VALUES = "IDS_ADM_THR_HEADER_VALUES";
    /**
     * Dialog tip and title, an edit-dialog tip and score calculation text.
     */
    public static final String ID_IDS_ADM_THR_DIALOG_TIP = "IDS_ADM_THR_DIALOG_TIP";
    public static final String ID_IDS_ADM_THR_DIALOG_TITLE = "IDS_ADM_THR_DIALOG_TITLE";
    public static final String ID_IDS_ADM_THR_EDIT_DIALOG_TIP = "IDS_ADM_THR_EDIT_DIALOG_TIP";
    public static final String ID_IDS_ADM_THR_SCORE_CALC = "IDS_ADM_THR_SCORE_CALC";
    /**
     * Seven invalid-input messages: not integer, invalid range, out of bounds, not numeric, two
     * bad-format variants and exceed max. The "_P" variant is its own literal and is not derived
     * from the plain bad-format one.
     */
    public static final String ID_IDS_ADM_THR_DIALOG_INVALID_NOT_INTEGER = "IDS_ADM_THR_DIALOG_INVALID_NOT_INTEGER";
    public static final String ID_IDS_ADM_THR_DIALOG_INVALID_RANGE = "IDS_ADM_THR_DIALOG_INVALID_RANGE";
    public static final String ID_IDS_ADM_THR_DIALOG_INVALID_OUT_OF_BOUNDS = "IDS_ADM_THR_DIALOG_INVALID_OUT_OF_BOUNDS";
    public static final String ID_IDS_ADM_THR_DIALOG_INVALID_NOT_NUMERIC = "IDS_ADM_THR_DIALOG_INVALID_NOT_NUMERIC";
    public static final String ID_IDS_ADM_THR_DIALOG_INVALID_BAD_FORMAT = "IDS_ADM_THR_DIALOG_INVALID_BAD_FORMAT";
    public static final String ID_IDS_ADM_THR_DIALOG_INVALID_BAD_FORMAT_P = "IDS_ADM_THR_DIALOG_INVALID_BAD_FORMAT_P";
    public static final String ID_IDS_ADM_THR_DIALOG_INVALID_EXCEED_MAX = "IDS_ADM_THR_DIALOG_INVALID_EXCEED_MAX";
    /**
     * Six editor labels, an upper and a lower for each of good, average and poor, followed by a
     * template label.
     */
    public static final String ID_IDS_ADM_THR_EDITOR_LABEL_UPPER_GOOD = "IDS_ADM_THR_EDITOR_LABEL_UPPER_GOOD";
    public static final String ID_IDS_ADM_THR_EDITOR_LABEL_LOWER_GOOD = "IDS_ADM_THR_EDITOR_LABEL_LOWER_GOOD";
    public static final String ID_IDS_ADM_THR_EDITOR_LABEL_UPPER_AVERAGE = "IDS_ADM_THR_EDITOR_LABEL_UPPER_AVERAGE";
    public static final String ID_IDS_ADM_THR_EDITOR_LABEL_LOWER_AVERAGE = "IDS_ADM_THR_EDITOR_LABEL_LOWER_AVERAGE";
    public static final String ID_IDS_ADM_THR_EDITOR_LABEL_UPPER_POOR = "IDS_ADM_THR_EDITOR_LABEL_UPPER_POOR";
    public static final String ID_IDS_ADM_THR_EDITOR_LABEL_LOWER_POOR = "IDS_ADM_THR_EDITOR_LABEL_LOWER_POOR";
    public static final String ID_IDS_ADM_THR_EDITOR_LABEL_TEMPLATE = "IDS_ADM_THR_EDITOR_LABEL_TEMPLATE";
    /**
     * Closes the ADM_THR group.
     */
    public static final String ID_IDS_ADM_THR_TOGGLE = "IDS_ADM_THR_TOGGLE";

    /**
     * The ADM_ACT group: five table headers, then failed, succeeded and partially succeeded
     * statuses.
     */
    public static final String ID_IDS_ADM_ACT_TABLE_HEADER_NAME = "IDS_ADM_ACT_TABLE_HEADER_NAME";
    public static final String ID_IDS_ADM_ACT_TABLE_HEADER_STATUS = "IDS_ADM_ACT_TABLE_HEADER_STATUS";
    public static final String ID_IDS_ADM_ACT_TABLE_HEADER_TENANT = "IDS_ADM_ACT_TABLE_HEADER_TENANT";
    public static final String ID_IDS_ADM_ACT_TABLE_HEADER_MESSAGE = "IDS_ADM_ACT_TABLE_HEADER_MESSAGE";
    public static final String ID_IDS_ADM_ACT_TABLE_HEADER_TIME = "IDS_ADM_ACT_TABLE_HEADER_TIME";
    public static final String ID_IDS_ADM_ACT_STATUS_FAILED = "IDS_ADM_ACT_STATUS_FAILED";
    public static final String ID_IDS_ADM_ACT_STATUS_SUCCEEDED = "IDS_ADM_ACT_STATUS_SUCCEEDED";
    public static final String ID_IDS_ADM_ACT_STATUS_PARTIALLY_SUCCEEDED = "IDS_ADM_ACT_STATUS_PARTIALLY_SUCCEEDED";
    /**
     * Message and result view identifiers: no resource id, results header, error results header,
     * messages header, messages error and messages limit.
     */
    public static final String ID_IDS_ADM_ACT_VIEW_MESSAGES_NO_RESOURCE_ID = "IDS_ADM_ACT_VIEW_MESSAGES_NO_RESOURCE_ID";
    public static final String ID_IDS_ADM_ACT_VIEW_RESULTS_HEADER = "IDS_ADM_ACT_VIEW_RESULTS_HEADER";
    public static final String ID_IDS_ADM_ACT_VIEW_ERROR_RESULTS_HEADER = "IDS_ADM_ACT_VIEW_ERROR_RESULTS_HEADER";
    public static final String ID_IDS_ADM_ACT_VIEW_MESSAGES_HEADER = "IDS_ADM_ACT_VIEW_MESSAGES_HEADER";
    public static final String ID_IDS_ADM_ACT_VIEW_MESSAGES_ERROR = "IDS_ADM_ACT_VIEW_MESSAGES_ERROR";
    public static final String ID_IDS_ADM_ACT_VIEW_MESSAGES_LIMIT = "IDS_ADM_ACT_VIEW_MESSAGES_LIMIT";
    /**
     * No-actions and no-selection markers.
     */
    public static final String ID_IDS_ADM_ACT_NO_ACTIONS = "IDS_ADM_ACT_NO_ACTIONS";
    public static final String ID_IDS_ADM_ACT_NO_SELECTION = "IDS_ADM_ACT_NO_SELECTION";
    /**
     * Action labels follow, from set properties through export, one literal each.
     */
    public static final String ID_IDS_ADM_ACT_SET_PROPERTIES = "IDS_ADM_ACT_SET_PROPERTIES";
    public static final String ID_IDS_ADM_ACT_VIEW_PERMISSIONS = "IDS_ADM_ACT_VIEW_PERMISSIONS";
    public static final String ID_IDS_ADM_ACT_PREVIEW_STYLE = "IDS_ADM_ACT_PREVIEW_STYLE";
    /**
     * Copy, move, delete and download.
     */
    public static final String ID_IDS_ADM_ACT_COPY = "IDS_ADM_ACT_COPY";
    public static final String ID_IDS_ADM_ACT_MOVE = "IDS_ADM_ACT_MOVE";
    public static final String ID_IDS_ADM_ACT_DELETE = "IDS_ADM_ACT_DELETE";
    public static final String ID_IDS_ADM_ACT_DOWNLOAD = "IDS_ADM_ACT_DOWNLOAD";
    /**
     * Schedule actions: modify, remove, run history and its details, then run once.
     */
    public static final String ID_IDS_ADM_ACT_MODIFY_SCHEDULE = "IDS_ADM_ACT_MODIFY_SCHEDULE";
    public static final String ID_IDS_ADM_ACT_REMOVE_SCHEDULE = "IDS_ADM_ACT_REMOVE_SCHEDULE";
    public static final String ID_IDS_ADM_ACT_VIEWS_RUN_HISTORY = "IDS_ADM_ACT_VIEWS_RUN_HISTORY";
    public static final String ID_IDS_ADM_ACT_VIEWS_RUN_HISTORY_DETAILS = "IDS_ADM_ACT_VIEWS_RUN_HISTORY_DETAILS";
    public static final String ID_IDS_ADM_ACT_RUN_SCH_ONCE = "IDS_ADM_ACT_RUN_SCH_ONCE";
    /**
     * Enable and disable each come in three forms, schedule, rule and plain, making six separate
     * literals.
     */
    public static final String ID_IDS_ADM_ACT_ENABLE_SCH = "IDS_ADM_ACT_ENABLE_SCH";
    public static final String ID_IDS_ADM_ACT_ENABLE_RULE = "IDS_ADM_ACT_ENABLE_RULE";
    public static final String ID_IDS_ADM_ACT_ENABLE = "IDS_ADM_ACT_ENABLE";
    public static final String ID_IDS_ADM_ACT_DISABLE_SCH = "IDS_ADM_ACT_DISABLE_SCH";
    public static final String ID_IDS_ADM_ACT_DISABLE_RULE = "IDS_ADM_ACT_DISABLE_RULE";
    public static final String ID_IDS_ADM_ACT_DISABLE = "IDS_ADM_ACT_DISABLE";
    /**
     * View report output, view most recent event list, more, continue and export.
     */
    public static final String ID_IDS_ADM_ACT_VIEW_REPORT_OUTPUT = "IDS_ADM_ACT_VIEW_REPORT_OUTPUT";
    public static final String ID_IDS_ADM_ACT_VIEW_MOST_RECENT_EVENT_LIST = "IDS_ADM_ACT_VIEW_MOST_RECENT_EVENT_LIST";
    public static final String ID_IDS_ADM_ACT_MORE = "IDS_ADM_ACT_MORE";
    public static final String ID_IDS_ADM_ACT_CONTINUE = "IDS_ADM_ACT_CONTINUE";
    public static final String ID_IDS_ADM_ACT_EXPORT = "IDS_ADM_ACT_EXPORT";
    
    /**
     * Terminate sessions and the count of terminated sessions; the confirmation for terminating
     * sessions is declared further up among the confirm identifiers.
     */
    public static final String ID_IDS_ADM_ACT_TERMINATE_SESSIONS = "IDS_ADM_ACT_TERMINATE_SESSIONS";
    public static final String ID_IDS_ADM_ACT_NUMBER_OF_TERMINATED_SESSIONS = "IDS_ADM_ACT_NUMBER_OF_TERMINATED_SESSIONS";
    
    /**
     * Edit and delete for tenant user profiles; the matching delete confirmation is
     * ID_IDS_ADM_DELETE_TENANTUSERPROFILE_CONFIRM, whose literal has no underscores inside
     * TENANTUSERPROFILE.
     */
    public static final String ID_IDS_ADM_EDIT_TENANT_USER_PROFILE = "IDS_ADM_EDIT_TENANT_USER_PROFILE";
    public static final String ID_IDS_ADM_DELETE_TENANT_USER_PROFILE = "IDS_ADM_DELETE_TENANT_USER_PROFILE";
    
    /**
     * Single identifier with no sibling in this class.
     */
    public static final String ID_IDS_ADM_CREATE_CONTENT_UTILIZATION_INFO = "IDS_ADM_CREATE_CONTENT_UTILIZATION_INFO";
    
    /**
     * Impersonate tenant and a generic edit action.
     */
    public static final String ID_IDS_ADM_ACT_IMPERSONATE_TENANT = "IDS_ADM_ACT_IMPERSONATE_TENANT";
    public static final String ID_IDS_ADM_ACT_EDIT = "IDS_ADM_ACT_EDIT";

    /**
     * The ADM_TOO group: name, value, description, units, group, last reset and last update times,
     * threshold values, ancestor path and screentip.
     */
    public static final String ID_IDS_ADM_TOO_NAME = "IDS_ADM_TOO_NAME";
    public static final String ID_IDS_ADM_TOO_VALUE = "IDS_ADM_TOO_VALUE";
    public static final String ID_IDS_ADM_TOO_DESCRIPTION = "IDS_ADM_TOO_DESCRIPTION";
    public static final String ID_IDS_ADM_TOO_UNITS = "IDS_ADM_TOO_UNITS";
    public static final String ID_IDS_ADM_TOO_GROUP = "IDS_ADM_TOO_GROUP";
    public static final String ID_IDS_ADM_TOO_LAST_RESET_TIME = "IDS_ADM_TOO_LAST_RESET_TIME";
    public static final String ID_IDS_ADM_TOO_LAST_UPDATE_TIME = "IDS_ADM_TOO_LAST_UPDATE_TIME";
    public static final String ID_IDS_ADM_TOO_THRESHOLD_VALUES = "IDS_ADM_TOO_THRESHOLD_VALUES";
    public static final String ID_IDS_ADM_TOO_ANCESTOR_PATH = "IDS_ADM_TOO_ANCESTOR_PATH";
    public static final String ID_IDS_ADM_TOO_SCREENTIP = "IDS_ADM_TOO_SCREENTIP";

    /**
     * The ADC group holds a table actions label and a permission action.
     */
    public static final String ID_IDS_ADC_TABLE_ACTIONS = "IDS_ADC_TABLE_ACTIONS";
    public static final String ID_IDS_ADC_PERMISSION_ACTION = "IDS_ADC_PERMISSION_ACTION";

    /**
     * The SCH group: title, table summary, requested time, ran by, priority and status.
     */
    public static final String ID_IDS_SCH_TITLE = "IDS_SCH_TITLE";
    public static final String ID_IDS_SCH_TABLE_SUMMARY = "IDS_SCH_TABLE_SUMMARY";
    public static final String ID_IDS_SCH_TABLE_REQUESTED_TIME = "IDS_SCH_TABLE_REQUESTED_TIME";
    public static final String ID_IDS_SCH_TABLE_RAN_BY = "IDS_SCH_TABLE_RAN_BY";
    public static final String ID_IDS_SCH_TABLE_PRIORITY = "IDS_SCH_TABLE_PRIORITY";
    public static final String ID_IDS_SCH_TABLE_STATUS = "IDS_SCH_TABLE_STATUS";
    /**
     * Enabled and disabled as table status values, separate from the BARCHART and FLT_STATUS
     * forms.
     */
    public static final String ID_IDS_SCH_TABLE_STATUS_ENABLED = "IDS_SCH_TABLE_STATUS_ENABLED";
    public static final String ID_IDS_SCH_TABLE_STATUS_DISABLED = "IDS_SCH_TABLE_STATUS_DISABLED";
    /**
     * Last execution time, then failure messages for several schedules and for a single one.
     */
    public static final String ID_IDS_SCH_TABLE_LAST_EXECUTION_TIME = "IDS_SCH_TABLE_LAST_EXECUTION_TIME";
    public static final String ID_IDS_SCH_ACTION_FAILED= "IDS_SCH_ACTION_FAILED";
    public static final String ID_IDS_SCH_ACTION_SINGLE_FAILED= "IDS_SCH_ACTION_SINGLE_FAILED";

    /**
     * Enable and disable each have a base, a no-selection and a confirm identifier; a no-history
     * marker for last execution follows.
     */
    public static final String ID_IDS_ADM_SCHEDULE_ENABLE = "IDS_ADM_SCHEDULE_ENABLE";
    public static final String ID_IDS_ADM_SCHEDULE_ENABLE_NOSELECT = "IDS_ADM_SCHEDULE_ENABLE_NOSELECT";
    public static final String ID_IDS_ADM_SCHEDULE_ENABLE_CONFIRM = "IDS_ADM_SCHEDULE_ENABLE_CONFIRM";
    public static final String ID_IDS_ADM_SCHEDULE_DISABLE = "IDS_ADM_SCHEDULE_DISABLE";
    public static final String ID_IDS_ADM_SCHEDULE_DISABLE_NOSELECT = "IDS_ADM_SCHEDULE_DISABLE_NOSELECT";
    public static final String ID_IDS_ADM_SCHEDULE_DISABLE_CONFIRM = "IDS_ADM_SCHEDULE_DISABLE_CONFIRM";
    public static final String ID_IDS_ADM_SCHEDULE_LAST_EXECUTION_NO_HISTORY = "IDS_ADM_SCHEDULE_LAST_EXECUTION_NO_HISTORY";

    /**
     * The DST group: title, table summary and four column headings for refreshed, size, row count
     * and owned by.
     */
    public static final String ID_IDS_DST_TITLE = "IDS_DST_TITLE";
    public static final String ID_IDS_DST_TABLE_SUMMARY = "IDS_DST_TABLE_SUMMARY";
    public static final String ID_IDS_DST_HEADING_REFRESHED = "IDS_DST_HEADING_REFRESHED";
    public static final String ID_IDS_DST_HEADING_SIZE = "IDS_DST_HEADING_SIZE";
    public static final String ID_IDS_DST_HEADING_ROW_COUNT = "IDS_DST_HEADING_ROW_COUNT";
    public static final String ID_IDS_DST_HEADING_OWNED_BY = "IDS_DST_HEADING_OWNED_BY";

    /**
     * The PAC group: title, four table columns and a summary.
     */
    public static final String ID_IDS_PAC_TITLE = "IDS_PAC_TITLE";
    public static final String ID_IDS_PAC_TABLE_NAME = "IDS_PAC_TABLE_NAME";
    public static final String ID_IDS_PAC_TABLE_REQUESTED_TIME = "IDS_PAC_TABLE_REQUESTED_TIME";
    public static final String ID_IDS_PAC_TABLE_RAN_BY = "IDS_PAC_TABLE_RAN_BY";
    public static final String ID_IDS_PAC_TABLE_STATUS = "IDS_PAC_TABLE_STATUS";
    public static final String ID_IDS_PAC_TABLE_SUMMARY = "IDS_PAC_TABLE_SUMMARY";
    /**
     * Five maximum-severity labels: error, warning, information, debug and fatal.
     */
    public static final String ID_IDS_PAC_MAXIMUM_SEVERITY_ERROR = "IDS_PAC_MAXIMUM_SEVERITY_ERROR";
    public static final String ID_IDS_PAC_MAXIMUM_SEVERITY_WARNING = "IDS_PAC_MAXIMUM_SEVERITY_WARNING";
    public static final String ID_IDS_PAC_MAXIMUM_SEVERITY_INFORMATION = "IDS_PAC_MAXIMUM_SEVERITY_INFORMATION";
    public static final String ID_IDS_PAC_MAXIMUM_SEVERITY_DEBUG = "IDS_PAC_MAXIMUM_SEVERITY_DEBUG";
    public static final String ID_IDS_PAC_MAXIMUM_SEVERITY_FATAL = "IDS_PAC_MAXIMUM_SEVERITY_FATAL";

    /**
     * The CUR group: interactive and background titles, with a short form of the background title.
     */
    public static final String ID_IDS_CUR_INTERACTIVE_TITLE = "IDS_CUR_INTERACTIVE_TITLE";
    public static final String ID_IDS_CUR_BACKGROUND_TITLE = "IDS_CUR_BACKGROUND_TITLE";
    public static final String ID_IDS_CUR_BACKGROUND_SHORT_TITLE= "IDS_CUR_BACKGROUND_SHORT_TITLE";
    /**
     * Name column, then background and interactive table summaries.
     */
    public static final String ID_IDS_CUR_TABLE_NAME = "IDS_CUR_TABLE_NAME";
    public static final String ID_IDS_CUR_BACKGROUND_TABLE_SUMMARY = "IDS_CUR_BACKGROUND_TABLE_SUMMARY";
    public static final String ID_IDS_CUR_INTERACTIVE_TABLE_SUMMARY = "IDS_CUR_INTERACTIVE_TABLE_SUMMARY";
    /**
     * Request time, ran by, status and priority columns.
     */
    public static final String ID_IDS_CUR_TABLE_REQUEST_TIME = "IDS_CUR_TABLE_REQUEST_TIME";
    public static final String ID_IDS_CUR_TABLE_RAN_BY = "IDS_CUR_TABLE_RAN_BY";
    public static final String ID_IDS_CUR_TABLE_STATUS = "IDS_CUR_TABLE_STATUS";
    public static final String ID_IDS_CUR_TABLE_PRIORITY = "IDS_CUR_TABLE_PRIORITY";
    /**
     * Cancel execution, suspend and release actions.
     */
    public static final String ID_IDS_CUR_CANCEL_EXECUTION= "IDS_CUR_CANCEL_EXECUTION";
    public static final String ID_IDS_CUR_SUSPEND = "IDS_CUR_SUSPEND";
    public static final String ID_IDS_CUR_RELEASE = "IDS_CUR_RELEASE";
    /**
     * A second name column under the NEW suffix, distinct from ID_IDS_CUR_TABLE_NAME.
     */
    public static final String ID_IDS_CUR_TABLE_NAME_NEW ="IDS_CUR_TABLE_NAME_NEW";
    public static final String ID_IDS_CUR_OBJ_STUDIO ="IDS_CUR_OBJ_STUDIO";
    /**
     * Process id placeholders for unknown and unavailable; the details table above has its own
     * process id column identifier.
     */
    public static final String ID_IDS_CUR_PROCESSID_UNKNOWN ="IDS_CUR_PROCESSID_UNKNOWN";
    public static final String ID_IDS_CUR_PROCESSID_UNAVAILABLE ="IDS_CUR_PROCESSID_UNAVAILABLE";

    /**
     * The UAC group: title, name column and summary.
     */
    public static final String ID_IDS_UAC_TITLE = "IDS_UAC_TITLE";
    public static final String ID_IDS_UAC_TABLE_NAME = "IDS_UAC_TABLE_NAME";
    public static final String ID_IDS_UAC_TABLE_SUMMARY = "IDS_UAC_TABLE_SUMMARY";
    /**
     * Request time and original request time, the latter with a tip; then scheduled by, status,
     * priority and schedule.
     */
    public static final String ID_IDS_UAC_TABLE_REQUEST_TIME = "IDS_UAC_TABLE_REQUEST_TIME";
    public static final String ID_IDS_UAC_TABLE_ORIGINAL_REQUEST_TIME= "IDS_UAC_TABLE_ORIGINAL_REQUEST_TIME";
    public static final String ID_IDS_UAC_TABLE_ORIGINAL_REQUEST_TIME_TIP= "IDS_UAC_TABLE_ORIGINAL_REQUEST_TIME_TIP";
    public static final String ID_IDS_UAC_TABLE_SCHEDULED_BY= "IDS_UAC_TABLE_SCHEDULED_BY";
    public static final String ID_IDS_UAC_TABLE_STATUS = "IDS_UAC_TABLE_STATUS";
    public static final String ID_IDS_UAC_TABLE_PRIORITY = "IDS_UAC_TABLE_PRIORITY";
    public static final String ID_IDS_UAC_SCHEDULE = "IDS_UAC_SCHEDULE";

    /**
     * The FLT group: activity type, any user, title, advanced, edit, any, multiple and scheduled.
     */
    public static final String ID_IDS_FLT_ACTIVITY_TYPE = "IDS_FLT_ACTIVITY_TYPE";
    public static final String ID_IDS_FLT_ANY_USER= "IDS_FLT_ANY_USER";
    public static final String ID_IDS_FLT_TITLE = "IDS_FLT_TITLE";
    public static final String ID_IDS_FLT_ADVANCED = "IDS_FLT_ADVANCED";
    public static final String ID_IDS_FLT_EDIT = "IDS_FLT_EDIT";
    public static final String ID_IDS_FLT_ANY = "IDS_FLT_ANY";
    public static final String ID_IDS_FLT_MULTIPLE  = "IDS_FLT_MULTIPLE";
    public static final String ID_IDS_FLT_SCHEDULED  = "IDS_FLT_SCHEDULED";
    /**
     * Ran-by and owned-by each have a form with a colon and a "_NO_COLON" form; each is its own
     * literal, so switching between them changes the identifier passed along, not just
     * punctuation.
     */
    public static final String ID_IDS_FLT_RAN_BY = "IDS_FLT_RAN_BY";
    public static final String ID_IDS_FLT_RAN_BY_NO_COLON = "IDS_FLT_RAN_BY_NO_COLON";
    public static final String ID_IDS_FLT_OWNED_BY = "IDS_FLT_OWNED_BY";
    public static final String ID_IDS_FLT_OWNED_BY_NO_COLON = "IDS_FLT_OWNED_BY_NO_COLON";
    /**
     * Three ARIA variants, for scheduled, ran by and owned by.
     */
    public static final String ID_IDS_FLT_SCHEDULED_ARIA = "IDS_FLT_SCHEDULED_ARIA";
    public static final String ID_IDS_FLT_RAN_BY_ARIA = "IDS_FLT_RAN_BY_ARIA";
    public static final String ID_IDS_FLT_OWNED_BY_ARIA = "IDS_FLT_OWNED_BY_ARIA";
    /**
     * Selector prompts for user, scope and dispatcher, then status and tenant labels.
     */
    public static final String ID_IDS_FLT_SELECT_USER= "IDS_FLT_SELECT_USER";
    public static final String ID_IDS_FLT_SELECT_SCOPE= "IDS_FLT_SELECT_SCOPE";
    public static final String ID_IDS_FLT_SELECT_DISPATCHER= "IDS_FLT_SELECT_DISPATCHER";
    public static final String ID_IDS_FLT_STATUS = "IDS_FLT_STATUS";
    public static final String ID_IDS_FLT_TENANT = "IDS_FLT_TENANT";
    
    /**
     * Ten filter status values, from enabled to inactive, held under FLT_STATUS.
     */
    public static final String ID_IDS_FLT_STATUS_ENABLED = "IDS_FLT_STATUS_ENABLED";
    public static final String ID_IDS_FLT_STATUS_DISABLED = "IDS_FLT_STATUS_DISABLED";
    public static final String ID_IDS_FLT_STATUS_FAILED = "IDS_FLT_STATUS_FAILED";
    public static final String ID_IDS_FLT_STATUS_SUCCEEDED = "IDS_FLT_STATUS_SUCCEEDED";
    public static final String ID_IDS_FLT_STATUS_CANCELLED= "IDS_FLT_STATUS_CANCELLED";
    public static final String ID_IDS_FLT_STATUS_SCHEDULED = "IDS_FLT_STATUS_SCHEDULED";
    public static final String ID_IDS_FLT_STATUS_PENDING = "IDS_FLT_STATUS_PENDING";
    public static final String ID_IDS_FLT_STATUS_EXECUTING = "IDS_FLT_STATUS_EXECUTING";
    public static final String ID_IDS_FLT_STATUS_SUSPENDED = "IDS_FLT_STATUS_SUSPENDED";
    public static final String ID_IDS_FLT_STATUS_INACTIVE = "IDS_FLT_STATUS_INACTIVE";

    /**
     * Priority, type, scope, day, hour and dispatcher labels, with an ARIA form of dispatcher.
     */
    public static final String ID_IDS_FLT_PRIORITY = "IDS_FLT_PRIORITY";
    public static final String ID_IDS_FLT_TYPE = "IDS_FLT_TYPE";
    public static final String ID_IDS_FLT_SCOPE = "IDS_FLT_SCOPE";
    public static final String ID_IDS_FLT_DAY = "IDS_FLT_DAY";
    public static final String ID_IDS_FLT_HOUR = "IDS_FLT_HOUR";
    public static final String ID_IDS_FLT_DISPATCHER = "IDS_FLT_DISPATCHER";
    public static final String ID_IDS_FLT_DISPATCHER_ARIA = "IDS_FLT_DISPATCHER_ARIA";
    /**
     * Period label and seven period choices, from 4 hours through a year, then a period summary.
     * The hours count is part of each literal, as in "IDS_FLT_PERIOD_8_HOURS".
     */
    public static final String ID_IDS_FLT_PERIOD = "IDS_FLT_PERIOD";
    public static final String ID_IDS_FLT_PERIOD_4_HOURS = "IDS_FLT_PERIOD_4_HOURS";
    public static final String ID_IDS_FLT_PERIOD_8_HOURS = "IDS_FLT_PERIOD_8_HOURS";
    public static final String ID_IDS_FLT_PERIOD_12_HOURS = "IDS_FLT_PERIOD_12_HOURS";
    public static final String ID_IDS_FLT_PERIOD_DAY = "IDS_FLT_PERIOD_DAY";
    public static final String ID_IDS_FLT_PERIOD_WEEK = "IDS_FLT_PERIOD_WEEK";
    public static final String ID_IDS_FLT_PERIOD_MONTH = "IDS_FLT_PERIOD_MONTH";
    public static final String ID_IDS_FLT_PERIOD_YEAR = "IDS_FLT_PERIOD_YEAR";
    public static final String ID_IDS_FLT_PERIOD_SUMMARY = "IDS_FLT_PERIOD_SUMMARY";
    /**
     * Four age choices: day, week, month and year.
     */
    public static final String ID_IDS_FLT_AGE_DAY = "IDS_FLT_AGE_DAY";
    public static final String ID_IDS_FLT_AGE_WEEK = "IDS_FLT_AGE_WEEK";
    public static final String ID_IDS_FLT_AGE_MONTH = "IDS_FLT_AGE_MONTH";
    public static final String ID_IDS_FLT_AGE_YEAR = "IDS_FLT_AGE_YEAR";
    /**
     * Reset to defaults and labels for background and interactive activities.
     */
    public static final String ID_IDS_FLT_RESET_TO_DEFAULTS = "IDS_FLT_RESET_TO_DEFAULTS";
    public static final String ID_IDS_FLT_BACKGROUND_ACTIVITIES = "IDS_FLT_BACKGROUND_ACTIVITIES";
    public static final String ID_IDS_FLT_INTERACTIVE_ACTIVITIES= "IDS_FLT_INTERACTIVE_ACTIVITIES";
    /**
     * Seven date and time validation messages: incompatible dates, invalid end and start dates,
     * invalid end and start times, and generic invalid date and time.
     */
    public static final String ID_IDS_FLT_MSG_INCOMPATIBLE_DATES = "IDS_FLT_MSG_INCOMPATIBLE_DATES";
    public static final String ID_IDS_FLT_MSG_INVALID_END_DATE = "IDS_FLT_MSG_INVALID_END_DATE";
    public static final String ID_IDS_FLT_MSG_INVALID_START_DATE = "IDS_FLT_MSG_INVALID_START_DATE";
    public static final String ID_IDS_FLT_MSG_INVALID_END_TIME = "IDS_FLT_MSG_INVALID_END_TIME";
    public static final String ID_IDS_FLT_MSG_INVALID_START_TIME = "IDS_FLT_MSG_INVALID_START_TIME";
    public static final String ID_IDS_FLT_MSG_INVALID_DATE = "IDS_FLT_MSG_INVALID_DATE";
    public static final String ID_IDS_FLT_MSG_INVALID_TIME = "IDS_FLT_MSG_INVALID_TIME";
    /**
     * Closes the FLT group.
     */
    public static final String ID_IDS_FLT_REFRESHED_DURING = "IDS_FLT_REFRESHED_DURING";

    /**
     * The STP group: title, description, from and to.
     */
    public static final String ID_IDS_STP_TITLE= "IDS_STP_TITLE";
    public static final String ID_IDS_STP_DESCRIPTION = "IDS_STP_DESCRIPTION";
    public static final String ID_IDS_STP_FROM = "IDS_STP_FROM";
    public static final String ID_IDS_STP_TO = "IDS_STP_TO";
    /**
     * Year, hours, minutes and AM/PM fields for the from side, then the same three time fields for
     * the to side and a to-year; the to-year is declared last.
     */
    public static final String ID_IDS_STP_FROM_YEAR = "IDS_STP_FROM_YEAR";
    public static final String ID_IDS_STP_FROM_TIME_HOURS= "IDS_STP_FROM_TIME_HOURS";
    public static final String ID_IDS_STP_FROM_TIME_MINUTES= "IDS_STP_FROM_TIME_MINUTES";
    public static final String ID_IDS_STP_FROM_TIME_AMPM = "IDS_STP_FROM_TIME_AMPM";
    public static final String ID_IDS_STP_TO_TIME_HOURS = "IDS_STP_TO_TIME_HOURS";
    public static final String ID_IDS_STP_TO_TIME_MINUTES= "IDS_STP_TO_TIME_MINUTES";
    public static final String ID_IDS_STP_TO_TIME_AMPM = "IDS_STP_TO_TIME_AMPM";
    public static final String ID_IDS_STP_TO_YEAR = "IDS_STP_TO_YEAR";

    /**
     * The UIP group: import name column, title and component heading.
     */
    public static final String ID_IDS_UIP_TABLE_HEADER_IMPORT_NAME = "IDS_UIP_TABLE_HEADER_IMPORT_NAME";
    public static final String ID_IDS_UIP_TITLE = "IDS_UIP_TITLE";
    public static final String ID_IDS_UIP_HEADING_COMPONENT = "IDS_UIP_HEADING_COMPONENT";
    /**
     * Import identifiers: the action itself, succeeded, redirect alert, redirect-and-delete alert,
     * failed, validated and confirmation.
     */
    public static final String ID_IDS_UIP_IMPORT_UIPROFILES = "IDS_UIP_IMPORT_UIPROFILES";
    public static final String ID_IDS_UIP_IMPORT_SUCCEEDED = "IDS_UIP_IMPORT_SUCCEEDED";
    public static final String ID_IDS_UIP_IMPORT_REDIRECT_ALERT = "IDS_UIP_IMPORT_REDIRECT_ALERT";
    public static final String ID_IDS_UIP_IMPORT_REDIRECT_AND_DELETE_ALERT = "IDS_UIP_IMPORT_REDIRECT_AND_DELETE_ALERT";
    public static final String ID_IDS_UIP_IMPORT_FAILED = "IDS_UIP_IMPORT_FAILED";
    public static final String ID_IDS_UIP_IMPORT_VALIDATED = "IDS_UIP_IMPORT_VALIDATED";
    public static final String ID_IDS_UIP_IMPORT_CONFIRMATION = "IDS_UIP_IMPORT_CONFIRMATION";

    /**
     * Hours, minutes and seconds, each in a full and an abbreviated form; six literals in all.
     */
    public static final String ID_IDS_FMT_HRS = "IDS_FMT_HRS";
    public static final String ID_IDS_FMT_MINS = "IDS_FMT_MINS";
    public static final String ID_IDS_FMT_SECS = "IDS_FMT_SECS";
    public static final String ID_IDS_FMT_HRS_ABBR = "IDS_FMT_HRS_ABBR";
    public static final String ID_IDS_FMT_MINS_ABBR = "IDS_FMT_MINS_ABBR";
    public static final String ID_IDS_FMT_SECS_ABBR = "IDS_FMT_SECS_ABBR";

    /**
     * The ADM_MYACTIVITIES group: a title, then current, past and upcoming activities and
     * schedules.
     */
    public static final String ID_IDS_ADM_MYACTIVITIES_TITLE="IDS_ADM_MYACTIVITIES_TITLE";
    public static final String ID_IDS_ADM_MYACTIVITIES_CURRENT_ACTIVITIES="IDS_ADM_MYACTIVITIES_CURRENT_ACTIVITIES";
    public static final String ID_IDS_ADM_MYACTIVITIES_PAST_ACTIVITIES="IDS_ADM_MYACTIVITIES_PAST_ACTIVITIES";
    public static final String ID_IDS_ADM_MYACTIVITIES_UPCOMING_ACTIVITIES="IDS_ADM_MYACTIVITIES_UPCOMING_ACTIVITIES";
    public static final String ID_IDS_ADM_MYACTIVITIES_SCHEDULES="IDS_ADM_MYACTIVITIES_SCHEDULES";

    /**
     * The PEP group: an option separator, grant and deny headings, full path, entry not available,
     * a hidden-entries warning and a state chooser.
     */
    public static final String ID_IDS_PEP_OPTION_SEP = "IDS_PEP_OPTION_SEP";
    public static final String ID_IDS_PEP_HEADING_GRANT_ACCESS = "IDS_PEP_HEADING_GRANT_ACCESS";
    public static final String ID_IDS_PEP_HEADING_DENY_ACCESS = "IDS_PEP_HEADING_DENY_ACCESS";
    public static final String ID_IDS_PEP_ACCESS_FULL_PATH = "IDS_PEP_ACCESS_FULL_PATH";
    public static final String ID_IDS_PEP_ENTRY_NOT_AVAILABLE = "IDS_PEP_ENTRY_NOT_AVAILABLE";
    public static final String ID_IDS_PEP_ENTRIES_HIDDEN_WARNING = "IDS_PEP_ENTRIES_HIDDEN_WARNING";
    public static final String ID_IDS_PEP_CHOOSE_STATE = "IDS_PEP_CHOOSE_STATE";

    /**
     * The PCP group: capabilities heading, then intro, override parent, delete intro, delete
     * access and override-parent confirmation.
     */
    public static final String ID_IDS_PCP_HEADING_CAPABILITIES = "IDS_PCP_HEADING_CAPABILITIES";
    public static final String ID_IDS_PCP_PROP_CAPABILITIES_INTRO = "IDS_PCP_PROP_CAPABILITIES_INTRO";
    public static final String ID_IDS_PCP_PROP_CAPABILITIES_OVERRIDE_PARENT = "IDS_PCP_PROP_CAPABILITIES_OVERRIDE_PARENT";
    public static final String ID_IDS_PCP_PROP_CAPABILITIES_DELETE_INTRO = "IDS_PCP_PROP_CAPABILITIES_DELETE_INTRO";
    public static final String ID_IDS_PCP_PROP_CAPABILITIES_DELETE_ACCESS = "IDS_PCP_PROP_CAPABILITIES_DELETE_ACCESS";
    public static final String ID_IDS_PCP_PROP_CONFIRM_CAPABILITIES_OVERRIDE_PARENT = "IDS_PCP_PROP_CONFIRM_CAPABILITIES_OVERRIDE_PARENT";
    /**
     * Three alternative labels for grant, deny and not set.
     */
    public static final String ID_IDS_PCP_ALT_GRANT = "IDS_PCP_ALT_GRANT";
    public static final String ID_IDS_PCP_ALT_DENY = "IDS_PCP_ALT_DENY";
    public static final String ID_IDS_PCP_ALT_NOT_SET = "IDS_PCP_ALT_NOT_SET";

    /**
     * The PPP group repeats the PCP pattern for permissions, ending with a set-permissions
     * heading.
     */
    public static final String ID_IDS_PPP_HEADING_PERMISSIONS = "IDS_PPP_HEADING_PERMISSIONS";
    public static final String ID_IDS_PPP_PROP_PERMISSIONS_INTRO = "IDS_PPP_PROP_PERMISSIONS_INTRO";
    public static final String ID_IDS_PPP_PROP_PERMISSIONS_OVERRIDE_PARENT = "IDS_PPP_PROP_PERMISSIONS_OVERRIDE_PARENT";
    public static final String ID_IDS_PPP_PROP_PERMISSIONS_DELETE_INTRO = "IDS_PPP_PROP_PERMISSIONS_DELETE_INTRO";
    public static final String ID_IDS_PPP_PROP_PERMISSIONS_DELETE_ACCESS = "IDS_PPP_PROP_PERMISSIONS_DELETE_ACCESS";
    public static final String ID_IDS_PPP_PROP_CONFIRM_PERMISSIONS_OVERRIDE_PARENT = "IDS_PPP_PROP_CONFIRM_PERMISSIONS_OVERRIDE_PARENT";
    public static final String ID_IDS_PPP_HEADING_SET_PERMISSIONS="IDS_PPP_HEADING_SET_PERMISSIONS";

    /**
     * The VMP group: user permissions intro, table header and table summary.
     */
    public static final String ID_IDS_VMP_PROP_USER_PERMISSIONS_INTRO = "IDS_VMP_PROP_USER_PERMISSIONS_INTRO";
    public static final String ID_IDS_VMP_PROP_USER_PERMISSIONS_TABLE_HEADER = "IDS_VMP_PROP_USER_PERMISSIONS_TABLE_HEADER";
    public static final String ID_IDS_VMP_PROP_USER_PERMISSIONS_TABLE_SUMMARY = "IDS_VMP_PROP_USER_PERMISSIONS_TABLE_SUMMARY";

    /**
     * The VMC group: user capabilities intro, table header and a granted marker.
     */
    public static final String ID_IDS_VMC_PROP_USER_CAPABILITIES_INTRO = "IDS_VMC_PROP_USER_CAPABILITIES_INTRO";
    public static final String ID_IDS_VMC_PROP_USER_CAPABILITIES_TABLE_HEADER = "IDS_VMC_PROP_USER_CAPABILITIES_TABLE_HEADER";
    public static final String ID_IDS_VMC_PROP_USER_CAPABILITIES_GRANTED = "IDS_VMC_PROP_USER_CAPABILITIES_GRANTED";
    /**
     * Its literal begins "IDS_UPC_", not "IDS_VMC_" like the lines above, so a search for VMC
     * identifiers does not reach it.
     */
    public static final String ID_IDS_UPC_PROP_USER_CAPABILITIES_TABLE_SUMMARY = "IDS_UPC_PROP_USER_CAPABILITIES_TABLE_SUMMARY";

    /**
     * The PC group departs from the naming rule: the constant name is all upper case while the
     * literal keeps mixed case after "IDS_PC_", so ID_IDS_PC_CANUSEHTML holds "IDS_PC_canUseHTML".
     * The literal, not the upper-case name, is the exact text the constant carries.
     */
    public static final String ID_IDS_PC_CANUSEADAPTIVEANALYTICS = "IDS_PC_canUseAdaptiveAnalytics";
    public static final String ID_IDS_PC_CANUSEADAPTIVEANALYTICSADMINISTRATION = "IDS_PC_canUseAdaptiveAnalyticsAdministration";
    public static final String ID_IDS_PC_CANUSEADMINISTRATIONPORTAL = "IDS_PC_canUseAdministrationPortal";
    public static final String ID_IDS_PC_CANUSECONTENTSTORETOOL = "IDS_PC_canUseContentStoreTool";
    public static final String ID_IDS_PC_CANUSESERVERADMINISTRATIONTOOL = "IDS_PC_canUseServerAdministrationTool";
    public static final String ID_IDS_PC_CANUSECONTROLLERADMINISTRATION = "IDS_PC_canUseControllerAdministration";
    public static final String ID_IDS_PC_CANUSEDATASOURCESTOOL = "IDS_PC_canUseDataSourcesTool";
    public static final String ID_IDS_PC_CANUSEMYDATASETSADMINISTRATION = "IDS_PC_canUseMyDataSetsAdministration";
    public static final String ID_IDS_PC_CANUSEDISTRIBUTIONLISTSANDCONTACTSTOOL = "IDS_PC_canUseDistributionListsAndContactsTool";
    public static final String ID_IDS_PC_CANUSEMETRICSMANAGERADMINISTRATION = "IDS_PC_canUseMetricsManagerAdministration";
    public static final String ID_IDS_PC_CANUSEPLANNINGADMINISTRATION = "IDS_PC_canUsePlanningAdministration";
    public static final String ID_IDS_PC_CANUSEPRINTERSTOOL = "IDS_PC_canUsePrintersTool";
    public static final String ID_IDS_PC_CANUSEMONITORACTIVITYTOOL = "IDS_PC_canUseMonitorActivityTool";
    public static final String ID_IDS_PC_CANUSECAPABILITIESTOOL = "IDS_PC_canUseCapabilitiesTool";
    public static final String ID_IDS_PC_CANUSEPORTALADMINISTRATIONTOOL = "IDS_PC_canUsePortalAdministrationTool";
    public static final String ID_IDS_PC_CANUSEUSERSGROUPSANDROLESTOOL = "IDS_PC_canUseUsersGroupsAndRolesTool";
    public static final String ID_IDS_PC_CANUSEQUERYSERVICETOOL = "IDS_PC_canUseQueryServiceTool";
    public static final String ID_IDS_PC_CANUSEPOWERPLAYADMINISTRATION = "IDS_PC_canUsePowerPlayAdministration";
    public static final String ID_IDS_PC_CANUSEANALYSISSTUDIO = "IDS_PC_canUseAnalysisStudio";
    public static final String ID_IDS_PC_CANOPENPOWERPLAYINANALYSISSTUDIO = "IDS_PC_canOpenPowerPlayInAnalysisStudio";
    /**
     * From here through the toolbar entry, and again for the insight entry further down, the words
     * after IDS_PC_ in the constant name differ from those in the literal, so the name cannot be
     * rebuilt from the literal by changing case; search by the literal itself.
     */
    public static final String ID_IDS_PC_CANUSECOGNOSVIEWER = "IDS_PC_canUseNorbeviaViewer";    
    public static final String ID_IDS_PC_CANUSECOGNOSVIEWERCONTEXTMENU = "IDS_PC_canUseNorbeviaViewerContextMenu";
    public static final String ID_IDS_PC_CANUSECOGNOSVIEWERRUNWITHOPTIONS = "IDS_PC_canUseNorbeviaViewerRunWithOptions";
    public static final String ID_IDS_PC_CANUSECOGNOSVIEWERSELECTION = "IDS_PC_canUseNorbeviaViewerSelection";
    public static final String ID_IDS_PC_CANUSECOGNOSVIEWERTOOLBAR = "IDS_PC_canUseNorbeviaViewerToolbar"; 
    public static final String ID_IDS_PC_CANUSEDASHBOARDVIEWER = "IDS_PC_canUseDashboardViewer";
    public static final String ID_IDS_PC_CANUSEDASHBOARDVIEWERFILEMANAGEMENT = "IDS_PC_canUseDashboardViewerFileManagement";
    public static final String ID_IDS_PC_CANUSEADVANCEDDASHBOARDFEATURES = "IDS_PC_canUseAdvancedDashboardFeatures";
    public static final String ID_IDS_PC_CANUSEINTERACTIVEDASHBOARDFEATURES = "IDS_PC_canUseInteractiveDashboardFeatures";
    /**
     * Each capability literal follows the "IDS_PC_can" prefix with a verb such as Use, Open,
     * Receive, Import, Generate, Launch, Update or View.
     */
    public static final String ID_IDS_PC_CANUSECONDITIONALSUBSCRIPTIONS = "IDS_PC_canUseConditionalSubscriptions";
    public static final String ID_IDS_PC_CANUSECONTROLLERSTUDIO = "IDS_PC_canUseControllerStudio";
    public static final String ID_IDS_PC_CANUSEDATAMANAGER = "IDS_PC_canUseDataManager";
    public static final String ID_IDS_PC_CANRECEIVEDETAILEDERRORS = "IDS_PC_canReceiveDetailedErrors";  
    public static final String ID_IDS_PC_CANUSEDRILLTHROUGHASSISTANT= "IDS_PC_canUseDrillThroughAssistant"; 
    public static final String ID_IDS_PC_CANUSEEVENTSTUDIO = "IDS_PC_canUseEventStudio";
    public static final String ID_IDS_PC_CANUSEEV = "IDS_PC_canUseEV";
    public static final String ID_IDS_PC_CANUSEFINANCIALSTUDIO = "IDS_PC_canUseFinancialStudio";
    public static final String ID_IDS_PC_CANUSEFINANCIALADMINISTRATION = "IDS_PC_canUseFinancialAdministration";
    public static final String ID_IDS_PC_CANUSEFINANCIALMODELING = "IDS_PC_canUseFinancialModeling";
    public static final String ID_IDS_PC_CANIMPORTRELATIONALMETADATA = "IDS_PC_canImportRelationalMetadata";
    public static final String ID_IDS_PC_CANUSEINDEXSEARCH = "IDS_PC_canUseIndexSearch";
    public static final String ID_IDS_PC_CANUSEMETRICSTUDIO = "IDS_PC_canUseMetricStudio";
    public static final String ID_IDS_PC_CANUSEMETRICSTUDIOEDITVIEW = "IDS_PC_canUseMetricStudioEditView";    
    public static final String ID_IDS_PC_CANUSEPLANNINGANALYST = "IDS_PC_canUsePlanningAnalyst";
    public static final String ID_IDS_PC_CANUSEPLANNINGANALYSTADMINISTRATION = "IDS_PC_canUsePlanningAnalystAdministration";
    public static final String ID_IDS_PC_CANUSEPLANNINGCONSOLE = "IDS_PC_canUsePlanningConsole";
    public static final String ID_IDS_PC_CANUSEPLANNINGCONSOLEADMINISTRATION = "IDS_PC_canUsePlanningConsoleAdministration";
    public static final String ID_IDS_PC_CANUSEPLANNINGCONTRIBUTOR = "IDS_PC_canUsePlanningContributor";
    public static final String ID_IDS_PC_CANUSEQUERYSTUDIO = "IDS_PC_canUseQueryStudio";
    public static final String ID_IDS_PC_CANUSEQUERYSTUDIOADVANCEDMODE = "IDS_PC_canUseQueryStudioAdvancedMode";
    public static final String ID_IDS_PC_CANUSEQUERYSTUDIOFILEMANAGEMENT = "IDS_PC_canUseQueryStudioFileManagement";
    public static final String ID_IDS_PC_CANUSEREPORTSTUDIO = "IDS_PC_canUseReportStudio";    
    /**
     * Bursting, HTML and user-defined SQL sit among the report studio identifiers; each is a
     * standalone literal.
     */
    public static final String ID_IDS_PC_CANUSEBURSTING = "IDS_PC_canUseBursting";    
    public static final String ID_IDS_PC_CANUSEREPORTSTUDIOFILEMANAGEMENT = "IDS_PC_canUseReportStudioFileManagement";  
    public static final String ID_IDS_PC_CANUSEHTML = "IDS_PC_canUseHTML";    
    public static final String ID_IDS_PC_CANOPENPOWERPLAYINREPORTSTUDIO = "IDS_PC_canOpenPowerPlayInReportStudio";    
    public static final String ID_IDS_PC_CANUSEUSERDEFINEDSQL = "IDS_PC_canUseUserDefinedSQL";    
    /**
     * A general scheduling capability, then seven by trigger, year, month, week, day, hour and
     * minute, then scheduling priority.
     */
    public static final String ID_IDS_PC_CANUSESCHEDULING = "IDS_PC_canUseScheduling";    
    public static final String ID_IDS_PC_CANUSESCHEDULINGBYTRIGGER = "IDS_PC_canUseSchedulingByTrigger";    
    public static final String ID_IDS_PC_CANUSESCHEDULINGBYYEAR = "IDS_PC_canUseSchedulingByYear";    
    public static final String ID_IDS_PC_CANUSESCHEDULINGBYMONTH = "IDS_PC_canUseSchedulingByMonth";    
    public static final String ID_IDS_PC_CANUSESCHEDULINGBYWEEK = "IDS_PC_canUseSchedulingByWeek";    
    public static final String ID_IDS_PC_CANUSESCHEDULINGBYDAY = "IDS_PC_canUseSchedulingByDay";    
    public static final String ID_IDS_PC_CANUSESCHEDULINGBYHOUR = "IDS_PC_canUseSchedulingByHour";    
    public static final String ID_IDS_PC_CANUSESCHEDULINGBYMINUTE = "IDS_PC_canUseSchedulingByMinute";    
    public static final String ID_IDS_PC_CANUSESCHEDULINGPRIORITY = "IDS_PC_canUseSchedulingPriority";    
    /**
     * Package wizard, specifications, object capabilities, PowerPlay, lineage, glossary and the
     * show-hidden-objects preference.
     */
    public static final String ID_IDS_PC_CANUSESELFSERVICEPACKAGEWIZARD = "IDS_PC_canUseSelfServicePackageWizard";
    public static final String ID_IDS_PC_CANUSESPECIFICATIONS = "IDS_PC_canUseSpecifications";  
    public static final String ID_IDS_PC_CANUSEOBJECTCAPABILITIES = "IDS_PC_canUseObjectCapabilities";  
    public static final String ID_IDS_PC_CANUSEPOWERPLAY = "IDS_PC_canUsePowerPlay";  
    public static final String ID_IDS_PC_CANUSELINEAGE = "IDS_PC_canUseLineage";  
    public static final String ID_IDS_PC_CANUSEGLOSSARY = "IDS_PC_canUseGlossary";  
    public static final String ID_IDS_PC_CANUSESHOWHIDDENOBJECTSPREFERENCE = "IDS_PC_canUseShowHiddenObjectsPreference";
    /**
     * Personal data source credentials and external data.
     */
    public static final String ID_IDS_PC_CANUSEPERSONALDATASOURCECREDENTIALS = "IDS_PC_canUsePersonalDataSourceCredentials";    
    public static final String ID_IDS_PC_CANUSEEXTERNALDATA = "IDS_PC_canUseExternalData";    
    /**
     * Three collaboration identifiers: collaborate, launch collaboration tools and use
     * collaboration features.
     */
    public static final String ID_IDS_PC_CANCOLLABORATE = "IDS_PC_canCollaborate";
    public static final String ID_IDS_PC_CANLAUNCHCOLLABORATIONTOOLS= "IDS_PC_canLaunchCollaborationTools";
    public static final String ID_IDS_PC_CANUSECOLLABORATIONFEATURES= "IDS_PC_canUseCollaborationFeatures";
    /**
     * Four output format capabilities: CSV, PDF, XLS and XML.
     */
    public static final String ID_IDS_PC_CANGENERATECSVOUTPUT = "IDS_PC_canGenerateCSVOutput";    
    public static final String ID_IDS_PC_CANGENERATEPDFOUTPUT = "IDS_PC_canGeneratePDFOutput";    
    public static final String ID_IDS_PC_CANGENERATEXLSOUTPUT = "IDS_PC_canGenerateXLSOutput";    
    public static final String ID_IDS_PC_CANGENERATEXMLOUTPUT = "IDS_PC_canGenerateXMLOutput";    
    /**
     * Repository use, updating repository rules and viewing repository content.
     */
    public static final String ID_IDS_PC_CANUSEREPOSITORY = "IDS_PC_canUseRepository";
    public static final String ID_IDS_PC_CANUPDATEREPOSITORYRULES = "IDS_PC_canUpdateRepositoryRules";    
    public static final String ID_IDS_PC_CANVIEWCONTENTINREPOSITORY = "IDS_PC_canViewContentInRepository";  
    /**
     * Mobile service and mobile administration, then two closing entries for insight and my data
     * sets.
     */
    public static final String ID_IDS_PC_CANUSEMOBILESERVICE = "IDS_PC_canUseMobileService";  
    public static final String ID_IDS_PC_CANUSEMOBILEADMINISTRATION = "IDS_PC_canUseMobileAdministration"; 
    public static final String ID_IDS_PC_CANUSECOGNOSINSIGHT = "IDS_PC_canUseNorbeviaInsight"; 
    public static final String ID_IDS_PC_CANUSEMYDATASETS = "IDS_PC_canUseMyDataSets"; 
    

    /**
     * The PM group holds five permission names: read, write, execute, set policy and traverse.
     */
    public static final String ID_IDS_PM_READ = "IDS_PM_READ";
    public static final String ID_IDS_PM_WRITE = "IDS_PM_WRITE";
    public static final String ID_IDS_PM_EXECUTE = "IDS_PM_EXECUTE";
    public static final String ID_IDS_PM_SETPOLICY = "IDS_PM_SETPOLICY";
    public static final String ID_IDS_PM_TRAVERSE = "IDS_PM_TRAVERSE";

    /**
     * Single PDS description identifier.
     */
    public static final String ID_IDS_PDS_DESC = "IDS_PDS_DESC";

    /**
     * The DSC group: description, table summary, data source name and data source connection name.
     */
    public static final String ID_IDS_DSC_DESC= "IDS_DSC_DESC";
    public static final String ID_IDS_DSC_TABLE_SUMMARY= "IDS_DSC_TABLE_SUMMARY";
    public static final String ID_IDS_DSC_DATA_SOURCE_NAME = "IDS_DSC_DATA_SOURCE_NAME";
    public static final String ID_IDS_DSC_DATA_SOURCE_CONN_NAME = "IDS_DSC_DATA_SOURCE_CONN_NAME";
    
    /**
     * The RDS group: server group dialog description and list label, then an all-server-groups
     * label.
     */
    public static final String ID_IDS_RDS_ADD_SERVERGROUP_DLG_DESCRIPTION = "IDS_RDS_ADD_SERVERGROUP_DLG_DESCRIPTION";
    public static final String ID_IDS_RDS_ADD_SERVERGROUP_DLG_LIST_LABEL  = "IDS_RDS_ADD_SERVERGROUP_DLG_LIST_LABEL";
    public static final String ID_IDS_RDS_ALL_SERVER_GROUPS  = "IDS_RDS_ALL_SERVER_GROUPS";
  
}
