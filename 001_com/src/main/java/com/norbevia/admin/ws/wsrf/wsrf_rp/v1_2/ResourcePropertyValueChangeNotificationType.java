package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Notification that a resource property changed: the old values, which may be absent, and the new
 * values.
 */
public class ResourcePropertyValueChangeNotificationType implements Serializable {

    private static final long serialVersionUID = 1L;

    private OldValues _oldValues;

    private NewValues _newValues;

    public ResourcePropertyValueChangeNotificationType() {
        super();
    } //-- wsrf_rp.v1_2.ResourcePropertyValueChangeNotificationType()

    public NewValues getNewValues() {
        return this._newValues;
    }

    public OldValues getOldValues() {
        return this._oldValues;
    }

    public void setNewValues(NewValues newValues) {
        this._newValues = newValues;
    }

    public void setOldValues(OldValues oldValues) {
        this._oldValues = oldValues;
    }

}
