/*
 * Builds one shared disk-backed cache manager on first request and hands the same instance to
 * every later caller. getInstance gathers the directory, timeouts, size and encryptor through the
 * private helpers; the numeric ones fall back to a default when a value is absent or not a number.
 * The encryptor either passes bytes through untouched or protects them through a crypto library
 * session. Failures while locating the directory or building the encryptor are logged and surfaced
 * as CacheException, which is unchecked, since encrypt and decrypt throw it without declaring it.
 */
package com.norbevia.admin.common;

import com.norbevia.admin.common.cache.CacheManager;

/**
 * This class is used to manage access to the CacheManager object.
 */
public class CacheManagerSingleton 
{
	private CacheManagerSingleton()
	{
	}
	
	/**
	 * Stays null until a construction succeeds; if the constructor throws, nothing is assigned, so
	 * the next call tries again.
	 */
	private static CacheManager cacheManager = null;
	
	/**
	 * Synchronized on the class so two threads arriving together cannot each build a manager; the
	 * null check and the assignment happen under the same lock.
	 */
	public synchronized static CacheManager getInstance() throws com.norbevia.cps.cache.CacheException
	{
		if(cacheManager == null)
		{
			try
			{
				// Arguments are evaluated left to right, tempDirPath first, and only its
				// XTSInstructionException is caught below; a CacheException from cacheEncryptor
				// reaches the caller without the extra logging here.
				cacheManager = new com.norbevia.admin.common.cache.CacheManager
								(
										"adminCache",
										new java.io.File(tempDirPath()),
										timeToIdleSeconds(),
										timeToLiveSeconds(),
										checkExpiryIntervalSeconds(),
										cacheEncryptor(),
										getCacheMaxSize()
								);
			}
			catch(com.norbevia.xts.interpreter.instructions.XTSInstructionException xtse)
			{
				if(com.norbevia.admin.common.logging.CogAdminLogger.getInstance().isErrorEnabled())
					com.norbevia.admin.common.logging.CogAdminLogger.getInstance().error("CacheManagerSingleton.getInstancefailed", xtse);
				throw new com.norbevia.cps.cache.CacheException("CacheManagerSingleton.getInstancefailed", xtse);
			}
		}
		return cacheManager;
	}	

	/**
	 * This class does nothing but return the bytes the same bytes that are supplied to either the encrypt or decrypt method without modification.
	 */
	private static class NullCacheEncryptor implements com.norbevia.cps.cache.CacheEncryptor
	{
		public byte[] encrypt(byte[] b)
		{
			return b;
		}
			
		public byte[] decrypt(byte[] b)
		{
			return b;
		}
	}
	
	/**
	 * This class uses the JCAM lib to encrypt and decrypt bytes.
	 */
	private static class JCAMCacheEncryptor implements com.norbevia.cps.cache.CacheEncryptor
	{
		private com.norbevia.accman.jcam.crypto.SystemProtectionSession session = null;
		/**
		 * The session is opened once per encryptor; if that fails the CAMCryptoException is
		 * wrapped by cacheEncryptor.
		 */
		public JCAMCacheEncryptor() throws com.norbevia.accman.jcam.crypto.CAMCryptoException
		{
			session = new com.norbevia.accman.jcam.crypto.SystemProtectionSession();
		}
		
		/**
		 * Synchronized on this encryptor so concurrent writers and readers use the single session
		 * one call at a time.
		 */
		public synchronized byte[] encrypt(byte[] b)
		{
			try
			{
				return session.encryptData(b);
			}
			catch(com.norbevia.accman.jcam.crypto.CAMCryptoException camcryptoe)
			{
				if(com.norbevia.admin.common.logging.CogAdminLogger.getInstance().isErrorEnabled())
					com.norbevia.admin.common.logging.CogAdminLogger.getInstance().error("CacheManagerSingleton.encryptfailed", camcryptoe);
				throw new com.norbevia.cps.cache.CacheException("CacheManagerSingleton.encryptfailed", camcryptoe);
			}
		}
			
		public synchronized byte[] decrypt(byte[] b)
		{
			try
			{
				return session.decryptData(b);
			}
			catch(com.norbevia.accman.jcam.crypto.CAMCryptoException camcryptoe)
			{
				if(com.norbevia.admin.common.logging.CogAdminLogger.getInstance().isErrorEnabled())
					com.norbevia.admin.common.logging.CogAdminLogger.getInstance().error("CacheManagerSingleton.decryptfailed", camcryptoe);
				throw new com.norbevia.cps.cache.CacheException("CacheManagerSingleton.decryptfailed", camcryptoe);
			}
		}
	}
	
	/**
	 * If the config file property "properties.config.cache.encryptTemporaryFiles" is true uses the JCAM lib to 
	 * provide encryption and decryption of cache items before commiting to disk.
	 * If the property is false not encryption is performed.
	 */
	private static com.norbevia.cps.cache.CacheEncryptor cacheEncryptor() throws com.norbevia.cps.cache.CacheException
	{
		// Only the exact lowercase string "true" turns encryption on; null, "TRUE" or "yes" all
		// give the pass-through encryptor.
		String encryptTemporaryFiles = COGAdminUtils.getProperty("properties.config.cache.encryptTemporaryFiles");
		if("true".equals(encryptTemporaryFiles))
		{
			try
			{
				// Any exception from opening the session, not just the crypto one, is logged and
				// rethrown as CacheException.
				return new JCAMCacheEncryptor();
			}
			catch(Exception e)
			{
				if(com.norbevia.admin.common.logging.CogAdminLogger.getInstance().isErrorEnabled())
					com.norbevia.admin.common.logging.CogAdminLogger.getInstance().error("CacheManagerSingleton.cacheEncryptorfailed", e);
				throw new com.norbevia.cps.cache.CacheException("CacheManagerSingleton.cacheEncryptorfailed", e);
			}
		}
		else
			return new NullCacheEncryptor();
	}
	
