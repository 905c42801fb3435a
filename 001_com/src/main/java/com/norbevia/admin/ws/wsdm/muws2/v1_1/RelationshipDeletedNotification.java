/*
 * Bean carrying one RelationshipType reference; the setter stores it as given, null included, and
 * the getter returns it unchanged. RelationshipDeletedNotificationDescriptor reads and writes it
 * during XML binding.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Notification that the relationship it holds was deleted.
 */
public class RelationshipDeletedNotification implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private RelationshipType _relationship;

    public RelationshipDeletedNotification() {
        super();
    }

    public RelationshipType getRelationship() {
        return this._relationship;
    }

    public void setRelationship(RelationshipType relationship) {
        this._relationship = relationship;
    }
}
