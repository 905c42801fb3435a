package com.norbevia.admin.j2html.actions;

import com.norbevia.admin.j2html.utils.Parameters;

/**
* Encapsulates a transient  update on the client.
* 
*/
public class TransientUpdate extends Parameters
{
    /**
     * The only two scope values setScope produces.
     */
    public static final String APPLICATION_SCOPE                = "application";
    
    public static final String PAGE_SCOPE                       = "page";
        
    /**
    * The channel number (or id) of the target fragment or portletController.
    */
    private int channel = 0;
    
    /**
    * A string enum representing the scope of the transient state.
    */
    private String scope = null;
    
    /**
    * A boolean indicating whether this transient state should be skipped on this reload.
    */
    private boolean skipThisReload = false;
    
    /**
    * Default constructor.
    */
    public TransientUpdate()
    {
        
    }
    
    /**
    * Construct a transient state object that targets the specified fragment channel.
    * 
    * @param channel
    */
    public TransientUpdate(int channel)
    {
        // Channel values of 0 or less are not sent by TransientUpdateAction.
        this(channel, null);
    }
    
    /**
    * Construct a transient state object on channel 0 with the given scope; any
    * scope other than page scope becomes application scope.
    * 
    * @param scope
    */
    public TransientUpdate(String scope)
    {
        this(0, scope);
    }
    
    /**
    * Construct a new transient state object.
    * 
    * @param channel
    * @param scope
    */
    public TransientUpdate(int channel, String scope)
    {
        this(channel, scope, false);
    }
    
    /**
     * Scope is normalized by setScope, so a null or unknown scope becomes application scope.
     */
    public TransientUpdate(int channel, String scope, boolean skipThisReload)
    {
        super();
        setChannel(channel);
        setScope(scope);
        setSkipThisReload(skipThisReload);
    }
    
    /**
    * Sets the channel that this transient state object is targeting.
    *
    * @param channel the channel to set
    */
    public void setChannel(int channel)
    {
        // No range check; TransientUpdateAction sends the channel only when it is greater than 0.
        this.channel = channel;
    }
    
    /**
    * @param scope page scope, anything else is treated as application scope
    */
    public void setScope(String scope)
    {
        // Anything but "page", null included, becomes application scope. Only the no-argument
        // constructor skips this setter, so its scope stays null.
        if (PAGE_SCOPE.equals(scope))
        {
            this.scope = PAGE_SCOPE;
        }
        else
        {
            this.scope = APPLICATION_SCOPE;
        }
    }
   
    public int getChannel()
    {
        return channel;
    }
    
    public String getScope()
    {
        return scope;
    }

    /**
    * @param skipThisReload the skipThisReload to set
    */
    public void setSkipThisReload(boolean skipThisReload)
    {
        this.skipThisReload = skipThisReload;
    }

    /**
    * @return the skipThisReload
    */
    public boolean isSkipThisReload()
    {
        return skipThisReload;
    }
}
