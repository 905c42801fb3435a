/*
 * Renders a 16-pixel-high health icon whose image and localized tooltip are chosen from the health
 * string only when markup is written. setHealth just stores the value. writeMarkup maps it to one
 * of three traffic-light images, a blank image for "NotApplicable", or a no-value image, and then
 * lets Image write the markup.
 */
package com.norbevia.admin.portal.components.system;

import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.J2HTMLException;

import java.util.HashMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class HealthIcon extends Image 
{

    /**
     * Maps each recognized health value to its localized-string key; its key set also decides
     * which values get a traffic-light image.
     */
    private static final HashMap healthMap = new HashMap();
    private String health = null;
    
    static
    {   
        healthMap.put("Good", "IDS_ADM_TOP_HEALTH_GOOD"); 
        healthMap.put("Average", "IDS_ADM_TOP_HEALTH_AVERAGE"); 
        healthMap.put("Poor", "IDS_ADM_TOP_HEALTH_POOR");
    }
    
    public HealthIcon()
    {
        this(null);
    }
    
    public HealthIcon(String health)
    {
        setHealth(health);
        setHeight("16px");
    }
    
    public void setHealth(String health)
    {
        this.health = health;
    }
    
    public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException
    {
        if(healthMap.keySet().contains(health))
        {
            // The value is lower-cased into the file name, so "Average" gives
            // /ps/cogadmin/images/icon_average_traffic.gif.
            setRelativePath(new StringBuffer("/ps/cogadmin/images/icon_").append(health.toLowerCase()).append("_traffic.gif").toString());
            setToolTip(getContext().localize((String)healthMap.get(health)));
        } else 
        {
            if("NotApplicable".equals(health))
            {
                setToolTip(getContext().localize("IDS_ADM_TOP_HEALTH_NONE_SET"));  
                setRelativePath("/ps/images/space.gif");
            } else 
            {
                // Null and every unrecognized value end up here, since neither matches a map key
                // or "NotApplicable".
                setToolTip(getContext().localize("IDS_ADM_TOP_HEALTH_CANT_SET"));  
                setRelativePath("/ps/cogadmin/images/icon_no_value.gif");
            }            
        }
        // The path and tooltip must be set before this call because the superclass writes them
        // into the markup.
        super.writeMarkup(staxWriter);
    }

}
