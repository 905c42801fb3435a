package com.norbevia.admin.j2html.common;

import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;

/**
 * ReflectionUtils is a utility class for loading objects via
 * classnames and/or class instances.  
 * 
 */
public class ReflectionUtils {

	/**
	 * loadClass(Class)
	 * Throws an exception if the class can't be loaded.
	 * @param clas
	 * @throws Exception
	 */
	public static void loadClass (Class clas) throws Exception {
		// Resolves by name through loadClass(String), so the lookup uses this utility's own class
		// loader, not necessarily the one that defined clas. A failure is logged there and again
		// here before being rethrown.
		try{
			loadClass(clas.getName());
		} catch (Exception e){
			J2HTMLLogger.getInstance().error("loadClass",e);
			throw e;
		}
	}

	/**
	 * loadClass(String) will throw an Exception if the className
	 * can't be loaded.
	 * @param className
	 * @throws Exception
	 */
	public static void loadClass (String className) throws Exception {
		try{
			// ClassLoader.loadClass finds the class without running its static initializers. Any
			// failure is logged and rethrown unchanged.
			ClassLoader clsLoader = ReflectionUtils.class.getClassLoader();
			clsLoader.loadClass(className);
		}catch (Exception e){
			J2HTMLLogger.getInstance().error("loadClass",e);
			throw e;
		}
	}
	
	/**
	 * classForName(String).
	 * Returns the class with the given className.
	 * Throws an Exception if the class is not found.
	 * @param className
	 * @return
	 * @throws Exception
	 */
	public static Class classForName(String className) throws Exception {
		return classForName(className,null);
	}

	/**
	 * classForName(String,Class)
	 * If there is an Exception it will be logged and rethrown.
	 * If the instanceOf param is not null then then the given class must be an instance
	 * of the instanceOf class.  If the instanceOf param is not null and the cls found
	 * for the given className is not an instance of the instanceOf then an Exception is thrown.
	 * @param className
	 * @param instanceOf
	 * @return
	 * @throws Exception
	 */
	public static Class classForName(String className,Class instanceOf)throws Exception{

		try {
			// Class.forName initializes the class, so its static initializers run here. forName
			// never returns null; it throws instead.
			Class cls = Class.forName(className);
			
			if (cls!=null){
				if (instanceOf!=null){
					// isAssignableFrom accepts instanceOf itself and any subclass or implementing
					// class.
					if (!instanceOf.isAssignableFrom(cls)){ // don't check this if instanceOf is null
						String errMsg = "classForName(className,instanceOf):"+className+" is not an expected instance of "+instanceOf+".";
						J2HTMLLogger.getInstance().error(errMsg);
						// This plain Exception is not a ClassNotFoundException, so the catch below
						// does not log it a second time.
						throw new Exception(errMsg);
					}
				}
			}
			return cls;
		} catch (ClassNotFoundException cnfe) { 
			J2HTMLLogger.getInstance().error("classForName(className,instanceOf):");
			throw cnfe;
		}
	}
	
	/**
	 * newInstance(String)
	 * This will invoke the default constructor for the given classname.
	 * @param className
	 * @return instance of the Object associated with the given  className
	 * @throws Exception
	 */
	public static Object newInstance(String className) throws Exception {
		return newInstance(className,null);
	}

	/**
	 * newInstance(Class)
	 * If there is an Exception it will be logged and rethrown.
	 * @param Clazz
	 * @return  An instance of the given class
	 * @throws Exception
	 */
	public static Object newInstance(Class Clazz) throws Exception {
		return newInstance(Clazz,null);
	}

	/**
	 * newInstance(String,Class)
	 * If there is an Exception it will be logged and rethrown.
	 * If the instanceOf param is not null then then the given class must be an instance
	 * of the instanceOf class.  If the instanceOf param is not null and the cls found
	 * for the given className is not an instance of the instanceOf then an Exception is thrown.
	 * @param className
	 * @param instanceOf
	 * @return
	 * @throws Exception
	 */

	public static Object newInstance(String className,Class instanceOf) throws Exception{
	
		// Resolves the name once here without the type check. The overload below applies
		// instanceOf to the resolved class.
		Class cls = classForName(className);
		return newInstance(cls,instanceOf);
	}
	
	public static Object newInstance(Class Clazz,Class instanceOf) throws Exception{
		
		String className = Clazz.getName();
		
		try {
			// The given class is used directly and the instanceOf check is applied to it. A
			// mismatch reaches the generic catch and is logged there.
			Class cls = Clazz;
			if (instanceOf!=null && !instanceOf.isAssignableFrom(cls)){ //checks that if instanceof is not null then  the cls is instanceof it.
				throw new Exception("newInstance(Clazz,instanceOf):"+className+" is not an expected instance of "+instanceOf+".");
			}
			// Calls the no-argument constructor. An abstract class, an interface or a class
			// without one gives InstantiationException; an inaccessible constructor gives
			// IllegalAccessException.
			return cls.newInstance();
		} catch (InstantiationException ie) {
			J2HTMLLogger.getInstance().error("newInstance(Clazz,instanceOf) An error occured trying to instantiate an instance of "+instanceOf+" for class name:"+className,ie);
			throw ie;
		} catch (IllegalAccessException iae) { 
			J2HTMLLogger.getInstance().error("newInstance(Clazz,instanceOf) An error occured trying to instantiate an instance of "+instanceOf+" for class name:"+className,iae);
			throw iae;
		} catch (Exception e){
			J2HTMLLogger.getInstance().error("newInstance(Clazz,instanceOf) An error occured trying to instantiate an instance of "+instanceOf+" for class name:"+className,e);
			throw e;
		}
	}
}
