package com.ibm.norbevia.cogadmin;

public class PermissionsUtils {
	public static String READ_PERMISSIONS = "read";
	public static String WRITE_PERMISSIONS = "write";
	public static String EXECUTE_PERMISSIONS = "execute";
	public static String TRAVERSE_PERMISSIONS = "traverse";
	public static String SETPOLICY_PERMISSIONS = "setPolicy";

	/**
	 * True only when some element equals "read" exactly: case-sensitive and untrimmed. A null
	 * array or null elements give false.
	 */
	public static boolean hasReadAccess(String[] fPermissions)
	{
		boolean lBoolRead = false;
		
		if (fPermissions != null) {
			for (String lString : fPermissions) {
				lBoolRead = lBoolRead || READ_PERMISSIONS.equals(lString);
			}
		}
		
		return lBoolRead;
	}
	
	/**
	 * Converts a list of permission strings into a Permissions object.
	 * 
	 * @param values a list of string values, one value per permission to be set.
	 * @return the Permissions object that can be passed to a setPermissions interface method
	 */
	public static final Permissions createPermissions(String[] values)
	{
		String lString = null;
		
		Permissions lPermissions = null;
		
		lPermissions = new Permissions(); 
		
		// values must not be null. Null entries are skipped, and the rest are trimmed, so " write
		// " grants write.
		for (int i=0; i < values.length; i++)
		{
			if (values[i] != null) 
			{
					lString = values[i].trim();
					// Each flag is only set while still false, so once a value turns it on, later
					// non-matching values cannot reset it.
					if (!lPermissions.getCanRead()) 
					{
						lPermissions.setCanRead(READ_PERMISSIONS.equals(lString));
					}
					if (!lPermissions.getCanWrite()) 
					{
						lPermissions.setCanWrite(WRITE_PERMISSIONS.equals(lString));
					}
					if (!lPermissions.getCanExecute()) 
					{
						lPermissions.setCanExecute(EXECUTE_PERMISSIONS.equals(lString));
					}
					if (!lPermissions.getCanTraverse()) 
					{
						lPermissions.setCanTraverse(TRAVERSE_PERMISSIONS.equals(lString));
					}
					if (!lPermissions.getCanSetPolicy()) 
					{
						lPermissions.setCanSetPolicy(SETPOLICY_PERMISSIONS.equals(lString));
					}
			}
		}
		
		return lPermissions;
	}
}
