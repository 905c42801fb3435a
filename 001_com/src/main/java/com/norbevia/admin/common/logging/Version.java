/*
 * Supplies the component's major and minor version and build numbers, loaded lazily from
 * cogadmin_versions.properties on the classpath. The first call to any getter runs initialize. It
 * reads the file once, parses the MAJVER, MINVER, MAJBLD and MINBLD entries and then marks loading
 * done. Each string getter also caches String.valueOf of its number on its first call. Problems
 * with the file are logged as warnings rather than thrown.
 */
package com.norbevia.admin.common.logging;

import com.norbevia.indications.LogIPFLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Version
{
    /**
     * These hold 0 until initialize sets them, and keep 0 if the file is missing or parsing stops
     * before reaching them.
     */
    private static int s_majorVersion;
    private static String s_majorVersionStr;
    private static int s_minorVersion;
    private static String s_minorVersionStr;
    private static int s_majorBuild;
    private static String s_majorBuildStr;
    private static int s_minorBuild;
    private static String s_minorBuildStr;
    private static boolean m_cogadminVersionInitialized = false;

    private static void initialize()
    {
        InputStream is = null;
        Properties props = new Properties();
        try
        {
            Class versionClass = Version.class;
            if (null == versionClass)
            {
                is = ClassLoader.getSystemResourceAsStream("cogadmin_versions.properties");
            }
            else
            {
                is = versionClass.getClassLoader().getResourceAsStream("cogadmin_versions.properties");
            }
            // Without the resource nothing is parsed, and all four numbers stay 0 rather than
            // taking the defaults below.
            if (null != is)
            {
		props.load(is);
                is.close();
                is = null;

                // Defaults apply to each missing key separately, so a file holding only MAJVER=3
                // gives 3, 0, 50 and 0; a non-numeric value throws and leaves that field and the
                // ones after it unset.
                s_majorVersion = Integer.parseInt(props.getProperty("MAJVER", "1"));
                s_minorVersion = Integer.parseInt(props.getProperty("MINVER", "0"));
                s_majorBuild   = Integer.parseInt(props.getProperty("MAJBLD", "50"));
                s_minorBuild   = Integer.parseInt(props.getProperty("MINBLD", "0"));
                props = null;
            }
            else
            {
                LogIPFLog.warn("cogadminVersion: NULL InputStream");
            }
        }
        catch (NumberFormatException nfe)  // parseInt() error
        {
            // NumberFormatException is caught ahead of the general Exception handler, because Java
            // requires the narrower type first.
            LogIPFLog.warn("COGADMINVersion: ", nfe);
        }
        catch (IOException ioe)
        {
            LogIPFLog.warn("COGADMINVersion: ", ioe);
        }
        catch (Exception e)
        {
            LogIPFLog.warn("COGADMINVersion: ", e);
        }
        finally
        {
            // After a successful close the stream is set to null, so this closes it only when
            // loading failed before that close.
            if (null != is)
            {
                try
                {
                    is.close();
                }
                catch (IOException ioe)
                {
                    LogIPFLog.warn("COGADMINVersion: ", ioe);
                }
            }
        }
	// Set even after a failure, so the file is read only once and later calls keep whatever values
	// that attempt left.
	m_cogadminVersionInitialized = true;
    }

    public static String getMajorVersionStr()
    {
        if (false == m_cogadminVersionInitialized)
	{
            initialize();
	}
        // The string is built once from the number and then reused; initialize runs first, so it
        // reflects the loaded value.
        if (null == s_majorVersionStr)
	{
            s_majorVersionStr = String.valueOf(s_majorVersion);
	}
        return s_majorVersionStr;

    }

    public static int getMajorVersion()
            {
        if (false == m_cogadminVersionInitialized)
	    {
            initialize();
	    }
        return s_majorVersion;
    }

    public static String getMinorVersionStr()
    {
        if (false == m_cogadminVersionInitialized)
	    {
            initialize();
	    }
        if (null == s_minorVersionStr)
	    {
            s_minorVersionStr = String.valueOf(s_minorVersion);
	    }
        return s_minorVersionStr;

    }

    public static int getMinorVersion()
    {
        if (false == m_cogadminVersionInitialized)
	    {
            initialize();
	    }
        return s_minorVersion;
    }

    public static String getMajorBuildStr()
    {
        if (false == m_cogadminVersionInitialized)
	    {
            initialize();
	    }
        if (null == s_majorBuildStr)
	    {
            s_majorBuildStr = String.valueOf(s_majorBuild);
	    }
        return s_majorBuildStr;

    }

    public static int getMajorBuild()
    {
        if (false == m_cogadminVersionInitialized)
	    {
            initialize();
	    }
        return s_majorBuild;
    }

    public static String getMinorBuildStr()
    {
        if (false == m_cogadminVersionInitialized)
	    {
            initialize();
	    }
        if (null == s_minorBuildStr)
	    {
            s_minorBuildStr = String.valueOf(s_minorBuild);
	    }
        return s_minorBuildStr;

    }

    public static int getMinorBuild()
    {
        if (false == m_cogadminVersionInitialized)
	    {
            initialize();
	    }
        return s_minorBuild;
    }
}
