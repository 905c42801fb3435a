/*
 * Holds string constants, grouped by the part of the admin page that uses them: pager, menu,
 * footer, error box and table. Each value is the constant's name without the ID_ prefix, so the
 * value is a message key rather than display text, and it is turned into wording by a lookup
 * elsewhere.
 */
package com.norbevia.admin.j2html.common.message;

public final class AdminStrings {

    //Pager Strings
    public static final String ID_IDS_PAGER_ITEMS_FOUND     = "IDS_PAGER_ITEMS_FOUND";
    public static final String ID_IDS_PAGER_ITEMS           = "IDS_PAGER_ITEMS";      
    /**
     * The pager's checks on user input use these keys for an invalid start, an invalid end, an
     * invalid entry count or an empty entry count.
     */
    public static final String ID_IDS_PAGER_FROM_INVALID    = "IDS_PAGER_FROM_INVALID";      
    public static final String ID_IDS_PAGER_TO_INVALID      = "IDS_PAGER_TO_INVALID";
    public static final String ID_IDS_PAGER_ENTRIES_INVALID = "IDS_PAGER_ENTRIES_INVALID";
    public static final String ID_IDS_PAGER_ENTRIES_EMPTY   = "IDS_PAGER_ENTRIES_EMPTY";        
    /**
     * Labels for the pager's navigation controls.
     */
    public static final String ID_IDS_PAGER_FIRST           = "IDS_PAGER_FIRST";
    public static final String ID_IDS_PAGER_LAST            = "IDS_PAGER_LAST";          
    public static final String ID_IDS_PAGER_PREVIOUS        = "IDS_PAGER_PREVIOUS";          
    public static final String ID_IDS_PAGER_NEXT            = "IDS_PAGER_NEXT";
    public static final String ID_IDS_PAGER_PAGEUP          = "IDS_PAGER_PAGEUP";         
    public static final String ID_IDS_PAGER_PAGEDOWN        = "IDS_PAGER_PAGEDOWN";        
    public static final String ID_IDS_PAGER_GO_TO           = "IDS_PAGER_GO_TO";
    
    //Menu Strings
    public static final String ID_IDS_MENU_EMPTY            = "IDS_MENU_EMPTY";

    //Footer strings
    public static final String ID_IDS_LAST_REFRESH = "IDS_LAST_REFRESH";
    
    //ErrorBox strings
    public static final String ID_IDS_ERROR_IN_XML_STAGE      = "IDS_ERROR_IN_XML_STAGE";
    public static final String ID_IDS_ERROR_IN_RENDERING_STAGE= "IDS_ERROR_IN_RENDERING_STAGE";

    //Table Strings
    public static final String ID_IDS_TABLE_SELECT_ALL      = "IDS_TABLE_SELECT_ALL";
    public static final String ID_IDS_TABLE_SELECT          = "IDS_TABLE_SELECT";
}
