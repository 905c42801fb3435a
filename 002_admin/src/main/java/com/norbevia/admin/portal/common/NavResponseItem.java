package com.norbevia.admin.portal.common;

import com.norbevia.portal.xml.stream.IsolatedXMLStreamReader;
import com.norbevia.portal.xml.stream.PathIterator;
import com.ibm.norbevia.cogadmin.Permissions;
import com.ibm.norbevia.cogadmin.PermissionsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * This class encapsulates the information found in a C8 query response.
 * <p>
 * The class can be extended, and the extended object filled by decorating
 * the setValuesFromXmlReader method to extract the information specific
 * to your C8 request. {@link #fromXmlReader(XMLStreamReader, Class)}
 * will then properly build the object.
 */
public class NavResponseItem
{
    //
    // Variables
    //
    /** {@link #getName()} */
    private String      name = null;
    /** {@link #getId()} */
    private String      id = null;
    /** {@link #getIconUrl()} */
    private String      iconUrl = null;
    /** {@link #getToolTip()} */
    private String      toolTip = null;
    /** {@link #getDataType()} */
    private String      dataType = null;
    /**
     * The C8 response NavItemPath that contains this data.  Depending on where 
     * you specify the NavItemPath the {@link #setValuesFromXmlReader(XMLStreamReader)}
     * equivalent NavItemPath for each field will be different.
     * <p>
     * NavItemPath that represents the start of a query response item include:
     * <ul>
     * <li>/item</li>
     * <li>/container</li>
     * <li>/shortcut</li>
     * </ul>
     */
    private String      navItemPath = null;
    /** {@link #getSearchPath()} */
    private String      searchPath = null;
    /** {@link #isHidden()} */
    private boolean     hidden = false;
    /** {@link #getPermissions()} */
    private Permissions permissions = null;

    //
    // Accessors
    //

    /**
     * The object ID of the content item that is represented by this {@link
     * NavResponseItem}.
     * 
     * @return The id of this item.
     */
    public String getId()
    {
        return id;
    }
    /**
     * The object ID of the content item that is represented by this {@link
     * NavResponseItem}.
     * 
     * @param id The id of this item.
     */
    private void setId(String id)
    {
        this.id = id;
    }

    /**
     * The name of this {@link NavResponseItem}.
     * 
     * @return The name of this item.
     */
    public String getName()
    {
        return name;
    }
    /**
     * Indicates if this {@link NavResponseItem} has a name defined.
     * 
     * @return true if a name is defined.
     */
    public boolean isNameDefined()
    {
        // Both null and an empty string count as undefined. Whitespace-only text has a length
        // above zero, so it counts as defined.
        return getName() != null && getName().length() > 0;
    }
    /**
     * Indicates if this {@link NavResponseItem} has an id defined.
     * 
     * @return true if an id is defined.
     */
    public boolean isIdDefined()
    {
        return getId() != null && getId().length() > 0;
    }
    /**
     * Indicates if this {@link NavResponseItem} has an Icon url defined.
     * 
     * @return true if an icon url is defined.
     */
    public boolean isIconUrlDefined()
    {
        return getIconUrl() != null && getIconUrl().length() > 0;
    }
    /**
     * Indicates if this {@link NavResponseItem} has a tooltip defined.
     * 
     * @return true if a tooltip is defined.
     */
    public boolean isToolTipDefined()
    {
        return getToolTip() != null && getToolTip().length() > 0;
    }


    /**
     * The name of this {@link NavResponseItem}.
     * 
     * @param name The name of this item.
     */
    private void setName(String name)
    {
        this.name = name;
    }

    /**
     * The icon url of this {@link NavResponseItem}.
     * 
     * @return The iconUrl of this item.
     */
    public String getIconUrl()
    {
        return iconUrl;
    }

    /**
     * The icon url of this {@link NavResponseItem}.
     * 
     * @param iconUrl The iconUrl of this item.
     */
    private void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    /**
     * The tool tip for this {@link NavResponseItem}.
     * 
     * @return The toolTip of this item.
     */
    public String getToolTip()
    {
        return toolTip;
    }

    /**
     * The tool tip for this {@link NavResponseItem}.
     * 
     * @param toolTip The toolTip of this item.
     */
    private void setToolTip(String toolTip)
    {
        this.toolTip = toolTip;
    }

    /**
     * The C8 data type for this {@link NavResponseItem}.  
     * 
     * @return The C8 data type.
     */
    public String getDataType()
    {
        return dataType;
    }

    /**
     * The C8 data type for this {@link NavResponseItem}.  
     * 
     * @param dataType The C8 data type.
     */
    private void setDataType(String dataType)
    {
        this.dataType = dataType;
    }

    /**
     * The part of the C8 XML query document that holds the data that
     * is represented by this {@link NavResponseItem}.
     * <p>
     * i.e. when it is "/item", the C8 XML query document path 
     * .../getItemResponse/item/id holds the value of id.
     *  
     * @return The C8 XML query document relative path.
     */
    final public String getNavItemPath()
    {
        return navItemPath;
    }

    /**
     * The part of the C8 XML query document that holds the data that
     * is represented by this {@link NavResponseItem}.
     * <p>
     * i.e. when it is "/item", the C8 XML query document path 
     * .../getItemResponse/item/id holds the value of id.
     * 
     * @param navItemPath The C8 XML query document relative path.
     */
    private void setNavItemPath(String navItemPath)
    {
        this.navItemPath = navItemPath;
    }

    /**
     * Indicates if a NavItemPath value has been set for this object.
     * 
     * @return true if the value has been set.
     */
    private boolean isNavItemPathSet()
    {
        // Null means no path has been chosen yet; fromXmlReader uses this so that the first
        // matching element in a queryReply fixes the path.
        return getNavItemPath() != null;
    }

    /**
     * The flag indicating whether the C8 hidden flag value associated with 
     * this {@link NavResponseItem} is set or not.
     * 
     * @return true if the object is hidden.
     */
    public boolean isHidden()
    {
        return hidden;
    }

    /**
     * The flag indicating whether the C8 hidden flag value associated with 
     * this {@link NavResponseItem} is set or not.
     * 
     * @param hidden Set if the C8 hidden flag is set for the object.
     */
    private void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    /**
     * The C8 permissions associated with this {@link NavResponseItem}.
     * <p>
     * Note a NavItem read through a C8 query will not contain the information 
     * unless you explicitly request it.  
     * 
     * @return The C8 permissions associated with this {@link NavResponseItem}.
     */
    public Permissions getPermissions()
    {
        return permissions;
    }

    /**
     * The C8 permissions associated with this {@link NavResponseItem}.
     * 
     * @param permissions The C8 permissions associated with this item.
     */
    private void setPermissions(Permissions permissions)
    {
        this.permissions = permissions;
    }

    /**
     * The C8 search path associated with this {@link NavResponseItem}.
     * <p>
     * Note a NavItem read through a C8 query will not contain the information 
     * unless you explicitly request it.
     * 
     * @return The C8 search path associated with this item.
     */
    public String getSearchPath()
    {
        return searchPath;
    }

    /**
     * The C8 search path associated with this {@link NavResponseItem}.
     * 
     * @param searchPath The C8 search path associated with this item.
     */
    private void setSearchPath(String searchPath)
    {
        this.searchPath = searchPath;
    }

    //
    // Methods
    //

    /** 
     * Extracts the relevant information from the current nav item in
     * the XMLStreamReader.
     * <p>
     * Subclasses can decorate this method to add custom parsing specific to 
     * their needs.
     * <p>
     * The {@link #fromXmlReader(XMLStreamReader, Class)} method understands 
     * the format of your query response; i.e. {@link #getNavItemPath()} for each 
     * data response is a relative path to properly extract the correct values.
     * 
     * @param xmlReader The xmlReader containing the current item response.
     * @throws XMLStreamException
     */
    protected void setValuesFromXmlReader(XMLStreamReader xmlReader) 
            throws XMLStreamException
    {
        // The setters are private, so the base fields are only filled here; a subclass that
        // overrides this method must call the super method to keep id, name and the other base
        // values.
        PathIterator xmlMiniReader = null;
        int state = 0;

        // Each path's index in this array is the state value handled by the switch below, so
        // reordering entries means reordering the cases. The paths are built from
        // getNavItemPath(), which must be set before this call; fromXmlReader always sets it
        // first.
        xmlMiniReader = new PathIterator(xmlReader,new String[]
                                                      {   
                getNavItemPath() + "/id",
                getNavItemPath() + "/name",
                getNavItemPath() + "/type",
                getNavItemPath() + "/imgURL",
                getNavItemPath() + "/screenTip",
                getNavItemPath() + "/permissions",
                getNavItemPath() + "/hidden",
                getNavItemPath() + "/searchPath",
                                                      });

        // Loops until moveToNextPath returns -1. A repeated element overwrites the earlier value,
        // and an absent one leaves the field at its default.
        while ((state = xmlMiniReader.moveToNextPath()) != -1)
        {
            switch (state)
            {
            case 0:
                setId(xmlMiniReader.getElementText()); continue;
            case 1:
                setName(xmlMiniReader.getElementText()); continue;
            case 2:
                setDataType(xmlMiniReader.getElementText()); continue;
            case 3:
                setIconUrl(xmlMiniReader.getElementText()); continue;
            case 4:
                setToolTip(xmlMiniReader.getElementText()); continue;                
            case 5:
                // Malformed permission text throws IllegalArgumentException here, and nothing in
                // this class catches it, so it ends the parse of the whole response.
                setPermissions(NavResponseItem.buildPermissions(xmlMiniReader.getElementText())); continue;
            case 6:
                // Boolean.valueOf gives true only for "true" in any letter case; any other text,
                // including empty text, leaves the item not hidden.
                setHidden(Boolean.valueOf(xmlMiniReader.getElementText())); continue;
            case 7:
                setSearchPath(xmlMiniReader.getElementText()); continue;
            }
        }
    }

    /**
     * Returns a {@link List} containing {@link NavResponseItem} created from 
     * XML stream reader.
     * <p>
     * The structure of the incoming XMLStreamReader is based on what was returned 
     * by a typical C8 query response.  Depending on what types of items 
     * the query returns, the various NavItemPath objects are set according to 
     * the returned response.
     * <p>
     * &lt;requestResponse&gt; may contain multiple &lt;queryReplies&gt; and each 
     * &lt;queryReply&gt; will be represented by a single {@link NavResponseItem}.
     * 
     * @param xmlReader The XML data source which is positioned so as to immediately
     * process the first element of this sub tree structure.
     * @param navResponseType The class type to create.  Extensions to this base 
     * class can be created.
     * @return The {@link List} of {@link NavResponseItem} created.
     * 
     * @throws XMLStreamException
     */
    public static List<NavResponseItem> fromXmlReader(XMLStreamReader xmlReader, Class<? extends NavResponseItem> navResponseType) 
            throws XMLStreamException, InstantiationException, IllegalAccessException
    {
        PathIterator xmlMiniReader = null;
        int state = 0;
        List<NavResponseItem> navigationItemsList = new ArrayList<NavResponseItem>();
        NavResponseItem navigationItemDisplayData = null;

        // The state values in the switch below are positions in this array, so the order of these
        // four paths must match the cases.
        xmlMiniReader = new PathIterator(xmlReader, new String[]
                                                     {"/requestResponse/queryReplies/queryReply", 
                "/requestResponse/queryReplies/queryReply/getItemResponse/item",
                "/requestResponse/queryReplies/queryReply/getItemResponse/container",
                "/requestResponse/queryReplies/queryReply/getItemResponse/shortcut", 
        });

        while ((state = xmlMiniReader.moveToNextPath()) != -1)
        {
            switch (state)
            {
            // One item per queryReply, added to the list before it is filled. A queryReply with no
            // item, container or shortcut still yields an item with every field at its default.
            case 0:
                navigationItemDisplayData = NavResponseItem.createNavDisplayedData(navResponseType);
                navigationItemsList.add(navigationItemDisplayData);
                continue;
            // Cases 1 to 3 fall through on purpose. Each sets the path only if none is set yet,
            // and all of them reach the parse under case 3. For example, an /item match sets
            // "/item", skips the two later checks and parses. These paths lie inside a queryReply,
            // so case 0 has already created the current item.
            case 1:
                if (!navigationItemDisplayData.isNavItemPathSet())
                {
                    navigationItemDisplayData.setNavItemPath("/item");
                }
            case 2:
                if (!navigationItemDisplayData.isNavItemPathSet())
                {
                    navigationItemDisplayData.setNavItemPath("/container");
                }
            case 3:
                if (!navigationItemDisplayData.isNavItemPathSet())
                {
                    navigationItemDisplayData.setNavItemPath("/shortcut");
                }
                // The nested parse matches the relative paths built from getNavItemPath(), such as
                // "/item/id", as the getNavItemPath() comment describes.
                navigationItemDisplayData.setValuesFromXmlReader((new IsolatedXMLStreamReader(xmlMiniReader))); 
                continue;
            }
        }

        return navigationItemsList;
    }

    /**
     * Creates a {@link NavResponseItem} of a specific type.
     * Currently the only supported types are of type {@link NavResponseItem} 
     * or an extension to the class.  If an extended type is expected the extension
     * needs to be capable of decorating {@link #setValuesFromXmlReader(XMLStreamReader)} 
     * to handle the data parsing.
     * @param navResponseType The type of class to create.
     * 
     * @return The newly created {@link NavResponseItem}
     * @throws IllegalAccessException 
     */
    private static NavResponseItem createNavDisplayedData(Class<? extends NavResponseItem> navResponseType) 
            throws InstantiationException, IllegalAccessException
    {
        NavResponseItem navigationItemDisplayData = null; 

        // A null type gives the base class. Otherwise newInstance needs an accessible no-argument
        // constructor, and its InstantiationException or IllegalAccessException passes through
        // fromXmlReader to the caller.
        if (navResponseType != null)
        {
            navigationItemDisplayData = navResponseType.newInstance();
        }
        else
        {
            navigationItemDisplayData = new NavResponseItem();
        }
        return navigationItemDisplayData;
    }

    /**
     * Parses the input string for a permission section.  The permission 
     * section must be of the format "[&lt;string1&gt;, &lt;string2&gt;]"
     * to have the correct permissions created.  Essentially permissions are
     * enclosed in square brackets and a comma is used as separator.
     * <p>
     * If a null or empty string is passed, the Permissions are created with the 
     * no arguments constructor to create a default permission.
     * <p>
     * After the string is parsed for permissions, the square brackets are 
     * removed and words are broken down to primitive permission words (string tokens).
     * Pass this data to {@link PermissionsUtils#createPermissions(String[])}
     * to have the correct permission array of strings created.
     * <p>
     * Note this is not designed to handle full blown XML parsing.  This string level parsing 
     * is not meant to handle errors e.g. unbalanced square brackets.
     * 
     * @param permissions The permission description to turn into permission array.  
     * The permission string is in the format "[&lt;string1&gt;, &lt;string2&gt;]". 
     * @return The Permissions object that is built from the input string.
     * 
     * @throws IllegalArgumentException If the format of the permissions string is 
     * not properly formed.
     */
    static Permissions buildPermissions(String permissions)
    {
        String[] permissionWords = null;	
        String permString = null;
        Permissions permissionsObject = null; 

        // If nothing is passed, return the default constructor Permissions. 	  
        if ((permissions != null) && (permissions.length() != 0))
        {
            // Trimming happens before the bracket check, so surrounding whitespace is accepted.
            // Whitespace-only input passes the length test above, trims to "", fails the check and
            // throws instead of giving the default.
            permString = permissions.trim();
            if (isValidPermissionsFormat(permString) == false)
            {
                // The message carries the trimmed string, not the original input.
                throw new IllegalArgumentException(CommonError.INVALID_PERMISSIONS_STRING.getMsg(new String[] { permString }));
            }
            else
            {
                // "[]" and "[  ]" both become "" here and get the default Permissions.
                permString = removeBracketsFromPermissions(permString);
                // Permissions is only "[]".
                if (permString.length() == 0)
                {
                    permissionsObject = new Permissions();
                }
                else
                {
                    // Separate permissions into individual strings.
                    permissionWords = permString.split(",");
                    // The words are passed on as split, without trimming: "[read, write]" gives
                    // "read" and " write". split drops trailing empty strings, so "[a,]" gives
                    // only "a", but "[,a]" gives "" and "a".
                    permissionsObject = PermissionsUtils.createPermissions(permissionWords);
                }
            }
        }
        // "Empty" permission value.
        else
        {
            permissionsObject = new Permissions();
        }
        return permissionsObject;
    }

    /**
     * Determines if the string passed is a valid permissions string.  A valid permissions string 
     * looks like this: "[&lt;string1&gt;, &lt;string2&gt;]".
     * <p>
     * The format is determined by checking if the string begins with "[" and ends with "]".  
     * 
     * @param permissions Permissions string to format check.
     * @return true if the string format looks correct.
     */
    private static boolean isValidPermissionsFormat(String permissions)
    {
        // Only the first and last characters are checked, so "[a]b]" passes. Any string that
        // passes has a length of at least 2, because a single character cannot be both "[" and
        // "]".
        return permissions.startsWith("[") && permissions.endsWith("]");
    }

    private static String removeBracketsFromPermissions(String permissions)
    {
        // The format check guarantees a length of at least 2, so these bounds are valid. For
        // example, "[a, b]" has length 6, and substring(1, 5) gives "a, b".
        return permissions.substring(1, permissions.length() - 1).trim();
    }
}
