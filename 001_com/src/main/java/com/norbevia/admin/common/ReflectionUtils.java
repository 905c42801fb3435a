package com.norbevia.admin.common;

import com.norbevia.admin.common.logging.CogAdminLogger;

/**
 * This utility class is provided to wrap the functions of new instance, get the class for a given class name.
 */
public class ReflectionUtils {

	/**
	 * Loads the class, throws an exception if it unable to load it.
	 * @param clazz class instance
	 * @throws Exception
	 */
	public static void loadClass(Class clazz) throws Exception
	{
		try
		{
			// Delegates by name through this class's loader, so the lookup may not use the loader
			// that defined clazz.
			loadClass(clazz.getName());
		}
		catch(Exception e)
		{
			CogAdminLogger.getInstance().error("loadClass", e);			
			throw e;
		}
	}

	/**
	 * Loads the class, throws an exception if it unable to load it.
	 * @param className
	 * @throws Exception
	 */
	public static void loadClass(String className) throws Exception
	{
		try
		{
			// ClassLoader.loadClass only loads the class; it does not run static initializers.
			ReflectionUtils.class.getClassLoader().loadClass(className);
		}
		catch(Exception e)
		{
			CogAdminLogger.getInstance().error("loadClass", e);
			throw e;
		}
	}
	
	/**
	 * Returns the Class object for the fully qualified className.
	 * @param className is a fully qualified Java class name
	 * @return Class associated with the fully qualified name
	 * @throws Exception
	 */
	public static Class classForName(String className) throws Exception
	{
		return classForName(className, null);
	}
	
	/**
	 * Attempt to get the Class object associated with the passed in className. If instanceOf is
	 * not null then only a class object that is assignable to the instanceOf Class will be returned,
	 * otherwise an exception will be thrown.
	 * @param className is a fully qualified java class name.
	 * @param instanceOf is an instance of class to which the Class object is type compatible.
	 * @return Class relating to the className or exception if unable to return the Class relating to the className.
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static Class classForName(String className, Class instanceOf) throws Exception
	{
		try
		{
			// Class.forName initializes the class and resolves it through the loader that defined
			// ReflectionUtils.
			Class clazz = Class.forName(className);
			// instanceOf must be the loaded class or one of its supertypes; a null instanceOf
			// skips the check.
			if(clazz != null && instanceOf != null && !(instanceOf.isAssignableFrom(clazz))) 
			{
				String errMsg = "classForName(className,instanceOf):" + className + " is not an expected instance of " + instanceOf + ".";
				CogAdminLogger.getInstance().error(errMsg);
				throw new Exception(errMsg);
			}
			return clazz;
		}
		catch(ClassNotFoundException cnfe)
		{
			CogAdminLogger.getInstance().error("classForName(className,instanceOf):");
			throw cnfe;
		}
	}
	
	/**
	 * Returns an instance of an object for the specified class name. 
	 * This is a shortcut for calling newInstance(className, null)
	 * @param className is a fully qualilfied java class name
	 * @return Object is an instance of the className
	 * @throws Exception
	 */
	public static Object newInstance(String className) throws Exception
	{
		return newInstance(className, null);
	}

	/**
	 * Returns an instance object of the specified class
	 * This is a shortcut for calling newInstance(Class, null)
	 * @param clazz class of which the instance of which is returned 
	 * @return Object is an instance of the clazz
	 * @throws Exception
	 */
	public static Object newInstance(Class clazz) throws Exception
	{
		return newInstance(clazz, null);
	}
	

	/**
	 * Attempt to instantiate an instance of the className. If instanceOf is not null then only
	 * an instance of the className that is type compatible with the instanceOf clazz will be returned.
	 * Otherwise an exception will be thrown.
	 * @param className is a fully qualified name of a java class.
	 * @param instanceOf is an instance of class to which a class instance relating to className is type compatible.
	 * @return an instance of the className class
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static Object newInstance(String className, Class instanceOf) throws Exception
	{
		return newInstance(classForName(className), instanceOf);
	}
	
	
	/**
	 * Attempt to instantiate a new instance of the clazz. instanceOf is not null check to make sure the target of class clazz
	 * is either an instance of type instanceOf or extends/implements this class.
	 * @param clazz is the class of which we want to create an instance.
	 * @param instanceOf is an instance of class to which a class instance relating to className is type compatible.
	 * @return an instance of the clazz class.
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static Object newInstance(Class clazz, Class instanceOf) throws Exception
	{
		// clazz itself is instantiated, whichever loader defined it. A null clazz fails here,
		// outside the try, and is not logged.
		String className = clazz.getName();
		try
		{
			if(instanceOf != null && !(instanceOf.isAssignableFrom(clazz)))
			{
				throw new Exception("newInstance(Clazz,instanceOf):" + className + " is not an expected instance of " + instanceOf + ".");
			}
			// Class.newInstance needs an accessible no-argument constructor.
			return clazz.newInstance();
		}
		catch(InstantiationException ie)
		{
			CogAdminLogger.getInstance().error("newInstance(Clazz,instanceOf) An error occured trying to instantiate an instance of " + instanceOf + " for class name:" + className, ie);
			throw ie;
		}
		catch(IllegalAccessException iae)
		{
			CogAdminLogger.getInstance().error("newInstance(Clazz,instanceOf) An error occured trying to instantiate an instance of " + instanceOf + " for class name:" + className, iae);
			throw iae;
		}
		catch(Exception e)
		{
			CogAdminLogger.getInstance().error("newInstance(Clazz,instanceOf) An error occured trying to instantiate an instance of " + instanceOf + " for class name:" + className, e);
			throw e;
		}
		
	}		
}
