/*
 * Pairs an int size with a MessageSizeUnitType unit; a separate flag records whether a size was
 * set, so a size of 0 is distinct from no size.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class MessageContentSizeType implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
    private int _content;
    private boolean _has_content;
    private com.norbevia.admin.ws.wsdm.mows.v1_1.MessageSizeUnitType _unit;

    /**
     * Clears only the flag; getContent still returns the last value set.
     */
    public void deleteContent(){
        this._has_content= false;
    }
    public int getContent(){
        return this._content;
    }
    public MessageSizeUnitType getUnit(){
        return this._unit;
    }
    public boolean hasContent(){
        return this._has_content;
    }
    public void setContent(int content){
        this._content= content;
        this._has_content= true;
    }
    public void setUnit(MessageSizeUnitType unit){
        this._unit= unit;
    }
}