	/**
	 * "300" gives 300, "5m" logs a warning and gives the default, and a missing property gives the
	 * default silently. The parsed value is not range checked, so "-1" comes back as -1.
	 */
	private static int timeToIdleSeconds()
	{
		String sTimeToIdleSeconds = COGAdminUtils.getProperty("properties.config.cache.timeToIdleSeconds");
		if(sTimeToIdleSeconds != null)
		{
			try
			{
				return Integer.parseInt(sTimeToIdleSeconds);
			}
			catch(NumberFormatException nfe)
			{
				if(com.norbevia.admin.common.logging.CogAdminLogger.getInstance().isWarnEnabled())
					com.norbevia.admin.common.logging.CogAdminLogger.getInstance().warn("CacheManagerSingleton.timeToIdleSecondsfailed. " + sTimeToIdleSeconds + " is not a number. Defaulting to:" + AdminConfigProperties.DEFAULT_TIMETOIDLESECONDS);
				return AdminConfigProperties.DEFAULT_TIMETOIDLESECONDS;
			}
		}
		else
		{
			return AdminConfigProperties.DEFAULT_TIMETOIDLESECONDS;
		}
	}
	/**
	 * Unlike the timeout helpers, a missing or unparseable value both yield -1 with no warning;
	 * "500" yields 500.
	 */
	private static int  getCacheMaxSize()
	{ 
		  String value =  COGAdminUtils.getProperty("properties.config.cache.maxCacheSize");
		  int cacheValue = -1;
		  try
		  {
			  if(value != null)
			  {
				  cacheValue = Integer.parseInt(value);
				   
			  }
		  }
		  catch (NumberFormatException nfe)
		  {
			  cacheValue = -1;
		  }
		  return cacheValue;
		
	}
	/**
	 * Same parsing and fallback as timeToIdleSeconds, applied to the time-to-live property and its
	 * own default.
	 */
	private static int timeToLiveSeconds()
	{
		String sTimeToLiveSeconds = COGAdminUtils.getProperty("properties.config.cache.timeToLiveSeconds");
		if(sTimeToLiveSeconds != null)
		{
			try
			{
				return Integer.parseInt(sTimeToLiveSeconds);
			}
			catch(NumberFormatException nfe)
			{
				if(com.norbevia.admin.common.logging.CogAdminLogger.getInstance().isWarnEnabled())
					com.norbevia.admin.common.logging.CogAdminLogger.getInstance().warn("CacheManagerSingleton.timeToLiveSecondsfailed. " + sTimeToLiveSeconds + " is not a number. Defaulting to:" + AdminConfigProperties.DEFAULT_TIMETOLIVESECONDS);
				return AdminConfigProperties.DEFAULT_TIMETOLIVESECONDS;
			}
		}
		else
		{
			return AdminConfigProperties.DEFAULT_TIMETOLIVESECONDS;
		}
	}
	
	/**
	 * Same parsing and fallback again, for the interval between expiry checks.
	 */
	private static int checkExpiryIntervalSeconds()
	{
		String sCheckExpiryIntervalSeconds = COGAdminUtils.getProperty("properties.config.cache.checkExpiryIntervalSeconds");
		if(sCheckExpiryIntervalSeconds != null)
		{
			try
			{
				return Integer.parseInt(sCheckExpiryIntervalSeconds);
			}
			catch(NumberFormatException nfe)
			{
				if(com.norbevia.admin.common.logging.CogAdminLogger.getInstance().isWarnEnabled())
					com.norbevia.admin.common.logging.CogAdminLogger.getInstance().warn("CacheManagerSingleton.timeToIdleSecondsfailed. " + sCheckExpiryIntervalSeconds + " is not a number. Defaulting to:" + AdminConfigProperties.DEFAULT_CHECKEXPIRYINTERVALSECONDS);
				return AdminConfigProperties.DEFAULT_CHECKEXPIRYINTERVALSECONDS;
			}
		}
		else
		{
			return AdminConfigProperties.DEFAULT_CHECKEXPIRYINTERVALSECONDS;
		}		
	}

	/**
	 * Reads xts.tempdir from the shared properties manager; when unset it falls back to the
	 * literal path admin.tempdir, which getInstance wraps in a File.
	 */
	private static String tempDirPath() throws com.norbevia.xts.interpreter.instructions.XTSInstructionException
	{
		String tempDirPath = com.norbevia.xts.properties.PropertiesManager.getInstance().getProperty("xts.tempdir");
		if(tempDirPath == null)
		{
			if(com.norbevia.admin.common.logging.CogAdminLogger.getInstance().isWarnEnabled())
				com.norbevia.admin.common.logging.CogAdminLogger.getInstance().warn("CacheManagerSingleton.tempDirPathfailed. Defaulting to:" + 60 *  5);
			tempDirPath = "admin.tempdir";
		}		
		return tempDirPath;
	}
}
