/*
 * Lazily reads four integers from the classpath resource j2html_versions.properties and serves
 * each as an int or a cached string. Every getter first runs initialize() when the flag is unset,
 * so whichever getter is called first triggers the one read.
 */
package com.norbevia.admin.j2html.common.logging;

import com.norbevia.indications.LogIPFLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Version info read from j2html_versions.properties.
 */
public final class Version {

  /**
   * Each int field stays 0 until initialize() parses it, including after a failed or missing read.
   */
  private static int s_majorVersion;

  private static String s_majorVersionStr;

  private static int s_minorVersion;

  private static String s_minorVersionStr;

  private static int s_majorBuild;

  private static String s_majorBuildStr;

  private static int s_minorBuild;

  private static String s_minorBuildStr;

  /**
   * Set at the end of every initialize() call, whether the read succeeded or not, so a missing or
   * malformed file is never retried.
   */
  private static boolean m_cogadminVersionInitialized = false;

  /**
   * Initialize.
   */
  private static void initialize() {

    InputStream is = null;
    Properties props = new Properties();

    try {
      Class cl = Version.class;
      if (null == cl)
        is = ClassLoader.getSystemResourceAsStream("j2html_versions.properties");
      else
        is = cl.getClassLoader().getResourceAsStream("j2html_versions.properties");

      if (null != is) {
        props.load(is);
        // Closing here and nulling the reference keeps the finally block from closing the stream a
        // second time.
        is.close();
        is = null;

        // Defaults apply only when a key is absent; a non-numeric value throws, and the fields
        // after it keep 0. For example, MAJVER=2 with MINVER=x gives major 2, minor 0 and both
        // builds 0, not the default 50.
        s_majorVersion = Integer.parseInt(props.getProperty("MAJVER", "1"));
        s_minorVersion = Integer.parseInt(props.getProperty("MINVER", "0"));
        s_majorBuild = Integer.parseInt(props.getProperty("MAJBLD", "50"));
        s_minorBuild = Integer.parseInt(props.getProperty("MINBLD", "0"));
        props = null;
      } else {
        LogIPFLog.warn("cogadminVersion: NULL InputStream");
      }
    } catch (NumberFormatException nfe) {
      LogIPFLog.warn("COGADMINVersion: ", nfe);
    } catch (IOException ioe) {
      LogIPFLog.warn("COGADMINVersion: ", ioe);
    } catch (Exception ex) {
      LogIPFLog.warn("COGADMINVersion: ", ex);
    } finally {
      if (null != is) {
        try {
          is.close();
        } catch (IOException ioe) {
          LogIPFLog.warn("COGADMINVersion: ", ioe);
        }
      }
    }
    // Reached after the catches too, marking initialization done even when nothing was parsed.
    m_cogadminVersionInitialized = true;
  }

  /**
   * getMajorVersionStr
   */
  public static String getMajorVersionStr() {
    if (false == m_cogadminVersionInitialized)
      initialize();
    // The string is built once from the int after initialization and reused on later calls.
    if (null == s_majorVersionStr)
      s_majorVersionStr = String.valueOf(s_majorVersion);
    return s_majorVersionStr;
  }

  /**
   * getMajorVersion
   */
  public static int getMajorVersion() {
    if (false == m_cogadminVersionInitialized)
      initialize();
    return s_majorVersion;
  }

  /**
   * getMinorVersionStr
   */
  public static String getMinorVersionStr() {
    if (false == m_cogadminVersionInitialized)
      initialize();
    if (null == s_minorVersionStr)
      s_minorVersionStr = String.valueOf(s_minorVersion);
    return s_minorVersionStr;
  }

  /**
   * getMinorVersion
   */
  public static int getMinorVersion() {
    if (false == m_cogadminVersionInitialized)
      initialize();
    return s_minorVersion;
  }

  /**
   * getMajorBuildStr
   */
  public static String getMajorBuildStr() {
    if (false == m_cogadminVersionInitialized)
      initialize();
    if (null == s_majorBuildStr)
      s_majorBuildStr = String.valueOf(s_majorBuild);
    return s_majorBuildStr;
  }

  /**
   * getMajorBuild
   */
  public static int getMajorBuild() {
    if (false == m_cogadminVersionInitialized)
      initialize();
    return s_majorBuild;
  }

  /**
   * getMinorBuildStr
   */
  public static String getMinorBuildStr() {
    if (false == m_cogadminVersionInitialized)
      initialize();
    if (null == s_minorBuildStr)
      s_minorBuildStr = String.valueOf(s_minorBuild);
    return s_minorBuildStr;
  }

  /**
   * getMinorBuild
   */
  public static int getMinorBuild() {
    if (false == m_cogadminVersionInitialized)
      initialize();
    return s_minorBuild;
  }
}
