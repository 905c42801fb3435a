/*
 * Answers whether named components are installed by reading XML held in the shared properties
 * manager and collecting the trimmed text of its component elements. The global list comes from
 * the installedComponents property. A per-dispatcher list is read from
 * installedComponentsPerDispatcher, taking the components under the dispatcher whose name matches
 * the given path with its protocol removed. When no list is available the isInstalled checks
 * answer true, so a missing or unreadable configuration treats everything as installed.
 */
package com.norbevia.admin.common;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.xts.properties.PropertiesManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.XPath;
import org.jaxen.SimpleVariableContext;

/**
 *
 * A simple utility class to determine if a component is installed or not
 *
 */
public class InstalledComponents {

    /**
     * True when the property is missing, empty or not parseable, since getInstalledComponents then
     * returns null.
     */
    public static boolean isInstalled(String componentToTest) {

        List installedComps = getInstalledComponents();
        return installedComps!=null?installedComps.contains(componentToTest):true;

    }
    /**
     * Same rule for one dispatcher, except that a parse error in the per-dispatcher XML is thrown
     * rather than treated as a missing list.
     */
    public static boolean isInstalled(String componentToTest, String dispatcherPath) throws Exception {
        List installedComps = getInstalledComponents(dispatcherPath);
        return installedComps!=null?installedComps.contains(componentToTest):true;
    }

    public static boolean isInstalled(List<String> componentsToTest) {
        return isInstalled(componentsToTest,getInstalledComponents());
    }

    /**
     * A null component name also answers true, as does a null list.
     */
    public static boolean isInstalled(String componentToTest, List installedComponents) {

        if (installedComponents != null) {

            if(componentToTest != null){
                return installedComponents.contains(componentToTest);
            }

        }
        return true;

    }

    /**
     * Every name must be present: ["a","b"] against ["a"] fails on "b". An empty or null list of
     * names, or a null installed list, answers true.
     */
    public static boolean isInstalled(List<String> componentsToTest, List<String> installedComponents) {

        if (installedComponents != null && componentsToTest != null) {

            Iterator<String> iter = componentsToTest.iterator();
            while (iter.hasNext()) {
                String id = iter.next();
                if (!installedComponents.contains(id)) {
                    return false;
                }
            }
        }
        return true;
        
    }

    private static List selectNodes(Document doc, String xPath){
        return (List)doc.selectNodes(xPath);
    }

    /**
     * Parses the property on every call with no caching; a DocumentException is logged at debug
     * level only and turns into null, the same result as an absent property.
     */
    public static List<String> getInstalledComponents(){
        String installedComponentsXML = PropertiesManager.getInstance().getProperty("installedComponents");
        if (installedComponentsXML != null && installedComponentsXML.length()>0) {
            try{
                Document installedComponentsDoc = DocumentHelper.parseText(installedComponentsXML);
                return getComponentStringListFromElementList(selectNodes(installedComponentsDoc,"//component"));
            }catch(DocumentException e){
                if(CogAdminLogger.getInstance().isDebugEnabled()) {
                    CogAdminLogger.getInstance().debug("Could not parse the installedComponents XML. Root is "+e.getMessage());
                }
            }
        }
        return null;        
    }

    public static List<String> getInstalledComponents(String dispatcherPath) throws Exception {
        // A null or empty path means no dispatcher was named, so the global list is used.
        if(dispatcherPath == null || dispatcherPath.length() == 0) {
            return getInstalledComponents();
        }

        String installedComponentsXML = PropertiesManager.getInstance().getProperty("installedComponents");
        // The global property only gates this branch: if it is absent the result is null even when
        // per-dispatcher data exists.
        if (installedComponentsXML != null && installedComponentsXML.length()>0) {

            String propXML = PropertiesManager.getInstance().getProperty("installedComponentsPerDispatcher");
            Document installedComponentsDoc = DocumentHelper.parseText(propXML);
            dispatcherPath = removeProtocol(dispatcherPath);
            // the dispatcher name is bound as an XPath variable so it cannot alter the expression
            XPath xpath = installedComponentsDoc.createXPath("//dispatcher[@name=$dispatcherName]/component");
            SimpleVariableContext variables = new SimpleVariableContext();
            variables.setVariableValue("dispatcherName", dispatcherPath);
            xpath.setVariableContext(variables);
            return getComponentStringListFromElementList((List)xpath.selectNodes(installedComponentsDoc));
        } else {
            return null;
        }
    }

    /**
     * Keeps authority and path, dropping the scheme and any query or fragment; a string without a
     * recognised protocol raises MalformedURLException and is returned unchanged.
     */
    public static String removeProtocol(String dispatcherPath) {
        try {
            URL dispUrl = new URL(dispatcherPath);
            return dispUrl.getAuthority() + dispUrl.getPath();
        } catch (MalformedURLException ex) {
            return dispatcherPath;
        }
    }


    /**
     * A null element list yields an empty list rather than null.
     */
    private static List<String> getComponentStringListFromElementList(List<Element> elementList) {
        List<String> installedComponents;
        if (elementList != null) {
            installedComponents = new ArrayList<String>(elementList.size());
            for(Iterator<Element> iter = elementList.iterator();iter.hasNext();){
                Element e = iter.next();
                installedComponents.add(e.getTextTrim());
            }
        } else {
            installedComponents = new ArrayList<String>(0);
        }
        return installedComponents;
    }

}
