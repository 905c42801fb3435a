/*
 * Holds one permission node: a value key, a display title, icon paths keyed by type, a scope
 * reduced to either global or "package" (object scope), and a list of child nodes that forms a
 * tree. Child lists can be sorted in place by title through compareTo. filterGlobalPolicies prunes
 * the tree recursively, using containsObjectScope to decide which children survive. Level,
 * last-sibling and granted flags are plain state that callers set for rendering and read back.
 */
package com.norbevia.admin.portal.components.policy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class PolicyMetaData implements Comparable
{
    private String value = null;
    private String title = null;
    private HashMap<String,String> icons = new HashMap<String,String>();
    private String scope = null;
    private ArrayList<PolicyMetaData> childPolicies = new ArrayList<PolicyMetaData>(); 
    private int level =0;
    private boolean isLastSibling = false;
    private boolean isGranted = false;

    public final static String GLOBAL_SCOPE = "global";
    public final static String OBJECT_SCOPE = "package";
    
	private final static String DISPLAY_ICON_POSTFIX = "_grant.gif";
	private final static String GRANT_ICON_POSTFIX = "_g.gif";


    public void setValue(String v ){
        value = v;
    }

    public String getValue(){
        return value;
    }

    public void setTitle(String t ){
        title = t;
    }

    public String getTitle(){
        return title;
    }

    /**
     * For type "grant", a path such as x_grant.gif is stored as x_g.gif, and only the first match
     * is rewritten. Paths for other types are stored unchanged, and adding the same type again
     * overwrites the earlier path.
     */
    public void addIcon(String type, String iconPath){
        // grant icons are currently passed through the metadata as display icons.
        // we are going to assume any icon tagged with "grant" is a grant icon.
    	// we append our own _g to the path of all grant icons. this saves us from having
    	// to pass two icons paths to the client unnecessarily.
        if ( "grant".equals(type) )
        	iconPath = iconPath.replaceFirst(DISPLAY_ICON_POSTFIX, GRANT_ICON_POSTFIX);
        icons.put(type, iconPath);
    }      

	public String getIconPath(String type){
        return icons.get(type);
    }

    public boolean isObjectScope(){
        return OBJECT_SCOPE.equals(scope);
    }

    public String getScope(){
        return scope;
    }

    /**
     * Any input other than "package", including null, becomes global. Scope is null only before
     * the first call, and isObjectScope is false in that state.
     */
    public void setScope(String s ){
        if ( OBJECT_SCOPE.equals(s) )
            scope = OBJECT_SCOPE;
        else
            scope = GLOBAL_SCOPE;
    }

    public void addPolicy(PolicyMetaData policy){
        childPolicies.add(policy);
    }

    /**
     * Sorting reorders the node's own child list in place, and the returned list is that same
     * internal list, so edits made through it change this node.
     */
    public ArrayList<PolicyMetaData> getChildPolicyList(boolean sort)
    {
        if (sort)
        	Collections.sort(childPolicies);
        return childPolicies;
    }

    public Iterator<PolicyMetaData> getChildPolicies(boolean sort){
    	if (sort)
    		Collections.sort(childPolicies);
        return childPolicies.iterator();
    }

    /**
     * Looks only at direct children, not at grandchildren.
     */
    public boolean containsObjectScope(){
        for ( PolicyMetaData pmd : getChildPolicyList(false) )
            if ( pmd.isObjectScope() )
                return true;
        return false;
    }

    /**
     * A child is kept and pruned further if it is object scoped or has an object-scoped direct
     * child; otherwise it is removed through the iterator. For example, with children A(package)
     * and B(global, whose child C is package), both stay and B keeps only C. A global child whose
     * only object-scoped descendants are two levels down is dropped.
     */
    public void filterGlobalPolicies(){
        Iterator<PolicyMetaData> iter = getChildPolicies(false);
        while ( iter.hasNext() ){
            PolicyMetaData pmd = iter.next();
            if ( pmd.isObjectScope()|| pmd.containsObjectScope() )
                pmd.filterGlobalPolicies();
            else
                iter.remove();
        }
    }
    
    public int getLevel(){
        return level;
    }
    
    public void setLevel(int level){
        this.level = level;
    }
    
    /**
     * Level 0 marks a top-level node, while nested children loaded by PolicyMetaDataList are set
     * to level 1.
     */
    public boolean isRootLevel(){
        return (getLevel() == 0);
    }
    
    public boolean isLastSibling(){
        return isLastSibling;
    }
    
    public void setLastSibling(boolean isLastSibling){
        this.isLastSibling = isLastSibling;
    }
    
    public boolean isGranted(){
    	return isGranted;
    }
    public void setGranted(boolean isGranted){
    	this.isGranted = isGranted;
    }	
    
    /**
     * Orders by the titles' natural String order, which is case-sensitive and lexicographic.
     */
    public int compareTo(Object o){
    	return getTitle().compareTo(((PolicyMetaData)o).getTitle());
    }
}
