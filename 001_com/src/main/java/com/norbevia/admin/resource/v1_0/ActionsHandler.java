/*
 * Abstract base for handlers that carry an ordered list of actions and run them in doIt, which
 * subclasses implement; the size, emptiness and iteration methods all read that one list.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.resource.v1_0.intf.IActionsHandler;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ActionsHandler implements IActionsHandler
 {

    protected ArrayList m_actionList = null;

    public ActionsHandler()
    {
        m_actionList = new ArrayList();
    }

    public ActionsHandler(ArrayList actionList)
    {
        // Takes a shallow copy, so later changes to the caller's list do not reach this handler.
        m_actionList = new ArrayList(actionList);
    }

    @Override
    public abstract void doIt(IContext context) throws BaseFaultType;

    @Override
    public boolean isEmpty()
    {
        return m_actionList.isEmpty();
    }

    @Override
    public Iterator iterator()
    {
        return m_actionList.iterator();
    }

    @Override
    public int size()
    {
        return m_actionList.size();
    }

    @Override
    public ArrayList getActionList()
    {
        // Returns the live list, not a copy, so changes made through it affect this handler.
        return m_actionList;
    }

    public void setActionList(ArrayList actionList)
    {
        // Appends to the current list rather than replacing it, so passing the same list twice
        // doubles its entries.
        m_actionList.addAll(actionList);
    }
}
