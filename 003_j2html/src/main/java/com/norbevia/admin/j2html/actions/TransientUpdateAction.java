/*
 * Turns one or more TransientUpdate objects into a "trans" action. For each update, getAction
 * emits an entry that lists the update's parameter names plus its channel, scope and skip flag.
 * The values from every update are collected into one shared "model" object. The names stay
 * grouped per update, but the client receives the values only once, in the model.
 */
package com.norbevia.admin.j2html.actions;

import com.norbevia.admin.j2html.utils.Parameters;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Iterator;

/**
* Client side event handling.
*/
public class TransientUpdateAction extends AbstractAction
{
    private TransientUpdate[] transientUpdates;
    /**
     * This field is created once per action and never cleared, so each getAction call adds to
     * whatever earlier calls left in it.
     */
    private Parameters parameters = new Parameters();
        
    public TransientUpdateAction(TransientUpdate transientUpdate)
    {
        this(new TransientUpdate[] {transientUpdate});
    }
    
    /**
    * @param transientUpdates
    */
    public TransientUpdateAction(TransientUpdate[] transientUpdates)
    {
        super();
        this.transientUpdates = transientUpdates;
    }
    
    /**
    * {@inheritDoc}
    */
    public String getActionType()
    {
        return ACTIONTYPE_TRANSIENTUPDATE;
    }

    /**
    * {@inheritDoc}
    */
    public JSONObject getAction()
    {
        JSONObject actionObj = new JSONObject();
        JSONArray transArray = new JSONArray();
        actionObj.put("trans", transArray);
                
        // The array must be non-null, since it and each element are dereferenced without a check.
        for (int i=0; i<transientUpdates.length; i++)
        {
            JSONObject transObj = new JSONObject();
            transArray.add(transObj);
            
            TransientUpdate transientUpdate = transientUpdates[i];

            JSONArray listArray = new JSONArray();
            transObj.put("list", listArray);
            
            Iterator iter = transientUpdate.iterator();
            while (iter.hasNext())
            {
                com.norbevia.portal.utils.Parameters.NameValuePair nvp = (com.norbevia.portal.utils.Parameters.NameValuePair)iter.next();
                parameters.setValue(nvp.getName(), nvp.getValue());
                listArray.add(nvp.getName());
            }
            
            // Channel 0, the TransientUpdate default, and negative channels leave out the channel
            // key.
            if (transientUpdate.getChannel() > 0)
            {
                transObj.put("channel", transientUpdate.getChannel());
            }
            
            // Scope is null only for an update made with the no-argument constructor; the other
            // constructors and setScope store either page or application scope.
            if (transientUpdate.getScope() != null)
            {
                transObj.put("scope", transientUpdate.getScope());
            }
            
            if (transientUpdate.isSkipThisReload())
            {
                // The flag is sent as the string "true", not as a JSON boolean.
                transObj.put("skipThisReload", "true");
            }
        }
        
        JSONObject modelObj = new JSONObject();
        actionObj.put("model", modelObj);
        
        Iterator iter = parameters.iterator();
        while (iter.hasNext())
        {
            com.norbevia.portal.utils.Parameters.NameValuePair nvp = (com.norbevia.portal.utils.Parameters.NameValuePair)iter.next();
            modelObj.put(nvp.getName(), nvp.getValue());
        }
        
        return actionObj;
    }
}
