package com.norbevia.admin.portal.components.policy;

import com.norbevia.portal.xml.stream.PathIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The PolicyMetaDataList XML file is structured as follows
 * 
 * <metadata type="string">
 * <permission>
 *  <value>string</value>
 *  <title>string</title>
 *  <icon class="string">string</icon>
 *  <scope>string</scope>
 *  ...
 *  <permission>
 *      <value>string</value>
 *      <title>string</title>
 *      <icon class="string">string</icon>
 *      <scope>string</scope>
 *  </permission>
 * </permission>
 * ...
 * </metadata>
 */

public class PolicyMetaDataList{
    /**
     * Null until loadFromXML runs, so every other method needs a load first.
     */
    ArrayList<PolicyMetaData> policyList;

    private final static String ROOT_METADATA = "/metadata/permission";
  
    /**
     * Replaces any earlier list. Only two levels of permission are read, and deeper nesting
     * matches no path.
     */
    public void loadFromXML( XMLStreamReader metadataReader ) throws XMLStreamException{
        policyList = new ArrayList<PolicyMetaData>();
       
        PathIterator metadataIter = new PathIterator(metadataReader, 
            new String[]{
                ROOT_METADATA,
                ROOT_METADATA+"/value",
                ROOT_METADATA+"/title",
                ROOT_METADATA+"/icon",
                ROOT_METADATA+"/scope",
                ROOT_METADATA+"/permission",
                ROOT_METADATA+"/permission/value",
                ROOT_METADATA+"/permission/title",
                ROOT_METADATA+"/permission/icon",
                ROOT_METADATA+"/permission/scope"
            });
        
        PolicyMetaData currentPolicy = null;
        PolicyMetaData childPolicy = null;
        String value=null;
        
        int index;
        // The index is the position of the matched path in the array above, so the cases must stay
        // in the same order.
        while ( (index = metadataIter.moveToNextPath()) != -1 ){

            switch(index){
            
                case 0: currentPolicy = new PolicyMetaData();   
                        break;
                case 1: value = metadataIter.getElementText();
                        currentPolicy.setValue(value);          
                        break;  
                case 2: String title = metadataIter.getElementText();
                        currentPolicy.setTitle(title);          
                        break;  
                // The icon type is taken from the first attribute, expected to be "class".
                case 3: currentPolicy.addIcon(metadataIter.getAttributeValue(0),metadataIter.getElementText());      
                        break;
                case 4: currentPolicy.setScope(metadataIter.getElementText());      
                        // A top-level permission joins the list only when its scope element is
                        // read, so one without a scope is never listed.
                        policyList.add(currentPolicy);
                        break;
                case 5: childPolicy = new PolicyMetaData();  
                        // Level 1 marks a child row when the table is rendered.
                        childPolicy.setLevel(1);
                        break;                                          
                case 6: childPolicy.setValue(metadataIter.getElementText());
                        break;                  
                case 7: childPolicy.setTitle(metadataIter.getElementText());
                        break;  
                case 8: childPolicy.addIcon(metadataIter.getAttributeValue(0), metadataIter.getElementText());
                        break;
                case 9: childPolicy.setScope(metadataIter.getElementText());
                        // The child is attached to the most recently started top-level permission.
                        currentPolicy.addPolicy(childPolicy);
                        break;
            }
        }
    }

       /**
        * Filter the list of policies to remove unwanted ones.
        * 
        * @param filterPolicies : A HashSet containing the full list of policies 
        *                       to keep e.g. connections, connection_credentials
        */
    public void filterPolicies( HashSet<String> filterPolicies ){
        Iterator<PolicyMetaData> iter = policyList.iterator();
        filterPolicies( filterPolicies, iter );
    }
    
    /**
     * Filter the list of policies using the given iterator.  Use a recursive call to traverse and filter
     * the policy children.
     * 
     * @param filterPolicies
     * @param policyMetaDataIterator
     */
    public void filterPolicies( HashSet<String> filterPolicies, Iterator<PolicyMetaData> policyMetaDataIterator ){
        while ( policyMetaDataIterator.hasNext() ){
            PolicyMetaData pmd = policyMetaDataIterator.next();
            // Children are still traversed after their parent is removed. getChildPolicies(true)
            // also re-sorts each child list by title.
            if ( ! includePolicy( filterPolicies, pmd ))
                policyMetaDataIterator.remove();
            // traverse children
            filterPolicies( filterPolicies, pmd.getChildPolicies(true) );
        }
    }
    
    /**
     * Determine if the policy should be included in our list, based on the "filterPolices"
     * @param filterPolicies filters, the full list of policies to be included
     * @param policy  the policy that we are checking
     * @return true if the policy meets one of the filters, false otherwise
     */
    private boolean includePolicy( HashSet<String> filterPolicies, PolicyMetaData policy ){
        // check if already in set
        if ( filterPolicies.contains(policy.getValue()))
            return true;
        // check list of children, if we'll be keeping any children we want to keep the parent
        // (e.g. keep connections if connection_credential is one of the children)
        for ( PolicyMetaData child : policy.getChildPolicyList( true ))
            if ( filterPolicies.contains(child.getValue()))
                return true;
        // got to here, the policy does not meet any of the filtering criteria
        return false;
    }

    /**
     * Filter the list to leave only the policies that are scoped to the current object.
     */
    public void filterGlobalPolicies(){
        // Same rule as PolicyMetaData.filterGlobalPolicies, applied to the top level.
        Iterator<PolicyMetaData> iter = policyList.iterator();
        while (iter.hasNext())
        {
            PolicyMetaData pmd = iter.next();
            if (pmd.isObjectScope() || pmd.containsObjectScope())
                pmd.filterGlobalPolicies();
            else
                iter.remove();
        }
    }
    
    public int size(){
        return policyList.size();
    }
    
    /**
     * Sorting reorders the stored list, so later get(int) calls see the new positions.
     */
    public ArrayList<PolicyMetaData> getList(boolean sort)
    {
        // Sort by title.
    	if (sort)
    		Collections.sort(policyList);
        return policyList;
    }

    public Iterator<PolicyMetaData> iterator(boolean sort){
    	if (sort)
    		Collections.sort(policyList);
        return policyList.iterator();
    }
    
    public PolicyMetaData get(int index){
        return policyList.get(index);
    }

    /**
     * Searches the top level and immediate children in list order. A top-level match wins over a
     * child with the same value in a later entry.
     */
    public PolicyMetaData get(String policy){
        for ( PolicyMetaData pmd : policyList ){
            // return policy if found
            if ( pmd.getValue().equals(policy)) {
                return pmd;
            } else {
                // only grab immediate children
                for (PolicyMetaData pmdChild : pmd.getChildPolicyList(false))
                    if ( pmdChild.getValue().equals(policy))
                        return pmdChild;
            }
        }
        // not found
        return null;
    }
}
