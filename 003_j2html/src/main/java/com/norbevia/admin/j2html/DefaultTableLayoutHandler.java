/*
 * Stores table cell components and layout constraints in one map, told apart by key format.
 * Components use "row,column", cell constraints use "Crow,column" and column constraints use
 * "Ccolumn". Constraint lookups fall back from cell to column to the default constraint.
 */
package com.norbevia.admin.j2html;

import java.util.HashMap;

/**
 * Implements interface {@link ITableLayoutHandler}.
 * 
 */
public class DefaultTableLayoutHandler implements ITableLayoutHandler
{
	private static final String CONSTRAINT_CACHE_PREFIX = "C";
	private static final String DELIM = ",";
	private TableLayoutConstraint defaultConstraint = null;

	private HashMap cache = null;

	public DefaultTableLayoutHandler()
	{
		this.cache = new HashMap();
	}

	public TableLayoutConstraint getTableLayoutConstaint(int row, int column)
	{
		// For row 2, column 3 this checks "C2,3", then the column key "C3", then
		// defaultConstraint.
		TableLayoutConstraint constraint = (TableLayoutConstraint)cache.get(CONSTRAINT_CACHE_PREFIX + row + DELIM + column);

		if (constraint == null)
		{
			constraint = (TableLayoutConstraint)cache.get(CONSTRAINT_CACHE_PREFIX + column);
		}

		// Reads the field directly, so the result is null when nothing matched and no default was
		// set or created through getDefaultConstraint.
		return (constraint != null ? constraint : defaultConstraint);
	}

	public Component getTableLayoutComponent(int row, int column)
	{
		// Key "2,3" for row 2, column 3; the result is null when nothing was added for that cell.
		return (Component)cache.get(new StringBuffer().append(row).append(DELIM).append(column).toString());
	}

	public void setDefaultConstraint(TableLayoutConstraint defaultConstraint)
	{
		this.defaultConstraint = defaultConstraint;
	}

	public TableLayoutConstraint getDefaultConstraint()
	{
		// Creates a default constraint lazily on first call, so later lookups fall back to it.
		if (this.defaultConstraint == null)
			this.defaultConstraint = new TableLayoutConstraint();

		return this.defaultConstraint;
	}

	public void setConstraint(TableLayoutConstraint constraint, int column)
	{
		//ignore if constraint is null
		if (constraint != null)
		{
			// A later call for the same column replaces the earlier constraint.
			cache.put(CONSTRAINT_CACHE_PREFIX + column, constraint);
		}
	}

	public void setConstraint(TableLayoutConstraint constraint, int row, int column)
	{
		//ignore if constraint is null
		if (constraint != null)
		{
			cache.put(CONSTRAINT_CACHE_PREFIX + row + DELIM + column, constraint);
		}
	}

	public void add(Component component, int row, int column)
	{
		add(component, row, column, null);
	}

	public void add(Component component, int row, int column, TableLayoutConstraint constraint)
	{
		//ignore if component is null
		if (component != null)
		{
			// Null arguments are skipped independently; adding again at the same cell replaces the
			// stored component or constraint.
			cache.put(new StringBuffer().append(row).append(DELIM).append(column).toString(), component);
		}

		//ignore if constraint is null
		if (constraint != null)
		{
			cache.put(new StringBuffer().append(CONSTRAINT_CACHE_PREFIX).append(row).append(DELIM).append(column).toString(), constraint);
		}
	}
}
