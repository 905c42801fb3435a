package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Class UpdateResourceProperties.
 *
 */
public class UpdateResourceProperties implements java.io.Serializable
{
    /**
     * Serial version uid.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Storage for property.
     */
    private UpdateType _update;

    //****************************************************************
    // Accessors

    /**
     * Accessor.
     *
     * @return UpdateType
     */
    public UpdateType getUpdate()
    {
        // Null until set; TypeFactory maps the "UpdateResourceProperties" element to this class.
        return _update;
    }

    /**
     * Accessor.
     *
     * @param update
     */
    public void setUpdate( UpdateType update )
    {
        this._update = update;
    }
}
