package com.norbevia.admin.common;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.Constants;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.i18n.DateTimeFormat;
import com.norbevia.i18n.TimeZone;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Utility methods for cogadmin. 
 */                     
public class COGAdminUtils extends Constants
{
    
    /**
     * The zone is written as its offset, or as 'Z' when the formatter's zone is GMT.
     */
    static final String STD_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    private static Properties props = null;
    /**
     * 65535 chars per read.
     */
    private static final int BUFFER_SIZE = (1024 * 64) - 1;
    private static final String COGADMIN_PROPERTIES_FILE = "/cog_admin.properties";
    
    /**
     * Read the whole reader into a stringbuffer and close it
     * @param reader
     * @return
     * @throws IOException
     */
    public static StringBuffer readerToStringBuffer(Reader reader) throws IOException 
    {
        final StringBuffer buffer = new StringBuffer();
        final char[] cbuf = new char[BUFFER_SIZE];
        int read_this_time = 0;

        // Reads until end of stream. The reader is closed whether reading completes or throws an
        // exception.
        try
        {
        for (read_this_time = reader.read(cbuf, 0, BUFFER_SIZE); read_this_time != -1; read_this_time = reader.read(
            cbuf, 0, BUFFER_SIZE)) 
        {
            buffer.append(cbuf, 0, read_this_time);
        }

        }
        finally
        {
            reader.close();
        }
        return buffer;        
    }
    
    /**
     * take in a CM dispatcher path string and parse it into its parts
     * @param sDispPath
     * @throws BaseFaultType
     * @return HashMap with the keys "host" (String), "port" (Integer), "sslEnabled" (Boolean) and "contextPath" (String).
     */
    public static HashMap parseDispatcherPath(String sDispPath) throws BaseFaultType
    {
        HashMap names = new HashMap();
        
        //fill this with any values given in the dispaticherPath string. 
        String sHost = null;
        String sPort = null;
        String sPath = null;
        Boolean sslEnabled = null;
        
        Integer iPort = null;
        
        boolean isValid = true;
        
        if(sDispPath != null && sDispPath.length() > 0){
            int colonIdx = -1;
            
           //get protocol
            int nextIdx = sDispPath.indexOf("://");
            if(nextIdx != -1){
                String sProtocol = sDispPath.substring(0, nextIdx);
                // The scheme is compared case-insensitively. Any other scheme fails at once.
                if(sProtocol.equalsIgnoreCase("http")){
                    sslEnabled = new Boolean(false);
                }else if(sProtocol.equalsIgnoreCase("https")){
                    sslEnabled = new Boolean(true);
                }else {
                    //if not http or https then its invalid.
                    throw new BaseFaultType("The dispatcher url is invalid: " + sDispPath);
                }  
                
                // Skips past "://" to the start of the host.
                nextIdx += 3;
                
                //get host
                int bracketIdx = sDispPath.indexOf("]", nextIdx);
                // A host starting with '[' and closed by ']' is a bracketed IPv6 host. The port colon is
                // searched from the bracket so the colons inside the address are skipped.
                if(bracketIdx != -1 && sDispPath.startsWith("[", nextIdx)){
                    if(sDispPath.charAt(nextIdx) != '['){
                        isValid = false;                        
                    }else{
                        colonIdx = sDispPath.indexOf(":", bracketIdx);
                    }
                }else{
                    // Without brackets, the first colon ends the host, so a port is mandatory.
                    colonIdx = sDispPath.indexOf(":", nextIdx);
                }

                if(isValid){
                    if(colonIdx != -1){
                        sHost = sDispPath.substring(nextIdx, colonIdx);
                        
                        //get port
                        int pathIdx = sDispPath.indexOf("/", colonIdx+1);
                        if(pathIdx != -1){
                            sPort = sDispPath.substring(colonIdx+1, pathIdx);
                            //get path
                            sPath = sDispPath.substring(pathIdx+1);
                        }else{
                            sPort = sDispPath.substring(colonIdx+1);
                        }
                    }else{
                        isValid = false;
                    }
                }
            }else{
                isValid = false;
            }
            
            // A missing port is null here, and parseInt(null) also throws NumberFormatException,
            // so both missing and non-numeric ports mark the path invalid.
            try{
                int port = Integer.parseInt(sPort);
                iPort = new Integer(port);
            }catch(NumberFormatException ne){
                isValid = false;
            }
        }else{
            isValid = false;
        }
        
        // Any int passes as a port; no range is checked.
        if(isValid && sslEnabled != null && sHost != null && sHost.length() != 0 && sPort != null && sPort.length() != 0){
            names.put("host", sHost);
            names.put("port", iPort);
            names.put("sslEnabled", sslEnabled);
            names.put("contextPath", sPath);            
        }else{
            throw new BaseFaultType("The dispathcer url is invalid: " + sDispPath);
        }
        
        return names;
    }
    
