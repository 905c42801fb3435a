package com.norbevia.admin.resource.datastores;

import java.util.HashSet;

public class ConfiguredCubeSet extends HashSet<ConfiguredCube>
{
	private static final long serialVersionUID = 1L;

	/**
	 * A linear scan, so a name, display name or store ID string finds a cube. Hash lookup is the
	 * fallback.
	 */
	@Override
	public boolean contains(Object obj) 
	{
		// If we have a ConfiguredCube in the set then use its equals method to override
		// the set method of finding an "equal" object in the set.
		for (ConfiguredCube cube : this)
		{
			if (cube.equals(obj))
			{
				return true;
			}
		}
		return super.contains(obj);
	}

	@Override
	public boolean add(ConfiguredCube cube)
	{
		// A cube is rejected when any of its names or IDs matches one on a cube already present.
		if (!contains(cube))
		{
			return super.add(cube);
		}
		return false;
	}


}