    /**
     * Read a value from the cog_admin.properties file
     * @param key
     * @return
     */
    public synchronized static String getProperty(String key)
    {
        // Loaded lazily, once, under the class lock. If loading fails, the empty Properties is
        // kept and never reloaded, so every key then returns null.
        if(props == null)
        {
            props = new Properties();
            InputStream stream = null;
            try 
            {
                stream = COGAdminUtils.class.getResourceAsStream(COGADMIN_PROPERTIES_FILE);
                props.load(stream);
            } 
            catch (IOException e) 
            {
                CogAdminLogger.getInstance().error("getProperty", e);
            }
            finally
            {
                if(stream != null)
                {
                    try
                    {
                        stream.close();
                    }
                    catch (IOException e)
                    {
                        CogAdminLogger.getInstance().error("getProperty", e);
                    }
                }
            }
        }
        return props.getProperty(key);
    }
    
    /**
     * Formats in GMT, so the zone is written as 'Z'. For example, new Date(0) gives
     * "1970-01-01T00:00:00.000Z".
     */
    public static class XMLSchemaDateFormat
    {
        private static final SimpleDateFormat sdf = new SimpleDateFormat(STD_DATE_TIME_FORMAT);
        
        static
        {
            sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        }
        
        /**
         * @return The date formated according to xmlschema rules for dateTime (yyyy-MM-dd'T'HH:mm:ss.SSS'Z')
         */
        public static String getTimeStamp()
        {
            return getTimeStamp(new Date());
        }
        
        /**
         * @return The date formated according to xmlschema rules for dateTime (yyyy-MM-dd'T'HH:mm:ss.SSS'Z')
         */
        public static String getTimeStamp(Date date)
        {
            synchronized(sdf)
            {
                return sdf.format(date);
            }
        }
    }
    
    /**
     * Change a regex expression so that special characters are escaped.
     * @param regex
     * @return
     */
    public static String RegexEncode(String regex)
    {
        // When neither character is present, the same string is returned unchanged.
        if((regex.indexOf('\\') == -1) && (regex.indexOf('$') == -1))
        {
            return regex;
        }
        StringBuffer sb = new StringBuffer();
        // Only backslash and dollar are escaped, the two characters with meaning in a Matcher
        // replacement string. Other metacharacters such as '.' or '*' pass through. For example,
        // "a$1\b" becomes "a\$1\\b".
        for(int i=0; i < regex.length(); ++i)
        {
            char regexChar = regex.charAt(i);
            if(regexChar == '\\')
            {
                sb.append('\\');
                sb.append('\\');
            }
            else if(regexChar == '$')
            {
                sb.append('\\');
                sb.append('$');
            }
            else
                sb.append(regexChar);
        }
        return sb.toString();
    }
    
    
    /**
     * Method for formating a date in a consistent manner.
     * To create the string version of the current time then pass in a new Date object
     * @param date
     * @param timeZoneId
     * @return
     */
    public static String formatDate(Date date, String timeZoneId)
    {
        String retValue = null;
        // A null date gives null. A null zone keeps the formatter's default zone.
        if(date != null)
        {
            DateTimeFormat outDateFormat = new DateTimeFormat(STD_DATE_TIME_FORMAT);
            if(timeZoneId != null)
            {
                outDateFormat.setTimeZone(new TimeZone(timeZoneId));
            }
            retValue = outDateFormat.format(date);
        }
        return retValue;
    }
    
    public static String getLocalizedMessage(String msgBase, Locale locale, String msgId, Object[] msgArgs) 
    {
        String sLocalizedMsg = msgId;
        // With no bundle name, msgId itself is returned as the message.
        if(msgBase != null)
        {
            ResourceBundle bundle = ResourceBundle.getBundle(msgBase, locale);  

            // ResourceBundle.getString throws MissingResourceException for an unknown id.
            sLocalizedMsg = bundle.getString( msgId );  

            // MessageFormat runs only when arguments are given. Without them, placeholders such as
            // "{0}" and doubled quotes stay literal in the result.
            if( (sLocalizedMsg != null) && (msgArgs != null) && (msgArgs.length > 0) ) {  
                sLocalizedMsg = MessageFormat.format( sLocalizedMsg, msgArgs );  
            }    
        }        
        return sLocalizedMsg;  
    }


}
